/*
 * Hosts a JavaScript-enabled WebView that opens the video site's home page, or its search results
 * for a query passed in the intent. Back presses walk the page history before leaving the
 * activity, while the toolbar home button closes it at once. updateConnectionView shows either the
 * WebView or the no-internet layout, and the JvmName wrapper exposes it as a plain method taking
 * the WebView.
 */
package nt.test.musicplayerx.ui.web

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import analytics.AppUtils
import app.base.BaseMediaActivity
import databinding.WebToolbarBinding
import lyrics.LanguageViewModel
import lyrics.LyricsWebViewClient
import musicplayer.mp3player.musicapps.music.audioplayer.R

class AcWebView : BaseMediaActivity() {

    lateinit var binding: WebToolbarBinding

    /**
     * Both views are driven by the same connectivity check, so normally exactly one of them is
     * visible.
     */
    fun WebView.updateConnectionView() {
        visibility = if (AppUtils.isNetworkConnected(this@AcWebView)) View.VISIBLE else View.GONE
        binding.clNoInternet.root.visibility = if (!AppUtils.isNetworkConnected(this@AcWebView)) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_webview)
        setSupportActionBar(binding.toolbar)
        // A maximum of 100 lets progress given as a percentage fill the bar directly, so 40 shows
        // the bar 40% full.
        binding.progressBar.max = 100
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = LyricsWebViewClient(this, webView, 1)
        webView.webChromeClient = LanguageViewModel(this)
        // A missing or empty extra opens the home page; otherwise the query is URL-encoded, so "lo
        // fi" becomes "lo%20fi" in the search URL.
        val string = if (intent.getStringExtra("keyQueryYoutube") ?: "" == "") {
            "https://www.youtube.com"
        } else {
            "https://www.youtube.com/results?search_query=${Uri.encode(intent.getStringExtra("keyQueryYoutube") ?: "")}"
        }
        binding.webView.loadUrl(string)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Unlike the back key, this leaves the activity at once without stepping back through
            // the page history.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** The page client's name for [updateConnectionView]. */
    @JvmName("updateConnectionViewOf")
    fun updateConnectionView(webView: WebView) = webView.updateConnectionView()
}
