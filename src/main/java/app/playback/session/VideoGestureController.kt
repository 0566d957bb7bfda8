/*
 * Routes touches on the video surface to a gesture detector whose PlayerGestureListener reads and
 * writes this object's public state, and caches the screen size lazily. On finger up it resets
 * scrollHorizontal and, after a seek, restores the short controller timeout.
 */
package app.playback.session

import android.annotation.SuppressLint
import android.app.Activity
import android.media.AudioManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class VideoGestureController(
    val activity: Activity,
    val audioManager: AudioManager,
    val listener: VolumeChangeListener,
) : View.OnTouchListener {

    var gestureActive = false
    /**
     * Read on first access and then reused, so later display changes do not alter the cached
     * value.
     */
    private val screenWidth = lazy {
        activity.resources.displayMetrics.widthPixels
    }
    private val screenHeight = lazy {
        activity.resources.displayMetrics.heightPixels
    }
    private val gestureDetector = GestureDetector(activity, PlayerGestureListener(this))
    var scrollHorizontal = true
    var brightnessLevel = 0
    @Suppress("MemberVisibilityCanBePrivate")
    var brightnessMax = 10 // Number of brightness steps across the screen height
    val gesturesEnabled = true

    fun getScreenWidth(): Int {
        return screenWidth.value
    }

    fun getScreenHeight(): Int {
        return screenHeight.value
    }

    /*  Shorten the controller timeout again
        when the user finishes a gesture
    */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        // This check runs before the detector sees the event, so the reset precedes any handling
        // of this ACTION_UP.
        if (ev.action == MotionEvent.ACTION_UP) {
            scrollHorizontal = true
            if (gestureActive) {
                listener.activity.run {
                    // 1500 ms replaces the 10000 ms set by a seek scroll, and clearing isAdShowing
                    // lets the next seek lengthen the timeout again.
                    binding.playerView.controllerShowTimeoutMs = 1500
                    isAdShowing = false
                }
            }
        }
        // The detector's result is returned, so the event counts as handled whenever the gesture
        // listener claimed it.
        return gestureDetector.onTouchEvent(ev)
    }
}
