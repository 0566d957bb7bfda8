/*
 * Holds one language choice for display, with a flag resource and a selection state that is the
 * only mutable field.
 */
package nt.test.musicplayerx.data

import androidx.annotation.Keep

@Keep
data class Language(
    val langCode: String,
    val langName: String,
    val flag: Int,
    var isSelected: Boolean = false
) {
    /**
     * Compares all four fields, so two entries that differ only in isSelected are not equal.
     */
    fun isEquals(newItem: Language): Boolean {
        return newItem.langCode == this.langCode &&
                newItem.langName == this.langName &&
                newItem.flag == this.flag && newItem.isSelected == this.isSelected
    }

    override fun toString(): String {
        return "Language(langCode='$langCode', langName='$langName', flag=$flag, isSelected=$isSelected)"
    }
}
