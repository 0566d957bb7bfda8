/*
 * Forwards restart and clear to l3.LazyUtils; JvmStatic lets Java call them as plain static
 * methods.
 */
package helpers

import android.app.Activity

/** The app's static helpers (l3.LazyUtils) under this import form, visible to Java callers too. */
object LazyUtils {
    @JvmStatic
    fun restart(activity: Activity) = l3.LazyUtils.restart(activity)

    @JvmStatic
    fun clear(activity: Activity) = l3.LazyUtils.clear(activity)
}
