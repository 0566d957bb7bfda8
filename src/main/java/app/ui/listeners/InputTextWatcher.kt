package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import lyrics.ImportLyricsDialog

import nt.test.musicplayerx.ui.details.audio.DetailsActivity

/**
 * Only afterTextChanged acts; kind picks which owner the text updates. (Kind 0 was a copy of
 * material TextInputLayout's own watcher, which the library runs itself.)
 */
class InputTextWatcher(val owner: Any, val kind: Int): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable?) {
        when(kind) {
            1 -> {
                val viewHolder = owner as DetailsActivity
                // The clear button shows only when the trimmed text is non-empty; null text hides
                // it.
                viewHolder.binding.ivClear.visibility = if (!s?.trim()?.toString().isNullOrEmpty()) View.VISIBLE else View.GONE
                s?.let {
                    val q = it.trim().toString()
                    // The cursor stays at its current position, kept within the text length.
                    viewHolder.binding.etSearch.setSelection(viewHolder.binding.etSearch.selectionEnd.coerceIn(0, it.length))
                    viewHolder.filterItems(q)
                }
            } else -> {
                val activity = owner as ImportLyricsDialog
                with(activity.binding) {
                    // Enabled only for non-null text that is not whitespace-only.
                    titleView.isEnabled = !s?.toString().isNullOrEmpty() && !s.toString().isBlank()
                }

            }
        }
    }
}
