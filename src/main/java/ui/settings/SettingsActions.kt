/*
 * Turns each settings-screen control into a no-argument action run against the NewSettings
 * activity, with kind choosing the branch. Branches either start another activity, flip a switch
 * and store its state in prefs, or hand off to NewSettings methods such as updateSetting and
 * onPopUpToggled. Kinds 0 through 13 have their own branches. Any other value, negatives included,
 * falls through to saving the pause-on-detach switch as it stands.
 */
package ui.settings

import android.content.Intent
import androidx.work.n_2
import app.media.ColorUtils
import app.media.DialogHelper
import app.media.AppUtils
import app.base.PlaybackDefaults
import kotlin.jvm.internal.Lambda
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.equalizer.EqualizerActivity
import nt.test.musicplayerx.ui.language.LanguageActivity
import nt.test.musicplayerx.ui.player.audio.driveMode.AcDriveMode
import nt.test.musicplayerx.ui.premium.PremiumActivity
import nt.test.musicplayerx.ui.settings.NewSettings
import nt.test.musicplayerx.ui.theme.ThemeCustomizer

// Click and dialog actions of the settings screen; [kind] selects the action.
class SettingsActions(private val settings: NewSettings, private val kind: Int) :
    Lambda<Unit>(0), () -> Unit {
    /**
     * Extending Lambda with arity 0 lets an instance be passed wherever a () -> Unit is expected.
     * The work itself is in invoke0.
     */
    override fun invoke() {
        invoke0()
    }

    private fun invoke0() {
        // Kinds 0 and 1 both only uncheck the pop-up switch, and neither calls onPopUpToggled,
        // unlike 11 and 12.
        when (kind) {
            0 -> {
                settings.binding.switchPopUp.isChecked = false
            }
            1 -> {
                settings.binding.switchPopUp.isChecked = false
            }
            2 -> {
                settings.startActivity(Intent(settings, LanguageActivity::class.java))
            }
            3 -> {
                settings.startActivity(Intent(settings, PremiumActivity::class.java))
            }
            4 -> {
                // ColorUtils.themeColor turns the view model's current theme state into the color
                // handed to the privacy policy page.
                app.media.AppUtils.openPrivacyPolicy(
                    settings,
                    ColorUtils.themeColor(settings.viewModel.themeState())
                )
            }
            5 -> {
                // The flag is set before updateSetting runs so the new value is already in place.
                // Kinds 5 and 6 differ only in true versus false.
                settings.isEnabling = true
                settings.updateSetting()

            }
            6 -> {
                settings.isEnabling = false
                settings.updateSetting()
            }
            7 -> {
                // Uses themeLauncher instead of startActivity, so the result returns to whichever
                // callback that launcher was registered with.
                settings.themeLauncher.launch(Intent(settings, ThemeCustomizer::class.java))
            }
            8 -> {
                settings.startActivity(Intent(settings, EqualizerActivity::class.java))
            }
            9 -> {
                (settings.viewModel.currentMedia.value as Media?)?.let {
                    if (it != PlaybackDefaults.emptyMedia) {
                        settings.startActivity(Intent(settings, AcDriveMode::class.java))

                    } else {

                        AppUtils.showToastRes(R.string.nothing_playing, settings)
                    }
                } ?: AppUtils.showToastRes(R.string.nothing_playing, settings)
            }
            10 -> {
                var callback = n_2(settings, 22)
                DialogHelper.showDialog(
                    settings,
                    callback,
                    ColorUtils.themeColor(settings.viewModel.themeState()),
                    6
                )
            }
            11 -> {
                // Kind 11 flips the switch itself before calling onPopUpToggled, whereas kind 12
                // calls it without touching the switch.
                settings.binding.switchPopUp.isChecked = !settings.binding.switchPopUp.isChecked
                settings.onPopUpToggled()
            }
            12 -> {
                settings.onPopUpToggled()
            }
            13 -> {
                // Writes the new state under pauseOnHeadphoneDetach right after the toggle. For
                // example, a checked switch becomes unchecked and false is saved.
                settings.binding.switchPauseOnDetach.isChecked = !settings.binding.switchPauseOnDetach.isChecked
                settings.viewModel.repo.prefs.putBoolean(
                    "pauseOnHeadphoneDetach",
                    settings.binding.switchPauseOnDetach.isChecked
                )
            }
            else -> {
                // Reached by every kind outside 0..13. It saves the switch's current state without
                // flipping it.
                settings.viewModel.repo.prefs.putBoolean(
                    "pauseOnHeadphoneDetach",
                    settings.binding.switchPauseOnDetach.isChecked
                )
            }
        }
    }
}
