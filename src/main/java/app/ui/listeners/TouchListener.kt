/*
 * Serves three owners chosen by kind. Kind 0 times taps on a TapController. Kind 1 delegates to
 * TouchHandler.handleTouch. Other kinds pause video playback while a finger is down and resume it
 * on release. Kinds 0 and 2 return false, so the event still reaches the view.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.View

import gestures.TouchHandler

import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

class TouchListener(val owner: Any, val kind: Int): View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when(kind) {
            0 -> {
                (owner as TapController).apply {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // If the previous release was more than 300 ms ago, or the clock moved
                        // backwards, flag is cleared before onTapReleased runs. Two releases 200
                        // ms apart keep it true. The timestamp is then stored for the next
                        // release.
                        if (System.currentTimeMillis() - dispatcher !in 0L..300L) {
                            flag = false
                        }
                        onTapReleased()
                        flag = true
                        dispatcher = System.currentTimeMillis()
                    }
                }
                return false
            } 1 -> return TouchHandler.handleTouch(owner as TouchHandler, view, event)
            else -> {
                val viewHolder = owner as VideoPlayerActivity
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The controller stays up 10 s while touched and hides 1.5 s after
                        // release.
                        viewHolder.binding.playerView.controllerShowTimeoutMs = 10000
                        // Records whether playback was running at touch-down, so release resumes
                        // only playback this touch paused.
                        viewHolder.isBrightnessAdjusting = viewHolder.viewModel.player.isPlaying()
                        if (viewHolder.isBrightnessAdjusting) {
                            viewHolder.viewModel.transportControls?.a?.pause()
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        viewHolder.binding.playerView.controllerShowTimeoutMs = 1500
                        if (viewHolder.isBrightnessAdjusting) {
                            viewHolder.isBrightnessAdjusting = false
                            viewHolder.viewModel.transportControls?.a()
                        }
                    }
                }
                return false
            }
        }
    }
}
