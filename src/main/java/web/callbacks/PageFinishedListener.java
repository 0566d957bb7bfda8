/*
 * Single-method callback that is handed a WebView.
 */
package web.callbacks;

import android.webkit.WebView;

public interface PageFinishedListener {
    void onPageFinished(WebView html);
}
