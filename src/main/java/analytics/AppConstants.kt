/*
 * Exposes the language list through a getter that reads ColorUtils.languageList on every access.
 */
package analytics

import app.media.ColorUtils
import nt.test.musicplayerx.data.Language

/** The languages the language screen offers (ColorUtils.languageList, 23 entries). */
object AppConstants {
    val supportedLanguages: List<Language> get() = ColorUtils.languageList
}
