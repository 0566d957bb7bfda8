package strings

/** String helpers LyricsImporter and LauncherActivity call. */
object StringUtils {
    fun isSameText(a: String?, b: String?): Boolean = a == b

    fun isBlank(s: String?): Boolean = s == null || s.isBlank()
}
