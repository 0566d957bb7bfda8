/*
 * When posted, hides one gesture feedback view of the video player activity, chosen by index: 0
 * action label, 1 unlock button, 2 brightness panel, 3 volume panel, 4 fast-forward.
 */
package app.playback.session

import androidx.core.view.isVisible
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

internal class IndexedRunnable(
    activityArg: VideoPlayerActivity,
    viewIndex: Int,
) : Runnable {

    val activity = activityArg
    val viewIndex = viewIndex

    override fun run() {
        // Every index outside 0 to 4, negative ones included, hides the fast-rewind view.
        when (viewIndex) {
            0 -> activity.binding.tvGestureAction.isVisible = false
            1 -> activity.binding.btnUnlock.isVisible = false
            2 -> activity.binding.clBrightness.isVisible = false
            3 -> activity.binding.clVolume.isVisible = false
            4 -> activity.binding.llFastForward.isVisible = false
            else -> activity.binding.llFastRewind.isVisible = false
        }
    }
}
