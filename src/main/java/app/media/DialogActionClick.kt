/*
 * A dialog button action with dismissal built in.
 */
package app.media

import android.app.Dialog

/**
 * A dialog button: closes the dialog, then runs the action.
 */
class DialogActionClick(
    private val dialog: Dialog,
    private val action: () -> Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Dismissing first means the action runs after the dialog is already closed.
        dialog.dismiss()
        action.invoke()
    }
}
