package app.media

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import musicplayer.mp3player.musicapps.music.audioplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Applies the theme stored under "appTheme" as BaseMediaActivity.onCreate does (index -> ThemeState
 * -> setTheme; ColorUtils.themeForIndex maps 1..21 to THEME_n) and reads the colours the code
 * resolves from the theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeStateTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun themedContextFor(storedIndex: Int): Context {
        val store = PreferenceStore(app)
        store.putInt2("appTheme", storedIndex)
        val theme = ThemeState.values()[store.getInt("appTheme", 0)]
        return ContextThemeWrapper(app, theme.styleResId)
    }

    private fun colors(context: Context): List<Int> {
        val a = context.obtainStyledAttributes(
            intArrayOf(android.R.attr.colorPrimary, R.attr.colorSecondary, android.R.attr.colorControlActivated)
        )
        try {
            return (0..2).map { a.getColor(it, 0) }
        } finally {
            a.recycle()
        }
    }

    @Test
    fun twoStoredThemesGiveTheirOwnPaletteColours() {
        val first = colors(themedContextFor(0))
        val second = colors(themedContextFor(7))

        assertEquals(app.getColor(R.color.colorPrimary), first[0])
        assertEquals(app.getColor(R.color.theme_7_colorPrimary), second[0])
        assertEquals(second[0], second[2])
        assertNotEquals(first[0], second[0])
        assertNotEquals(first[1], second[1])
    }
}
