/*
 * Click handler chosen by kind. Kinds 0 and 1 dismiss the dialog, then run the optional callback.
 * Any other kind treats dialog as a language row and callback as the Language to select.
 */
package app.media

import android.view.View
import app.language.LanguageViewHolder
import nt.test.musicplayerx.data.Language

class DialogClickListener(
    private val kind: Int,
    private val dialog: Any,
    private val callback: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (dialog as z6.f_2).dismiss()
                (callback as (() -> Unit)?)?.invoke()
            }
            1 -> {
                (dialog as z6.f_2).dismiss()
                (callback as (() -> Unit)?)?.invoke()
            }
            else -> {
                // Moves the selection: the old item is unmarked and redrawn, the new one is marked
                // and redrawn, then the listener is told. Clicking the current item still marks it
                // and notifies.
                val selectedItem = dialog as LanguageViewHolder
                val item = callback as Language
                val adapter = selectedItem.adapter
                val previous = adapter.selectedLanguage
                adapter.selectedLanguage = item
                if (previous != null) {
                    previous.isSelected = false
                    adapter.notifyItemChanged(adapter.languages.indexOf(previous))
                }
                item.isSelected = true
                adapter.notifyItemChanged(adapter.languages.indexOf(item))
                adapter.listener.onLanguageSelected(item)
            }
        }
    }
}
