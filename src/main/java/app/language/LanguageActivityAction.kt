/*
 * Packs three callbacks into one object, chosen by an index fixed at construction and run by
 * invoke. Index 0 returns a fresh copy of ColorUtils.themeList and, if an entry's code matches the
 * first two letters of the activity's locale tag, stores that code as the activity default. Index
 * 1 marks the ad as dismissed and clears the application's pending interstitial ad. Any other
 * index writes the chosen language code to preferences under "selectedLanguageCode", then calls
 * onLanguageSaved.
 */
package app.language

import app.media.ColorUtils
import functions.ActionCallback
import kotlin.jvm.internal.Lambda
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.data.Language
import nt.test.musicplayerx.ui.language.LanguageActivity

class LanguageActivityAction(
    private val activity: LanguageActivity,
    private val index: Int
) : Lambda<Any>(0), ActionCallback {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                ColorUtils.themeList.let { base ->
                    ArrayList<Language>().also { self ->
                        self.addAll(base)
                        val currentCode: String = activity.resolveLocale().toLanguageTag()
                        // This assumes the tag has at least two characters; for example "fr-FR"
                        // gives "fr".
                        val shortCode: String = currentCode.substring(0, 2)
                        self.forEachIndexed { index, value ->
                            if (value.langCode == shortCode) {
                                activity.defaultLanguageCode = shortCode
                            }
                        }
                    }
                }
            }

            1 -> {
                activity.adDismissed = true
                (activity.application as MusicPlayerApp).pendingInterAd = null
                Unit
            }

            else -> {
                try {
                    val viewModel = activity.viewModelLazy.value as LanguageViewModel
                    // When the adapter is null or nothing is selected, the default found by index
                    // 0 is saved instead.
                    val code = activity.languageAdapter?.selectedLanguage?.langCode ?: activity.defaultLanguageCode
                    viewModel.repo.prefs.putString("selectedLanguageCode", code)
                    activity.onLanguageSaved()
                } catch (_: Exception) {}
                Unit
            }
        }
    }
}
