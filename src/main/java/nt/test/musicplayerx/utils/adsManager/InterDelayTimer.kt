/*
 * Holds one shared start time and gap; isDelaySpent compares elapsed realtime, which keeps
 * counting through deep sleep, against them.
 */
package nt.test.musicplayerx.utils.adsManager

import android.os.SystemClock

/**
 * Gap an interstitial must wait since [startedAt]; with no gap set the delay is always spent.
 */
object InterDelayTimer {
    var startedAt: Long = 0L
    var delayMillis: Long = 0L

    fun isDelaySpent(): Boolean = SystemClock.elapsedRealtime() - startedAt >= delayMillis
}
