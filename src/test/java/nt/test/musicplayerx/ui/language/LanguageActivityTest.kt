package nt.test.musicplayerx.ui.language

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.language.UriConverter
import musicplayer.mp3player.musicapps.music.audioplayer.R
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @After
    fun stop() = stopKoin()

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chosenLanguageBecomesTheAppLocaleAndIsKept() {
        AppUtils.lastClickTime = 0 // the click guard's time outlives a test; each test starts its clock anew
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_language)
        // The first row is the device language (en); each row fills the list, so bring the fourth into view.
        list.scrollToPosition(3)
        shadowOf(Looper.getMainLooper()).idle()
        tap(list.layoutManager!!.findViewByPosition(3)!!)
        tap(screen.findViewById(R.id.btn_continue))

        val chosen = UriConverter.getSavedLocale(screen)!!.language
        assertNotEquals("en", chosen)
        val next = Robolectric.buildActivity(NewSettings::class.java).setup().get()
        assertEquals(chosen, next.resources.configuration.locales[0].language)
        assertEquals(chosen, next.viewModel.getLanguageCode())
    }

    @Test
    fun continueWithoutATapKeepsTheCurrentLanguage() {
        AppUtils.lastClickTime = 0
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // The device language (en) is shown selected; Continue keeps it.
        tap(screen.findViewById(R.id.btn_continue))
        assertEquals("en", UriConverter.getSavedLocale(screen)!!.language)
    }
}
