/*
 * Runs the optional onDismiss callback when the dialog is dismissed. Every argCount value leads to
 * the same call, and a null callback does nothing.
 */
package app.media

import android.content.DialogInterface

class DismissCallbackListener(
    private val argCount: Int,
    private val onDismiss: (() -> Unit)?
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (argCount) {
            1 -> onDismiss?.invoke()
            2 -> onDismiss?.invoke()
            3 -> onDismiss?.invoke()
            0 -> onDismiss?.invoke()
            else -> onDismiss?.invoke()
        }
    }
}
