/*
 * Shared WebViewClient for two screens. For kind 0 the owner is treated as a LyricsImporter, and
 * for any other kind as an AcWebView. Page start shows that screen's progress bar and page finish
 * hides it. After either event, the owner refreshes its connection display from the webView given
 * to the constructor.
 */
package lyrics

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import app.base.BaseMediaActivity

import databinding.WebToolbarBinding
import databinding.WebViewFragmentBase

import nt.test.musicplayerx.ui.lyrics.import_.LyricsImporter
import nt.test.musicplayerx.ui.web.AcWebView

/**
 * owner must match kind, otherwise the first page callback throws a ClassCastException.
 */
class LyricsWebViewClient(
    val owner: BaseMediaActivity, val webView: WebView, val kind: Int
) :
    WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            0 -> { super.onPageStarted(view, url, favicon);  val importer = owner as LyricsImporter;  val importerBinding: WebViewFragmentBase = importer.binding;        val progressBar: View = importerBinding.pbWebView
progressBar.visibility = View.VISIBLE

// The constructor's webView is passed rather than the callback's view parameter, which may be
// null.
importer.updateConnectionState(webView) }
            else -> { super.onPageStarted(view, url, favicon);  val webActivity = owner as AcWebView;  val webBinding: WebToolbarBinding = webActivity.binding;        val progressBar: View = webBinding.pbWebView
progressBar.visibility = View.VISIBLE

webActivity.updateConnectionView(webView) }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            0 -> { super.onPageFinished(view, url);  val importer = owner as LyricsImporter;  val importerBinding: WebViewFragmentBase = importer.binding;        val progressBar: View = importerBinding.pbWebView
progressBar.visibility = View.GONE

// The state is refreshed again on finish so the owner sees the page's final load result, not the
// state from when loading started.
importer.updateConnectionState(webView) }
            else -> { super.onPageFinished(view, url);  val webActivity = owner as AcWebView;  val webBinding: WebToolbarBinding = webActivity.binding;        val progressBar: View = webBinding.pbWebView
progressBar.visibility = View.GONE

webActivity.updateConnectionView(webView) }
        }
    }
}
