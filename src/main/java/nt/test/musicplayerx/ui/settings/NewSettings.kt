/*
 * Settings activity that inflates its layout, loads stored flags into checkboxes and row
 * visibility, and binds row and checkbox clicks to SettingsActions built with this activity and a
 * number. Those actions, plus SettingsCallbacks on the view model's liveData and on two
 * activity-result launchers, call back into the public members below. The rate and feedback rows
 * share the "isRated" preference: the PlaybackListener methods set it and hide both rows, and
 * onCreate hides them when it is already true.
 */
package nt.test.musicplayerx.ui.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import databinding.SettingsBaseBinding
import contracts.StartActivityContract
import app.base.BaseMediaActivity
import app.home.callbacks.ExitDialogFragment
import app.home.callbacks.PlaybackListener
import helpers.AppUtils
import app.media.ColorUtils
import app.media.DialogHelper
import app.support.ActionClickListener
import java.util.Locale
import musicplayer.mp3player.musicapps.music.audioplayer.R
import ui.settings.PlayerSettingsViewModel
import ui.settings.SettingsActions
import ui.settings.SettingsCallbacks
import ui.settings.preferences

class NewSettings : BaseMediaActivity(), PlaybackListener {

    /**
     * Created on first access, which is in onCreate; NONE skips locking, which holds only while
     * reads stay on the main thread.
     */
    val viewModel: PlayerSettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        app.ui.binders.ViewModelLambda<PlayerSettingsViewModel>(this, 20)()
    }
    /**
     * Assigned in onCreate, so the listener and click methods below must not run before it.
     */
    lateinit var binding: SettingsBaseBinding

    /**
     * Registered as property initializers because AndroidX requires registration before the
     * activity is STARTED.
     */
    val themeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityContract(), SettingsCallbacks(this, 1))
    val overlayPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityContract(), SettingsCallbacks(this, 2))

    /**
     * Picks what onPlaybackPaused does: true opens the app page, false sends a feedback email;
     * written through isEnabling.
     */
    var shouldRequestRating = true
    override fun onPlaybackPaused() {
        if (shouldRequestRating) AppUtils.openAppPage(this) else AppUtils.sendFeedbackEmail(this)
        // Saving isRated and hiding both rows at once makes the screen match what onCreate shows
        // on the next launch.
        viewModel.repository.preferences.putBoolean("isRated", true)
        binding.clRateOurApp.visibility = View.GONE
        binding.clFeedback.visibility = View.GONE
    }

    override fun onPlaybackStopped() {}

    /**
     * Always sends feedback whatever shouldRequestRating holds, then records the same isRated
     * state.
     */
    override fun onTrackEnded() {
        AppUtils.sendFeedbackEmail(this)
        viewModel.repository.preferences.putBoolean("isRated", true)
        binding.clRateOurApp.visibility = View.GONE
        binding.clFeedback.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_new_settings)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title=getString(R.string.settings)

        viewModel.liveData.observe(this, SettingsCallbacks(this,0))
        AppUtils.bindClickSecondary(binding.settingsTheme, SettingsActions(this,7))
        AppUtils.bindClickSecondary(binding.clEqualizer, SettingsActions(this,8))
        AppUtils.bindClickSecondary(binding.clDriveMode, SettingsActions(this,9))
        AppUtils.bindClickSecondary(binding.clSleepTimer, SettingsActions(this,10))
        AppUtils.bindClickSecondary(binding.clLockScreen, SettingsActions(this,11))


        // Defaults when no value is stored: the lock-screen player is off and pause on headphone
        // detach is on.
        binding.cbLockScreen.isChecked = viewModel.repository.preferences.getBoolean("showNowPlayingOnLock", false)
        AppUtils.bindClickSecondary(binding.cbLockScreen,SettingsActions(this,12))

        AppUtils.bindClickSecondary(binding.clPauseOnDetach,SettingsActions(this,13))

        binding.cbPauseOnDetach.isChecked = viewModel.repository.preferences.getBoolean("pauseOnHeadphoneDetach", true)
        AppUtils.bindClickSecondary(binding.cbPauseOnDetach,SettingsActions(this,14))

        // When the stored code matches no languageList entry, the description is hidden rather
        // than left blank.
        val lang = ColorUtils.languageList.find { it.langCode == viewModel.getLanguageCode() }
        if (lang != null) binding.tvLanguageDesc.text = lang.langName else binding.tvLanguageDesc.visibility = View.GONE

        AppUtils.bindClickSecondary(binding.clLanguage,SettingsActions(this,2))
        AppUtils.bindClickSecondary(binding.clRemoveAds, SettingsActions(this,3))
        AppUtils.bindClickSecondary(binding.clPrivacyPolicy,SettingsActions(this,4))

        // A missing isRated key counts as not rated, so both rows show.
        binding.clRateOurApp.visibility = if (viewModel.repository.preferences.getBoolean("isRated", false)) View.GONE else View.VISIBLE
        AppUtils.bindClickSecondary(binding.clRateOurApp,SettingsActions(this,5))

        binding.clFeedback.visibility = if (viewModel.repository.preferences.getBoolean("isRated", false)) View.GONE else View.VISIBLE
        AppUtils.bindClickSecondary(binding.clFeedback,SettingsActions(this,6))

        binding.valueText.text="3.7"

        viewModel.liveData.observe(this,SettingsCallbacks(this,3))

    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the Up arrow enabled in onCreate, handled as Back.
        val isBackBtn = item.itemId == android.R.id.home
        return if (isBackBtn) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the remove-ads row can disappear after returning from
        // another screen.
        if (com.bumptech.glide.c_2.d0(this)) AppUtils.hide(binding.clRemoveAds)
    }

    /**
     * Writes the lock-screen checkbox straight to showNowPlayingOnLock, except on one manufacturer
     * where a checked box with askedPopUpPermission unset shows a permission dialog and writes no
     * preference here.
     */
    fun showLockScreenPermissionDialog() {
        // Locale.ROOT keeps the lowercase comparison independent of the device language.
        val manufacturer = Build.MANUFACTURER.toString().lowercase(Locale.ROOT)
        if (manufacturer == "xiaomi") {
            // MIUI needs its own pop-up permission for the lock screen player; ask once before saving the choice
            if (binding.cbLockScreen.isChecked && !viewModel.repository.preferences.getBoolean("askedPopUpPermission", false)) {
                // Any exception while building the intent or showing the dialog is only printed,
                // and the preference stays unchanged.
                try {
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                        putExtra("extra_pkgname", packageName)
                    }
                    DialogHelper.showGeneralDialog(
                        this, R.string.popup_lock_screen_permission, R.string.popup_lock_screen_permission_desc, R.string.ok, R.string.cancel, true,
                        ActionClickListener(13, this, intent),
                        SettingsActions(this, 0), SettingsActions(this, 1), ColorUtils.toColors(viewModel.getAppTheme())
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                viewModel.repository.preferences.putBoolean("showNowPlayingOnLock", binding.cbLockScreen.isChecked)
            }
        } else {
            viewModel.repository.preferences.putBoolean("showNowPlayingOnLock", binding.cbLockScreen.isChecked)
        }
    }
    /**
     * Shows the rating bottom sheet with rateRequest 1 and this activity as its listener, the
     * PlaybackListener whose methods above record the rating.
     */
    fun showRateDialog(settings: NewSettings) {
        val dialog = ExitDialogFragment().apply {
            rateRequest = 1
            listener = settings
            gradientSettings = ColorUtils.toColors(settings.viewModel.getAppTheme())
        }
        AppUtils.showSafely(dialog, settings.supportFragmentManager, "Rate Us / Feedback Bottom Sheet Dialog")
    }

    /** Names SettingsActions uses: rate (true) or feedback (false) row, then the rating dialog. */
    var isEnabling: Boolean
        get() = shouldRequestRating
        set(value) { shouldRequestRating = value }

    /**
     * Forwards to showRateDialog with this activity.
     */
    fun updateSetting() = showRateDialog(this)

    /**
     * Forwards to showLockScreenPermissionDialog, which reads the current checkbox state.
     */
    fun onPopUpToggled() = showLockScreenPermissionDialog()
}
