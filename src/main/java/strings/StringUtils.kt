/*
 * Null-tolerant text checks. isSameText compares the string forms, so two nulls are equal, but
 * null and a blank text are not.
 */
package strings

object StringUtils {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** True when both texts are equal. */
    @JvmStatic
    fun isSameText(first: CharSequence?, second: CharSequence?): Boolean = first?.toString() == second?.toString()
}
