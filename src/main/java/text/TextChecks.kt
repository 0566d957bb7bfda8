/*
 * Checks an extension only after the last slash, so a dot in a folder name is never taken as the
 * extension.
 */
package text

object TextChecks {
    /** True when [path]'s file extension is [ext], ignoring case ("a/b.JPG" has "jpg"). */
    @JvmStatic
    fun hasExtension(path: String, ext: String): Boolean =
        path.substringAfterLast('/').substringAfterLast('.', "").equals(ext, ignoreCase = true)
}
