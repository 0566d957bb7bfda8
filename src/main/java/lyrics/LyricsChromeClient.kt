/*
 * Copies WebView load progress, from 0 to 100, into the progress bar of the screen that kind
 * names, and gives AcWebView a factory that always uses kind 1.
 */
package lyrics

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.base.BaseMediaActivity
import nt.test.musicplayerx.ui.lyrics.import_.LyricsImporter
import nt.test.musicplayerx.ui.web.AcWebView

/** Page load progress into the screen's progress bar: kind 0 LyricsImporter, any other AcWebView. */
class LyricsChromeClient(val owner: BaseMediaActivity, val kind: Int) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // The superclass runs first, so WebChromeClient's default handling is kept.
        super.onProgressChanged(view, newProgress)
        when (kind) {
            // Kind 0 requires the owner to be a LyricsImporter, and any other kind requires an
            // AcWebView; a mismatch throws ClassCastException.
            0 -> (owner as LyricsImporter).binding.progressBar.progress = newProgress
            else -> (owner as AcWebView).binding.progressBar.progress = newProgress
        }
    }
}

/** The chrome client AcWebView creates under this name. */
fun LanguageViewModel(owner: AcWebView) = LyricsChromeClient(owner, 1)
