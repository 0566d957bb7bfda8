/*
 * Puts a SongInfoBinding's view tree into a platform AlertDialog.
 */
package app.receiver

import android.app.AlertDialog
import android.content.Context
import databinding.SongInfoBinding

/** A media details dialog over its binding; ShowListenerDispatcher (type 0) recolours its title and artist rows when shown. */
class ColorDialog(context: Context, val binding: SongInfoBinding) : AlertDialog(context) {
    init {
        // This runs in init, so the binding's views are in place before the dialog is first shown.
        setView(binding.root)
    }
}
