/*
 * Receives the media found for a file opened from outside and routes it by kind. Audio is first
 * stored as pendingMedia, then inserted into the playback queue on an IO coroutine, and only then
 * handed to LauncherActivity.proceedToNext. Video goes straight to the hand-off as a one-item
 * video list. In both cases the order matters, because ProceedRunnable reads pendingMedia and the
 * video list to pick the next screen.
 */
package launcher

import androidx.lifecycle.lifecycleScope
import app.base.insertMediaAfterCurrent
import app.media.AppUtils
import app.media.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.launcher.LauncherActivity

/**
 * Result of scanning a file opened with the app: kind 0 gets the file as audio (it is put in the
 * queue and played on the now-playing screen), kind 1 gets it as video (it is played in the video
 * player).
 */
class ScanCallback(
    private val activity: LauncherActivity,
    private val fromNotification: Boolean,
    private val kind: Int
) : (Media?) -> Unit {

    override fun invoke(media: Media?) {
        when (kind) {
            0 -> if (media != null) {
                // Set before anything else, because ProceedRunnable checks this static to choose
                // the now-playing screen over home.
                LauncherActivity.pendingMedia = media
                // The song goes into the queue after the current one (as "play next" puts it), and
                // only then the now-playing screen opens: it plays within the queue.
                val handOn = {
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        // Runs on IO. proceedToNext is called only after this call returns, so the
                        // song is already queued when the next screen opens.
                        activity.viewModel.insertMediaAfterCurrent(media)
                        LauncherActivity.proceedToNext(activity, fromNotification = fromNotification)
                    }
                }
                // A song the scanner has just found (a new song's notification) is not in the
                // library yet, and the service plays only library songs: the service loads the
                // library first. Without a connection (permissions missing) it hands on at once.
                if (activity.viewModel.serviceConnection.mediaBrowser.isConnected) {
                    // handOn is passed as the refresh's completion callback, so the insert waits
                    // until the library load has finished.
                    activity.viewModel.refreshData(true, false) { handOn() }
                } else handOn()
            } else {
                // Neither a path nor a media row: the file cannot be opened.
                AppUtils.showToastRes(R.string.file_not_found, activity)
                // The launcher still moves on after the toast instead of staying open with nothing
                // to show.
                LauncherActivity.proceedToNext(activity)
            }
            else -> if (media != null) {
                // Any kind other than 0 takes this path. The single media becomes the video list,
                // which ProceedRunnable needs to be non-empty to choose the video branch.
                LauncherActivity.proceedToNext(
                    activity,
                    fromPlayback = MediaType.VIDEO,
                    videoList = arrayListOf(media),
                    fromNotification = fromNotification
                )
            }
        }
    }
}
