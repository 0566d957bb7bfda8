/*
 * Callbacks for locale-change phases.
 */
package app.locale

/**
 * An activity that follows the app language; told before and after its locale changes.
 */
interface LocaleChangeListener {
    /**
     * Empty defaults let an implementer override only the phase it needs.
     */
    fun onBeforeLocaleChanged() {}

    fun onAfterLocaleChanged() {}
}
