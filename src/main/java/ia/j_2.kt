/*
 * k2 is true for empty text and for text of only whitespace.
 */
package ia

/** Kotlin's string checks under the short names the playlist code calls (k2 = isBlank). */
object j_2 {
    @JvmStatic
    fun k2(text: CharSequence): Boolean = text.isBlank()
}
