/*
 * Stores the chosen language as a BCP 47 tag and reads it back as a Locale; when nothing is saved,
 * callers fall back to the device's first system locale.
 */
package app.language

import android.content.Context
import android.content.res.Resources
import java.util.Locale

/**
 * The app language: the saved choice (language screen) or the device language.
 */
object UriConverter {

    /**
     * The entry lives in the packageName_preferences file, the file PreferenceManager's default
     * preferences also use.
     */
    private const val KEY_LOCALE = "appLocale"

    private fun prefs(context: Context) =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Ignores context and reads system resources, so an app-level override cannot change the
     * result.
     */
    @JvmStatic
    fun getDefaultLocale(context: Context): Locale = Resources.getSystem().configuration.locales[0]

    /**
     * Null while nothing is saved; a tag such as "pt-BR" becomes that Locale.
     */
    @JvmStatic
    fun getSavedLocale(context: Context): Locale? =
        prefs(context).getString(KEY_LOCALE, null)?.let { Locale.forLanguageTag(it) }

    @JvmStatic
    fun saveLocale(context: Context, locale: Locale) {
        // apply() writes in the background, but a getSavedLocale call right after it already sees
        // the new tag.
        prefs(context).edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply()
    }

    /**
     * Same result as getDefaultLocale.
     */
    @JvmStatic
    fun systemLocale(context: Context): Locale = getDefaultLocale(context)

    @JvmStatic
    fun savedLocale(context: Context): Locale? = getSavedLocale(context)
}
