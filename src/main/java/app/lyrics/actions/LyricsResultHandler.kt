/*
 * Serves as both the activity-result callback and the lyrics-line tap listener for the viewer, and
 * kind selects how a result is handled. Kind 0 only refreshes the views. Any other kind treats the
 * result as a picked document, accepts it only when the URI text ends in .txt or .lrc, and copies
 * it through loadUriLyrics.
 */
package app.lyrics.actions

import app.media.AppUtils
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer
import nt.test.musicplayerx.utils.views.LyricView

class LyricsResultHandler(private val viewer: LyricsViewer, private val kind: Int) :
    ActivityResultCallback<ActivityResult>, LyricView.OnPlayerClickListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                viewer.updateViews2()
            }
            else -> {
                // Cancelled results and results with no URI are dropped without a message.
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri = result.data?.data
                    fileUri?.let { uri ->
                        val extension = uri.toString().substring(uri.toString().length - 4)
                        if (extension != ".txt" && extension != ".lrc") {
                            AppUtils.showToastLongRes(R.string.file_format_not_supported, viewer)
                        } else {
                            // The copy runs on the IO dispatcher inside the viewer's lifecycle
                            // scope, so destroying the viewer cancels it.
                            viewer.lifecycleScope.launch(Dispatchers.IO) {
                                loadUriLyrics(viewer, uri)
                            }
                        }
                    }
                }
            }
        }
    }

    /** kind 2: a tap on a timed lyrics line seeks the player to that line's time. */
    override fun onPlayerClicked(progress: Long, content: String?) {
        // When transportControls is null, the tap is dropped.
        viewer.viewModel.serviceConnection.transportControls?.seekTo(progress)
    }
}
