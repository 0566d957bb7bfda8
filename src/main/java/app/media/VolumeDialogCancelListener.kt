/*
 * When the dialog is cancelled, unregisters the activity's settingsObserver from the content
 * resolver, if one is set, so it stops receiving changes.
 */
package app.media

import android.content.Context
import android.content.DialogInterface
import app.base.BaseMediaActivity

internal class VolumeDialogCancelListener(activity: BaseMediaActivity) : DialogInterface.OnCancelListener {
    private val context: Context = activity

    override fun onCancel(dialog: DialogInterface) {
        val mainActivityPlayer = context as? BaseMediaActivity ?: return
        mainActivityPlayer.settingsObserver?.let {
            mainActivityPlayer.applicationContext.contentResolver.unregisterContentObserver(it)
        }
    }
}
