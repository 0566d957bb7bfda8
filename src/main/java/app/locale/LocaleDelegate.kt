/*
 * An activity calls applyLocale to start from the device language, then refreshLocale or apply to
 * switch to a saved one. The locale setter keeps the JVM default in step, and registered listeners
 * bracket each switch.
 */
package app.locale

import android.app.Activity
import android.content.Context
import app.language.UriConverter
import java.util.Locale

/**
 * Keeps an activity on the app language (saved by UriConverter.saveLocale). The language is made
 * the default locale, which the context and resource wrappers of BaseMediaActivity apply; the
 * activity is recreated when the saved language differs from the one it was created with.
 */
class LocaleDelegate(val activity: Activity) {

    /**
     * The wrapped activity, exposed as a Context.
     */
    val context: Context get() = activity

    val listeners = ArrayList<LocaleChangeListener>()

    /**
     * Starts from the current default; any assignment also becomes the process-wide default that
     * Locale.getDefault() returns.
     */
    var locale: Locale = Locale.getDefault()
        set(value) {
            field = value
            Locale.setDefault(value)
        }

    /**
     * Set when the activity was recreated because of a language change.
     */
    var localeChanged = false

    /**
     * Uses the system language while no app language is saved.
     */
    fun applyLocale(activity: Activity) {
        // Goes through the setter, so the system language also becomes the default locale.
        locale = UriConverter.systemLocale(activity)
    }

    /**
     * Applies a newly saved language now.
     */
    fun apply() = refreshLocale(activity)

    fun refreshLocale(activity: Activity) {
        // With nothing saved, the current locale stays as it is.
        val saved = UriConverter.savedLocale(activity) ?: return
        // When the locale already matches, nothing happens. For example, a saved "fr" while locale
        // is "en" leads to the change below.
        if (saved != locale) {
            listeners.forEach { it.onBeforeLocaleChanged() }
            locale = saved
            // Set before recreate() so that this delegate records that a switch took place.
            localeChanged = true
            // The extra travels with the intent to the recreated instance; with no intent it is
            // skipped.
            activity.intent?.putExtra("activity_locale_changed", true)
            activity.recreate()
            listeners.forEach { it.onAfterLocaleChanged() }
        }
    }
}
