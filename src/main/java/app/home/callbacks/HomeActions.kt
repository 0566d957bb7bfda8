/*
 * Runs one home-screen action picked by kind when invoked as a no-argument function. The actions
 * are hiding the now-playing bar, play/pause, skip, opening settings, stopping playback, launching
 * an intent, feedback, rating, or recording that the rating prompt was shown. Any unlisted kind
 * shows an interstitial ad.
 */
package app.home.callbacks

import android.view.View
import app.common.AppCallbacks
import app.util.ActivityHelper
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.ui.home.HomeActivity

class HomeActions(
    private val activity: HomeActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        when (kind) {
            0 -> {
                activity.binding.clNowPlaying.visibility = View.GONE
            }
            1 -> {
                // A null nowPlaying makes kind 1 do nothing, so the toggle only runs when a media
                // item is set.
                if( activity.viewModel.nowPlaying.value != null) {
                    activity.viewModel.togglePlayPause()
                }
            }
            2 -> {
                activity.viewModel.skipToNext()
            }
            3 -> {
                ActivityHelper.openSettings(activity)
            }
            4 -> {
                activity.viewModel.pausePlayback()
                AppCallbacks.playbackStopped = true
                activity.binding.clNowPlaying.visibility = View.GONE
                AppCallbacks.onPlaybackStopped()
                // Kind 9 has no case of its own, so the action handed on here falls to the else
                // branch and shows the ad.
                activity.viewModel.handleStopClick(com.bumptech.glide.c_2.Q(activity),HomeActions(activity, 9))
            }
            5 -> {
                activity.observerLauncher.launch(ActivityHelper.createIntent(activity))
            }
            6 -> activity.onFeedbackRequested()
            7 -> activity.onRateRequested()
            8 -> {
                activity.viewModel.repo.tinyDb
                    .putBoolean("initialRatingShownOnce", true)
                // Both keys are written together, so the prompt is marked as shown and stamped
                // with the current time in epoch milliseconds.
                val lastDialogTime = System.currentTimeMillis()
                activity.viewModel.repo.tinyDb.putLong("rateUsLastAskedTime", lastDialogTime)
            }
            else -> {
                (activity.application as? MusicPlayerApp)?.showInterAd(activity)
            }
        }
    }

}
