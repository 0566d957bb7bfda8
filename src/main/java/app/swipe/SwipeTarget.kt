/*
 * One-property contract that gives the gesture code the activity to close.
 */
package app.swipe

import android.app.Activity

/** Owner of a swipe-to-dismiss gesture: a rightward fling finishes its activity. */
interface SwipeTarget {
    val activity: Activity
}
