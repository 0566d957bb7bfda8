/*
 * Turns gestures on the video surface into player actions for a VideoGestureController, which
 * holds the screen size, brightness state and enable flag that every handler reads. Vertical
 * scrolls step brightness in the left third and set the music stream volume in the right third,
 * while horizontal scrolls seek. Single taps toggle the controller, and vertical flings from the
 * centre band request an orientation. Double taps on the right or left half fast-forward or
 * rewind, each with a three-second feedback timer.
 */
package app.playback.session

import android.media.AudioManager
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.isVisible
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

internal class PlayerGestureListener(
    private val gestures: VideoGestureController,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // scrollHorizontal is true when this event's vertical distance exceeds its horizontal one,
        // which sends it to the brightness and volume zones; equal distances go to seeking.
        gestures.scrollHorizontal = abs(distanceY) > abs(distanceX)
        // Width of each side zone: on a 1080-pixel-wide screen, x below 360 controls brightness
        // and x above 720 controls volume; the middle third does nothing here.
        val videoWidthZone = gestures.getScreenWidth() / 3.0

        if (gestures.scrollHorizontal) {
            if (e1 != null) {
                if (e1.x < videoWidthZone) {
                    if (gestures.gesturesEnabled) {
                        // Uses the total drag from the gesture start, so the level follows finger
                        // position. Upward drags are positive and capped at the screen height;
                        // downward drags are not bounded below.
                        val deltaHeight = min(
                            (e1.y - e2.y).toInt(),
                            gestures.getScreenHeight(),
                        )

                        // Normalize to the screen height and scale by the max brightness level
                        val brightnessLevel =
                            (deltaHeight.toFloat() / gestures.getScreenHeight()) * gestures.brightnessMax

                        // Example: a 480-pixel upward drag on a 1920-pixel screen with
                        // brightnessMax 10 gives 2.5, and roundToInt makes that 3.
                        val normalizedBrightnessLevel = brightnessLevel.roundToInt()
                        // The listener gets only a direction, once per event that moves the
                        // rounded level, however many steps the level moved.
                        if (gestures.brightnessLevel != normalizedBrightnessLevel) {
                            if (gestures.brightnessLevel < normalizedBrightnessLevel) {
                                gestures.listener.onVerticalScroll(direction = BrightnessDirection.BRIGHTNESS_UP)
                            } else if (gestures.brightnessLevel > normalizedBrightnessLevel) {
                                gestures.listener.onVerticalScroll(direction = BrightnessDirection.BRIGHTNESS_DOWN)
                            }
                        }

                        // Stored even when unchanged, so the next event compares against the
                        // latest level.
                        gestures.brightnessLevel = normalizedBrightnessLevel
                    }
                } else if (e1.x > gestures.getScreenWidth() - videoWidthZone) {
                    if (gestures.gesturesEnabled) {
                        val deltaY = distanceY
                        val screenHeight = gestures.getScreenHeight()
                        val maxVolume = gestures.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        val currentVolume =
                            gestures.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

                        // Here the per-event distance is used: a 96-pixel upward move on a
                        // 1920-pixel screen with max volume 15 adds 96/1920*2*15 = 1.5, rounded to
                        // 2 steps. The clamp keeps the result within 0 to maxVolume.
                        var newVolume = currentVolume + ((deltaY / screenHeight * 2 * maxVolume)).roundToInt()
                        if (newVolume < 0) {
                            newVolume = 0
                        } else if (newVolume > maxVolume) {
                            newVolume = maxVolume
                        }

                        // Flag 0 sets the volume without showing the system volume UI.
                        gestures.audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            newVolume,
                            0,
                        )

                        // The bar and the percentage re-read the volume after it is set. For
                        // example, volume 9 of 15 shows 60%.
                        gestures.listener.run {
                            // Change the progress of the bar
                            activity.binding.volumeSeekBar.progress =
                                ((activity.getAudioManager()
                                    .getStreamVolume(AudioManager.STREAM_MUSIC) /
                                        activity.getAudioManager()
                                            .getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                                        .toFloat()) * activity.binding.volumeSeekBar.max).roundToInt()

                            // Change the number over the bar
                            activity.binding.volumeText.text =
                                ((activity.getAudioManager()
                                    .getStreamVolume(AudioManager.STREAM_MUSIC) /
                                        activity.getAudioManager()
                                            .getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                                        .toFloat()) * 100).roundToInt()
                                    .toString() + "%"

                            // Show the bar
                            activity.binding.clVolume.isVisible = true
                            // Clearing every pending message first restarts the hide timer, so the
                            // panel stays up while volume drags continue.
                            activity.seekHandler.removeCallbacksAndMessages(null)

                            // Hide the bar if no gestures are perceived for 3 seconds
                            activity.seekHandler.postDelayed(
                                activity.hideSpeedRunnable,
                                3000,
                            )
                        }
                    }
                }
            }
        } else {
            gestures.scrollHorizontal = false
            if (gestures.gesturesEnabled) {
                gestures.gestureActive = true
                // distanceX is positive for a leftward move, so negating it makes rightward drags
                // positive. Each pixel of this event becomes 100 units for seekSeconds; a 12-pixel
                // rightward move gives 1200.
                val deltaTime = (-distanceX).toInt()
                gestures.listener.run {
                    // Seeking is skipped while either the brightness or the volume panel is
                    // visible.
                    if (!activity.binding.clBrightness.isVisible &&
                        !activity.binding.clVolume.isVisible
                    ) {
                        // The first seek of a gesture sets isAdShowing and lengthens the
                        // controller timeout to 10 seconds; VideoGestureController.onTouch
                        // restores both on finger up.
                        if (!activity.isAdShowing) {
                            activity.isAdShowing = true
                            activity.binding.playerView.controllerShowTimeoutMs = 10000
                        }

                        val newPosition = deltaTime * 100L
                        activity.viewModel.seekSeconds(
                            newPosition,
                            PlayerActionLambda(activity, 5),
                        )
                    }
                }
            }
        }
        // Every scroll is consumed, including those in the middle third or with a null start
        // event.
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val playerView = gestures.listener.activity.binding.playerView
        if (playerView.isControllerVisible) {
            playerView.hideController()
        } else {
            playerView.showController()
        }
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // On a 1080-pixel-wide screen these are 432 and 540, so the centre band is 540 ± 216, that
        // is x between 324 and 756.
        val portraitDoubleSwipeUpperBound = (gestures.getScreenWidth() / 2.5).toDouble()
        val portraitDoubleSwipeLowerBound =
            (gestures.getScreenWidth() / 2).toDouble()

        // Centre band of the screen: width / 2 +- (width / 2.5) / 2
        val landscapeDoubleSwipeUpperBound =
            portraitDoubleSwipeLowerBound - (portraitDoubleSwipeUpperBound / 2)
        val landscapeDoubleSwipeLowerBound =
            portraitDoubleSwipeLowerBound + (portraitDoubleSwipeUpperBound / 2)

        if (e1 != null) {
            // Only swipes that start in the centre band change the orientation
            if (e1.x > landscapeDoubleSwipeUpperBound && e1.x < landscapeDoubleSwipeLowerBound
            ) {
                val deltaY = e2.y - e1.y
                // A downward fling longer than a quarter of the screen height requests portrait
                // and an upward one requests landscape. On a 1920-pixel screen the travel must
                // exceed 480 pixels, and only one of the two can fire per fling.
                if (deltaY > gestures.getScreenHeight() / 4 && gestures.gesturesEnabled) {
                    gestures.listener.onOrientationSwipe(ScreenOrientation.PORTRAIT)
                }
                if (e1.y - e2.y > gestures.getScreenHeight() / 4 && gestures.gesturesEnabled) {
                    gestures.listener.onOrientationSwipe(ScreenOrientation.LANDSCAPE)
                }
            }
        }
        return true
    }

    /**
     * Claims the tap without acting on it; the controller toggle happens in onSingleTapConfirmed.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // x past half the width (540 on 1080 pixels) fast-forwards; a tap exactly on the midline
        // or left of it rewinds.
        if (e.x > (gestures.getScreenWidth() / 2)) {
            if (gestures.gesturesEnabled) {
                gestures.listener.activity.run {
                    isSeeking = false
                    // Fast-forward feedback runs on progressHandler with updateProgressRunnable,
                    // while rewind uses speedHandler with hideLockRunnable. Clearing each handler
                    // first restarts the three-second timer on repeated double taps.
                    viewModel.fastForwardFast()

                    // Reveal the layout
                    binding.llFastForward.isVisible = true

                    // Remove any previous delayed Runnable
                    progressHandler.removeCallbacksAndMessages(null)

                    // Start the delayed Runnable
                    progressHandler.postDelayed(
                        updateProgressRunnable,
                        3000,
                    )
                }
            }
        } else if (gestures.gesturesEnabled) {
            gestures.listener.activity.run {
                isSeeking = false
                viewModel.fastRewindFast()

                // Reveal the layout
                binding.llFastRewind.isVisible = true

                // Remove any previous delayed Runnable
                speedHandler.removeCallbacksAndMessages(null)

                // Start the delayed Runnable
                speedHandler.postDelayed(
                    hideLockRunnable,
                    3000,
                )
            }
        }

        return true
    }
}
