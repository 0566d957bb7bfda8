/*
 * Setting value to itself still dispatches to active observers, and it must happen on the main
 * thread.
 */
package util

import androidx.lifecycle.MutableLiveData

/**
 * Re-emits a LiveData's current value so its observers run again (as AppUtils.refreshLiveData).
 */
object LiveDataUtils {
    fun <T> refresh(liveData: MutableLiveData<T>) {
        liveData.value = liveData.value
    }
}
