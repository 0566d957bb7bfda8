/*
 * A static, Java-callable wrapper over Kotlin's String.startsWith.
 */
package app.text

/** kotlin.text's startsWith under the name SplitFoldersCoroutine imports. */
object StringUtils {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
