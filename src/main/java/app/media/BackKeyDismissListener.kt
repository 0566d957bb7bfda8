/*
 * Lets a dialog run onClose when the back key is released, consuming that event; every other key,
 * and the back key's press, stays with the dialog's default handling.
 */
package app.media

import android.content.DialogInterface
import android.view.KeyEvent

internal class BackKeyDismissListener(
    val onClose: () -> Unit
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        val onClose = this.onClose
        if (keyCode != KeyEvent.KEYCODE_BACK || event?.action != KeyEvent.ACTION_UP) {
            return false
        } else {
            onClose()
            return true
        }
    }
}
