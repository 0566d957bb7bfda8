/*
 * An InputFilter: returning "" replaces the incoming range with nothing, and returning null keeps
 * it.
 */
package utils

import android.text.InputFilter

/**
 * Drops an edit that contains an emoji (surrogate pairs or other symbols), keeping the field's
 * text as it was.
 */
val emojiFilter = InputFilter { source, start, end, _, _, _ ->
    for (i in start until end) {
        val type = Character.getType(source[i])
        // An emoji such as a face arrives as a surrogate pair, and "©" has type OTHER_SYMBOL.
        // Either one rejects the whole edit.
        if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
            return@InputFilter ""
        }
    }
    null
}
