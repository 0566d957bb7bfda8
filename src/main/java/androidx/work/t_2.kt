/*
 * t returns this singleton, so t().r(tag, message) writes one debug-priority line through Log.d.
 */
package androidx.work

import android.util.Log

/*
 * Stands in for WorkManager's Logger as SystemBroadcastReceiver kind 2 names it: t() is the
 * logger, r(tag, message) its debug line.
 */
object t_2 {
    fun t(): t_2 = this

    fun r(tag: String, message: String) {
        Log.d(tag, message)
    }
}
