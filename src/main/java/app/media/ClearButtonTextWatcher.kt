/*
 * Watches the rename dialog's input. After each edit it shows the clear button only while the
 * trimmed text is non-empty. While the shared flag is set, it also moves the cursor to the trimmed
 * text's length.
 */
package app.media

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import databinding.RenameDialogBaseBinding
import kotlin.jvm.internal.Ref

internal class ClearButtonTextWatcher(
    private val binding: RenameDialogBaseBinding,
    private val ref: Ref.BooleanRef
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val binding = this.binding
        val clearButton = binding.ivClear
        val trimmedText = s?.trim()
        val isTextNotEmptyText = !(s == null || trimmedText == null || trimmedText.toString().length <= 0)
        clearButton.visibility = if (isTextNotEmptyText) View.VISIBLE else View.GONE
        trimmedText?.toString()
            ?.let { text ->
                if (this.ref.element) {
                    binding.inputEditText.setSelection(text.length)
                    // Clearing the flag limits the cursor move to the first change after the flag
                    // was set, so later edits keep the user's cursor.
                    this.ref.element = false
                }
            }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
