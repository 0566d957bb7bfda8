/*
 * Function object that dismisses an AlertDialog and runs an optional callback. The secondary
 * constructor fixes kind to 1.
 */
package app.media

import android.app.AlertDialog

class DialogDismissAction(
    private val state: AlertDialog,
    private val callback: (() -> Unit)?,
    private val kind: Int
) : () -> Unit {

    constructor(callback: () -> Unit, state: AlertDialog) : this(state, callback, 1)

    private fun onInvoke() {
        when (kind) {
            0 -> {
                state.dismiss()
                callback?.invoke()
            }
            // Only kind 1 runs the callback before dismissing; every other kind dismisses first.
            1 -> {
                callback?.invoke()
                state.dismiss()
            }
            2 -> {
                state.dismiss()
                callback?.invoke()
            }
            3 -> {
                state.dismiss()
                callback?.invoke()
            }
            else -> {
                state.dismiss()
                callback?.invoke()
            }
        }
    }

    override fun invoke() = onInvoke()

}
