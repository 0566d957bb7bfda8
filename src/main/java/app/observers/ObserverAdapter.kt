/*
 * Adapts a plain callback to a LiveData Observer, passing every value through unchanged, null
 * included.
 */
package app.observers

import androidx.lifecycle.Observer

/** LiveData observer that hands each value to a screen callback. */
class ObserverAdapter(private val callback: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
