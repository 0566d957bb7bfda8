/*
 * Forwards the activity to LazyUtils.restart and keeps no state.
 */
package l3

import android.app.Activity

/** After a purchase (PremiumTask): the app starts again from its launcher, now without ads. */
object y_2 {
    @JvmStatic
    fun r0(activity: Activity) = LazyUtils.restart(activity)
}
