/*
 * Keeps the video controller visible while the time bar is being dragged.
 */
package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

/**
 * Touch listener of the video time bar: while it is dragged the controller stays up, and it hides
 * again on its normal timeout after release. The time bar still gets the touch.
 */
class TimeBarTouchListener(private val activity: VideoPlayerActivity, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            // In ExoPlayer's player view, a timeout of zero or less keeps the controller shown
            // until something hides it.
            MotionEvent.ACTION_DOWN -> activity.binding.playerView.controllerShowTimeoutMs = 0
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Restores a 1500 ms auto-hide. showController then restarts the hide timer from
                // the moment of release.
                activity.binding.playerView.controllerShowTimeoutMs = 1500
                activity.binding.playerView.showController()
            }
        }
        // Returning false lets the time bar still receive the event, so scrubbing works.
        return false
    }
}
