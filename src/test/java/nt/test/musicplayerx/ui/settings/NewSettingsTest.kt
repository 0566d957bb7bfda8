/*
 * Exercises the Settings screen. Its rows start their screens and toggle preferences, the
 * sleep-timer row shows the time left, and the rate dialog sends low ratings to mail and high
 * ratings to the store page. Most tests use screen, which JUnit builds anew for each test method
 * because each method gets a new instance; the sleep-timer test starts the whole app instead. tap,
 * started and rate build on one another: started and rate both tap first, then read the activity
 * that the tap launched.
 */
package nt.test.musicplayerx.ui.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import app.home.callbacks.ExitDialogFragment
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.equalizer.EqualizerActivity
import nt.test.musicplayerx.ui.language.LanguageActivity
import nt.test.musicplayerx.ui.premium.PremiumActivity
import nt.test.musicplayerx.ui.theme.ThemeCustomizer
import app.media.AppUtils
import org.junit.After
import org.junit.Before
import ui.settings.preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import nt.test.musicplayerx.StartExample
import nt.test.musicplayerx.ui.home.HomeActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewSettingsTest {
    @After
    fun stop() = stopKoin()

    // The click guard's time is kept across tests in one class; each test starts its clock anew.
    @Before
    fun clearClickGuard() { AppUtils.lastClickTime = 0 }

    private val screen = Robolectric.buildActivity(NewSettings::class.java).setup().get()

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun started(view: View): String? {
        tap(view)
        // nextStartedActivity takes the oldest started intent off Robolectric's queue, so each
        // call reports what this tap launched, or null if it launched nothing.
        return shadowOf(screen).nextStartedActivity?.component?.className
    }

    @Test
    fun rowsStartTheirScreensAndChangeTheirPreferences() {
        val b = screen.binding
        assertEquals(ThemeCustomizer::class.java.name, started(b.settingsTheme))
        assertEquals(EqualizerActivity::class.java.name, started(b.clEqualizer))
        assertEquals(LanguageActivity::class.java.name, started(b.clLanguage))
        assertEquals(PremiumActivity::class.java.name, started(b.clRemoveAds))
        assertEquals("3.7", b.valueText.text.toString())

        val prefs = screen.viewModel.repository.preferences
        tap(b.clPauseOnDetach)
        // Each default is the opposite of the expected value, so a preference that was never
        // written fails the check.
        assertFalse(prefs.getBoolean("pauseOnHeadphoneDetach", true))
        tap(b.clLockScreen)
        assertTrue(prefs.getBoolean("showNowPlayingOnLock", false))
    }

    @Test
    fun sleepTimerSetOnItsRowShowsTheTimeLeft() {
        // The app as started, connected to its player service; Settings opened from the home toolbar.
        val home = StartExample.startApp(RuntimeEnvironment.getApplication()) as HomeActivity
        home.binding.toolbar.menu.performIdentifierAction(R.id.menu_home_settings, 0)
        // Settings is built from the intent that the home toolbar's menu action actually started.
        val settings = Robolectric.buildActivity(NewSettings::class.java, shadowOf(home).nextStartedActivity).setup().get()
        tap(settings.binding.clSleepTimer)
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_timer_15))
        // After 3 s of looper time, the 15-minute timer reads 14:5x, for example 14:57.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(settings.binding.tvTimer.isShown)
        assertTrue(settings.binding.tvTimer.text.startsWith("14:5"))
    }

    private fun rate(row: View, stars: Float): Intent {
        tap(row)
        // single() fails if the tap opened no rate dialog, or more than one.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ExitDialogFragment>().single()
        dialog.binding.ratingBar.rating = stars
        tap(dialog.binding.tvRate)
        // Returns the intent that the rate button started, taken off the queue of started
        // activities.
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun twoStarsSendFeedbackMail() {
        // The started intent carries the mail intent in EXTRA_INTENT.
        val mail = rate(screen.binding.clRateOurApp, 2f).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        val intent = rate(screen.binding.clRateOurApp, 5f)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The expected store link is the app_install_link string formatted with this package name.
        assertEquals(screen.getString(R.string.app_install_link, screen.packageName), intent.dataString)
    }
}
