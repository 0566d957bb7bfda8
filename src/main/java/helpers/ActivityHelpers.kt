/*
 * Holds one screen exit: an activity lacking permissions simply finishes.
 */
package helpers

import android.app.Activity

object ActivityHelpers {
    /** Without the needed permissions the screen cannot play: it closes. */
    fun handleMissingPermissions(activity: Activity) {
        activity.finish()
    }
}
