/*
 * Gives a non-cancelable dialog a back-key route to its own close action.
 */
package app.media

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back on a dialog that cannot be cancelled runs the dialog's close action.
 */
class DialogKeyListener(private val onClose: () -> Any?) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Reacting only to ACTION_UP means one back press runs onClose once, not once for down and
        // once for up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onClose.invoke()
            // Returning true consumes the key, so the dialog does not handle back itself.
            return true
        }
        // Other keys and back key-downs return false and go on to the dialog's default handling.
        return false
    }
}
