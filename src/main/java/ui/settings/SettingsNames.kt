/*
 * Two property names for the same tinyDb preference store of MediaRepository.
 */
package ui.settings

import app.media.PreferenceStore
import app.repository.MediaRepository

/** The app preferences under the names the settings screen uses. */
val MediaRepository.preferences: PreferenceStore get() = tinyDb

val MediaRepository.prefs: PreferenceStore get() = tinyDb
