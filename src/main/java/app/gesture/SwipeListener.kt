/*
 * Closes a screen when the user flings to the right, and otherwise leaves gestures to the base
 * listener. With target_id 0, both callbacks defer to the base class. With target_id 1, every down
 * event is claimed, so the gesture detector keeps tracking the gesture. For any nonzero target_id,
 * onFling casts target to SwipeTarget and finishes its activity on a long, fast, mostly horizontal
 * rightward fling. A failed cast is caught and logged, and the fling is reported unhandled.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.swipe.SwipeTarget
import kotlin.math.abs

class SwipeListener(val target: Any, val target_id: Int) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        when(target_id)
        {
            1 -> return true
        }
        return super.onDown(e)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when(target_id)
        {
            0->  return super.onFling(e1, e2, velocityX, velocityY)
            else -> {
                // Without a start event no distance can be measured, so the fling is reported
                // unhandled.
                if (e1 == null) {
                    return false
                }else
                {
                    try {
                        val LANDING_VELOCITY_THRESHOLD = 100.0f
                        val LANDING_DISTANCE_THRESHOLD = 100.0f
                        (target as SwipeTarget).apply {
                            // Only a horizontal swipe to the right has an effect; vertical swipes are ignored.
                            if (abs(e2.x - e1.x) > abs(e2.y - e1.y)) {
                                // Both thresholds must be exceeded. For example, x going from 50
                                // to 200 (distance 150) with velocityX 300 passes, while a
                                // 150-pixel drag at velocityX 80 does not.
                                if(abs(e2.x - e1.x) > LANDING_DISTANCE_THRESHOLD && abs(velocityX) > LANDING_VELOCITY_THRESHOLD) {
                                    if(e2.x - e1.x > 0)
                                    {
                                        this.activity.finish()
                                        return true
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return false
                }
            }
        }
    }
}
