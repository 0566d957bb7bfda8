/*
 * Runs one screen reaction chosen by kind, so one class can serve as many callbacks. Kinds 0 and 1
 * toast that the file was not found, and 9 to 11 toast delete or rename results. Kind 2 finishes
 * the screen, while 4 to 6 and 8 drive playback or open the queue or player. Any other kind, such
 * as 12, asks the application for an interstitial ad. Kind 7 chains into that ad branch by passing
 * a kind 12 instance to the view model.
 */
package folderdetails

import app.AppCallbacks
import helpers.ActivityHelper
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import app.media.AppUtils

class VideoDetailsAction(
    @JvmField val activity: FolderDetailsActivity,
    @JvmField val kind: Int
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    fun perform() {
        when (kind) {
            0 -> AppUtils.showToastRes(musicplayer.mp3player.musicapps.music.audioplayer.R.string.file_not_found, activity)
            1 -> AppUtils.showToastRes(musicplayer.mp3player.musicapps.music.audioplayer.R.string.file_not_found, activity)
            2 -> activity.finish()
            3 -> {
                activity.binding.root.setVisibility(8)
            }
            4 -> {
                val media = activity.viewModel.nowPlaying.value
                // Play/pause is skipped when nothing is loaded as now playing.
                if (media != null) {
                    activity.viewModel.togglePlayPause()
                }
            }
            5 -> activity.viewModel.skipToNext()
            6 -> ActivityHelper.openQueue(activity)
            7 -> {
                // Stop order: pause playback, raise the stopped flag and notify, hide the root
                // view, then let the view model finish the stop.
                activity.viewModel.pausePlayback()

                AppCallbacks.stopped = true
                AppCallbacks.onStopped()

                activity.binding.root.setVisibility(8)
                // Kind 12 lands in the else branch, so running this follow-up requests the ad.
                activity.viewModel.handleStopClick(com.bumptech.glide.c_2.Q(activity), VideoDetailsAction(activity, 12))
            }
            8 -> ActivityHelper.openPlayer(activity)
            9 -> activity.showToast(activity.getString(R.string.file_deleted))
            10 -> activity.showToast(activity.getString(R.string.video_renamed))
            11 -> activity.showToast(activity.getString(R.string.video_renamed))
            else -> {
                // The safe cast means no ad is requested when the application is not a
                // MusicPlayerApp.
                val application = activity.application as? MusicPlayerApp
                application?.showInterAd(activity)
            }
        }
    }
}
