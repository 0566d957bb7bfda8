/*
 * Java-callable forms of Kotlin's CharSequence contains and substring.
 */
package text

/** CharSequence helpers under the names n_2 calls. */
object StringUtils {
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence): Boolean = text.contains(other)

    /**
     * The range includes both ends: 1..3 of "music" gives "usi".
     */
    @JvmStatic
    fun substring(text: CharSequence, range: IntRange): String = text.substring(range)
}
