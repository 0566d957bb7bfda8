/*
 * Builds a lyrics search URL from the intent extras and loads it in a WebView with JavaScript
 * enabled, while a ClipboardWatcher stays registered on the system clipboard from onCreate until
 * onDestroy. A missing song id skips the WebView setup and the URL load and only shows a toast,
 * but the retry button and the how-to dialog are set up either way. The retry button switches
 * between the WebView and the no-internet panel by current connectivity. Up and system back both
 * step back through WebView history first and leave the activity only when there is none.
 */
package nt.test.musicplayerx.ui.lyrics.import_

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.base.BaseMediaActivity
import app.media.AppUtils
import app.media.ToastRunnable
import app.media.bindClickSecondary
import databinding.WebViewFragmentBase
import strings.StringUtils
import java.util.Locale
import lyrics.ClipboardWatcher
import lyrics.HowToImportFragment
import lyrics.LyricsChromeClient
import lyrics.LyricsWebViewClient
import musicplayer.mp3player.musicapps.music.audioplayer.R

/**
 * LyricsImporter
 *
 * Full screen WebView activity used to:
 *  - Search lyrics online
 *  - Allow user to copy lyrics
 *
 */
class LyricsImporter : BaseMediaActivity() {

    // -------------------------------------------------------------------------
    // UI
    // -------------------------------------------------------------------------

    lateinit var binding: WebViewFragmentBase

    // -------------------------------------------------------------------------
    // Song Metadata
    // -------------------------------------------------------------------------

    var songTitle: String? = null

    // -------------------------------------------------------------------------
    // Clipboard Listener
    // -------------------------------------------------------------------------

    lateinit var clipboardManager: ClipboardManager
    /**
     * Created with the activity, before onCreate runs; the same instance is added in onCreate and
     * removed in onDestroy, so removal undoes exactly that registration.
     */
    val clipboardListener = ClipboardWatcher(this)

    // -------------------------------------------------------------------------
    // Lyrics Query URL
    // -------------------------------------------------------------------------

