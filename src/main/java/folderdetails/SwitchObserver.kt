package folderdetails

import androidx.lifecycle.Observer

/**
 * Forwards every observed value to [callback]; [kind] only tells the call sites apart.
 */
class SwitchObserver(
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val kind: Int
) : Observer<Any?> {

    /**
     * Every value, including null, is passed on unchanged.
     */
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
