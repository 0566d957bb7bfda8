/*
 * Drives the language picker through Robolectric. A tapped row followed by Continue saves a locale
 * that screens created afterwards apply. After the restart, the home tabs and the Settings title
 * appear in the chosen language. Continue with no tap keeps the device language. Every tap goes
 * through tap, and each test resets AppUtils.lastClickTime before its first tap so an earlier
 * test's clicks do not block it. stopKoin after each test clears Koin's global context.
 */
package nt.test.musicplayerx.ui.language

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageAdapter
import app.language.UriConverter
import com.google.android.material.tabs.TabLayout
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.StartExample
import nt.test.musicplayerx.player.PlayerStand
import nt.test.musicplayerx.ui.home.HomeActivity
import nt.test.musicplayerx.ui.launcher.LauncherActivity
import nt.test.musicplayerx.ui.settings.NewSettings
import app.media.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @After
    fun stop() = stopKoin()

    /**
     * Letting 800 ms of main-looper time pass first moves the clock past the click guard's window.
     * The idle() after the click runs the work the click posted, such as starting the next screen.
     */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chosenLanguageBecomesTheAppLocaleAndIsKept() {
        AppUtils.lastClickTime = 0 // the click guard's time outlives a test; each test starts its clock anew
        // setup() drives the activity through create, start and resume, so its list is bound
        // before it is read.
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_language)
        // The first row is the device language (en); each row fills the list, so bring the fourth into view.
        list.scrollToPosition(3)
        // The list is laid out after the scroll; without this, findViewByPosition(3) returns null
        // and the !! below fails.
        shadowOf(Looper.getMainLooper()).idle()
        tap(list.layoutManager!!.findViewByPosition(3)!!)
        tap(screen.findViewById(R.id.btn_continue))

        // Reads the locale that Continue saved. assertNotEquals proves the fourth row really held
        // a language other than the device's en.
        val chosen = UriConverter.getSavedLocale(screen)!!.language
        assertNotEquals("en", chosen)
        // A NewSettings built after the save shows that a newly created screen picks up the saved
        // language in two places: its resources' configuration and its view model.
        val next = Robolectric.buildActivity(NewSettings::class.java).setup().get()
        assertEquals(chosen, next.resources.configuration.locales[0].language)
        assertEquals(chosen, next.viewModel.getLanguageCode())
    }

    @Test
    fun chosenLanguagesShowTheHomeTabsAndSettingsInThem() {
        AppUtils.lastClickTime = 0
        val app = RuntimeEnvironment.getApplication()
        val home = StartExample.startApp(app) as HomeActivity
        // performIdentifierAction runs the toolbar's Settings item as a tap on it would.
        home.binding.toolbar.menu.performIdentifierAction(R.id.menu_home_settings, 0)
        var settings = PlayerStand.next(home, NewSettings::class.java)
        // "iw" is a legacy code: the app saves it as "he", and Android looks it up in values-iw.
        for ((name, tabs, title) in listOf(
            Triple("Español", "Vídeos Canciones Listas Carpetas Álbumes Artistas Géneros", "Ajustes"),
            Triple("עברית", "סרטונים שירים פלייליסטים תיקיות אלבומים אומנים ז'אנרים", "הגדרות"))) {
            tap(settings.binding.clLanguage)
            val screen = PlayerStand.next(settings, LanguageActivity::class.java)
            val list = screen.findViewById<RecyclerView>(R.id.rv_language)
            // The row is looked up by the language's own name, so the test does not rely on the
            // adapter's order.
            val row = (list.adapter as LanguageAdapter).languages.indexOfFirst { it.langName == name }
            list.scrollToPosition(row)
            shadowOf(Looper.getMainLooper()).idle()
            tap(list.layoutManager!!.findViewByPosition(row)!!)
            tap(screen.findViewById(R.id.btn_continue))
            // Continue restarts the app from its launcher.
            assertEquals(LauncherActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
            val restarted = PlayerStand.home(app)
            val tabLayout = restarted.findViewById<TabLayout>(R.id.tabLayout)
            // Tab titles are joined with single spaces in tab order, so the expected string for
            // Spanish begins "Vídeos Canciones".
            assertEquals(tabs, (0 until tabLayout.tabCount).joinToString(" ") { tabLayout.getTabAt(it)!!.text!! })
            restarted.binding.toolbar.menu.performIdentifierAction(R.id.menu_home_settings, 0)
            // settings is reassigned, so the next round taps the language row on the Settings
            // screen opened in the new language.
            settings = PlayerStand.next(restarted, NewSettings::class.java)
            assertEquals(title, settings.binding.toolbar.title.toString())
            // The language row's description shows the chosen language by its own name, for
            // example Español.
            assertEquals(name, settings.binding.tvLanguageDesc.text.toString())
        }
    }

    @Test
    fun continueWithoutATapKeepsTheCurrentLanguage() {
        AppUtils.lastClickTime = 0
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // The device language (en) is shown selected; Continue keeps it.
        tap(screen.findViewById(R.id.btn_continue))
        // Nothing was tapped, so the saved locale is the one shown selected at start.
        assertEquals("en", UriConverter.getSavedLocale(screen)!!.language)
    }
}