    var lyricsUrl: String? = null

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.ac_lyrics_import
            )

        // -------------------------------------------------------------------------
        // Init Clipboard
        // -------------------------------------------------------------------------

        clipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager

        // Registered before the song id is checked, so the listener is active even when no page is
        // loaded.
        clipboardManager
            .addPrimaryClipChangedListener(
                clipboardListener
            )

        setSupportActionBar(binding.toolbar)

        // -------------------------------------------------------------------------
        // Validate Song Id
        // -------------------------------------------------------------------------

        val songId =
            intent.getLongExtra("lyricsSongId", -1L)

        // -1 is the default for a missing extra, so an absent id and an explicit -1 are treated
        // the same: no WebView clients are set and no URL is loaded.
        if (songId == -1L) {
            try {
                val toast = Toast.makeText(
                    applicationContext,
                    "Invalid Song Id",
                    Toast.LENGTH_SHORT
                )
                toast.show()

                // The toast is shown at once and also handed to a ToastRunnable posted one second
                // later; any exception from either step is swallowed.
                Handler(Looper.getMainLooper())
                    .postDelayed(ToastRunnable(toast, 0), 1000)
            } catch (_: Exception) {
            }
        } else {

            // -------------------------------------------------------------------------
            // Setup WebView
            // -------------------------------------------------------------------------

            binding.progressBar.max = 100

            binding.webView.apply {
                settings.javaScriptEnabled = true
                // Both clients get the activity; the WebView client also gets this WebView, so
                // they are attached only on the valid-id path.
                webViewClient = LyricsWebViewClient(
                    this@LyricsImporter,
                    this,
                    0
                )
                webChromeClient = LyricsChromeClient(this@LyricsImporter, 0)
            }

            // -------------------------------------------------------------------------
            // Build Lyrics Query
            // -------------------------------------------------------------------------

            val lyricsType = intent.getStringExtra("lyricsType") ?: "lyricsNormal"

            // Only the exact string "lyricsNormal" picks the normal query. A missing extra
            // defaults to it, and any other value, such as "lyricsSync", picks the sync query.
            val lyricsTypeFormat =
                if (lyricsType == "lyricsNormal")
                    R.string.normal_lyrics_query
                else
                    R.string.sync_lyrics_query

            val lyricsSongTitle =
                intent.getStringExtra("lyricsSongTitle")
                    ?: "Unknown"

            val lyricsSongArtist =
                intent.getStringExtra("lyricsSongArtist")
                    ?: "Unknown"

            // A missing artist first becomes "Unknown" and is then turned into null here, so a
            // missing artist and an explicit "Unknown" both give an empty artist in the query. The
            // title keeps "Unknown" as is.
            val cleanedLyricsSongArtist =
                if (StringUtils.isSameText(
                        lyricsSongArtist.lowercase(Locale.ROOT),
                        "Unknown".lowercase(Locale.ROOT)
                    )
                ) null
                else lyricsSongArtist

            // Stays empty unless a duration extra is present and the type is not normal. Normal
            // lyrics queries never carry a duration.
            var lyricsSongDuration = ""

            if (
                intent.getLongExtra(
                    "lyricsSongDuration",
                    -1L
                ) != -1L
            ) {
                // Reads the same extra with the same default as the outer lyricsType, so the
                // result matches the choice of format made above.
                val lyricsType = intent.getStringExtra("lyricsType") ?: "lyricsNormal"
                if (lyricsType != "lyricsNormal") {
                    lyricsSongDuration = AppUtils.formatDuration(
                        intent.getLongExtra(
                            "lyricsSongDuration",
                            -1L
                        ),
                        context = this
                    )
                }
            }

            // The title and artist are passed through Uri.encode, but the formatted duration text
            // is passed as it is, as the third format argument.
            lyricsUrl =
                getString(
                    lyricsTypeFormat,
                    Uri.encode(lyricsSongTitle),
                    Uri.encode(cleanedLyricsSongArtist ?: ""),
                    lyricsSongDuration
                )

            if (lyricsUrl != null) binding.webView.loadUrl(lyricsUrl!!)
        }

        // -------------------------------------------------------------------------
        // Retry Button
        // -------------------------------------------------------------------------

        binding.clNoInternet.tvRetry.bindClickSecondary {
            // Retry only switches which view is visible; it does not reload lyricsUrl.
            updateConnectionState(binding.webView)
        }

        // Shown on every onCreate, including after the activity is recreated and when the song id
        // is invalid.
        val fragment = HowToImportFragment()
        fragment.showDialogSafely(
            supportFragmentManager,
            "BS_How_To_Import_Dialog"
        )
    }

    override fun onDestroy() {

        super.onDestroy()

        clipboardManager.removePrimaryClipChangedListener(
            clipboardListener
        )
    }

    /**
     * Handle Up button.
     *
     * - If WebView has history → navigate back within WebView
     * - Else → exit activity
     */
    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {

        // Up is sent through onBackPressed so that it follows the same WebView-history rule as the
        // system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Handle system back press.
     */
    override fun onBackPressed() {

        // Going back inside the WebView comes first, so leaving the activity may take several
        // presses after following links.
        if (binding.webView.canGoBack())
            binding.webView.goBack()
        else
            super.onBackPressed()
    }

    /**
     * Updates UI and WebView visibility
     * based on current network state.
     */
    fun updateConnectionState(
        webView: WebView,
    ) {
        // Connectivity is read once and both visibilities are derived from it, so exactly one of
        // the WebView and the no-internet panel is visible.
        val isConnected = AppUtils.isNetworkConnected(this)

        webView.visibility =
            if (isConnected)
                View.VISIBLE
            else
                View.GONE

        binding.clNoInternet.root.visibility =
            if (!isConnected)
                View.VISIBLE
            else
                View.GONE
    }

    // -------------------------------------------------------------------------
    // Static Utilities
    // -------------------------------------------------------------------------

    companion object {

        const val NO_REQUEST = 0
    }
}
