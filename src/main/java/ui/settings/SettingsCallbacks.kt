/*
 * Serves NewSettings as a LiveData observer and as an activity result handler, with kind choosing
 * the role. Kinds 0 and 3 act only on a true Boolean: they call refresh and then attach a further
 * observer. Kind 3 attaches a new SettingsCallbacks of kind 4, which shows the sleep timer value
 * in tvTimer. For results, kind 1 reapplies the theme on RESULT_OK, and any other kind records
 * that the pop-up permission was asked.
 */
package ui.settings

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.q0_2
import app.media.AppUtils
import com.bumptech.glide.c_2
import nt.test.musicplayerx.ui.settings.NewSettings
import folderdetails.SwitchObserver

// Shared observer and activity result callback of the settings screen; [kind] selects the handler.
class SettingsCallbacks(private val settings: NewSettings, private val kind: Int) :
    Observer<Any?>, ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                result as ActivityResult
                // Only RESULT_OK reapplies the theme, so a cancelled result leaves the screen
                // unchanged.
                if (result.resultCode == RESULT_OK) {
                    val themeState = settings.viewModel.themeState()
                    // themeIndex picks one entry from what c_2.T(-1) returns. That same entry
                    // supplies the root background and, through colorRes, the status bar color, so
                    // the two change together.
                    val theme = c_2.T(-1)[themeState.themeIndex]
                    settings.binding.root.background = c_2.k0(settings, theme)
                    settings.window.statusBarColor = ContextCompat.getColor(settings, theme.colorRes)
                }
            }
            else -> {
                result as ActivityResult
                // Written regardless of the result code, so the flag is set even when the launched
                // screen is backed out of.
                settings.viewModel.repo.prefs.putBoolean(
                    "askedPopUpPermission",
                    true
                )
            }
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                value as Boolean
                // A false value does nothing. A true one refreshes the view model and starts
                // observing currentMedia with this activity as lifecycle owner.
                if (value) {
                    settings.viewModel.refresh(null)
                    settings.viewModel.currentMedia.observe(
                        settings,
                        SwitchObserver(q0_2.p, 25)
                    )
                }
            }
            3 -> {
                value as Boolean
                if (value) {
                    settings.viewModel.refresh(null)
                    // The kind 4 instance created here becomes the observer of sleepTimer values.
                    settings.viewModel
                        .sleepTimer.observe(
                            settings,
                            SettingsCallbacks(settings, 4)
                        )
                }
            }
            else -> {
                // Null and -1 both mean no timer, so the label is hidden and its text left as is.
                // Any other value, such as 90000, shows the label with AppUtils.formatDuration's
                // rendering of it.
                value as Long?
                settings.binding.tvTimer.isVisible = value != null && value != -1L
                if (value != null && value != -1L) {
                    settings.binding.tvTimer.text = AppUtils.formatDuration(
                        value!!,
                        settings
                    )
                }
            }
        }
    }
}
