/*
 * Maps a stored 1-based code to a 0-based ordinal: code 3 gives 2.
 */
package enums

/** An enum kept as an int code (1 for the first constant): its ordinal. */
object EnumOrdinals {
    @JvmStatic
    fun ordinal(code: Int): Int = code - 1
}
