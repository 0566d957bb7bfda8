package l3

import android.app.Activity

object LazyUtils {
    /** kotlin.lazy under the name callers use. */
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    /** Closes the task the activity is the root of. */
    fun exitApp(activity: Activity) {
        activity.finishAndRemoveTask()
    }
}
