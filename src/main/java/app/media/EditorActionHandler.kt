/*
 * Lets the keyboard's Done action submit the rename dialog. The trimmed input goes to
 * btnPosListener along with a lambda that dismisses the dialog.
 */
package app.media

import android.app.AlertDialog
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import databinding.RenameDialogBaseBinding

internal class EditorActionHandler(
    private val binding: RenameDialogBaseBinding,
    private val btnPosListener: (String, () -> Unit) -> Boolean,
    private val dialog: AlertDialog
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val binding = this.binding
        val dialog = this.dialog
        val btnPosListener = this.btnPosListener
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val trimmed = binding.inputEditText.text?.trim().toString()
            // If btnPosListener returns true, the dialog is dismissed and the action consumed.
            // Otherwise false lets the keyboard handle Done as usual.
            if (btnPosListener(trimmed) { dialog.dismiss() }) {
                dialog.dismiss()
                return true
            }
        }
        return false
    }
}
