/*
 * Lowercase hex digits indexed by nibble value, so hexChars[11] is 'b'.
 */
package utils

/** Glide Util's hex digits. */
object Util {
    @JvmField
    val hexChars: CharArray = "0123456789abcdef".toCharArray()
}
