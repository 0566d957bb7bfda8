/*
 * primary reads colorPrimary from an activity's theme and recycles the TypedArray in a finally
 * block, so the array is released even if the read throws. The test records the primary colour of
 * a new AcWebView, and then has the customizer bind theme 7. After 400 ms of looper time it taps
 * tv_select. A second AcWebView must then show theme_7_colorPrimary, and that colour must differ
 * from the one recorded before.
 */
package nt.test.musicplayerx.ui.theme

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.web.AcWebView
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

/**
 * Applying a theme in the customizer stores it under "appTheme"; the next screen gets it from
 * BaseMediaActivity.onCreate (ColorUtils.themeFromIndex -> setTheme) and shows its colours.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeCustomizerTest {
    @After
    fun stop() = stopKoin()

    private fun primary(activity: Activity): Int {
        val a = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
        // Index 0 is the only requested attribute, and 0 is also the colour returned when the
        // theme leaves it unset.
        try { return a.getColor(0, 0) } finally { a.recycle() }
    }

    @Test
    fun appliedThemeColoursTheNextScreen() {
        val customizer = Robolectric.buildActivity(ThemeCustomizer::class.java).setup().get()
        val before = primary(Robolectric.buildActivity(AcWebView::class.java).setup().get())
        customizer.bindTheme(7) // what a tap on the seventh row does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        customizer.findViewById<View>(R.id.tv_select).performClick()

        val next = Robolectric.buildActivity(AcWebView::class.java).setup().get()
        assertEquals(next.getColor(R.color.theme_7_colorPrimary), primary(next))
        // Without this check, the test would also pass if theme 7's colour had already been in use
        // before Apply.
        assertNotEquals(before, primary(next))
    }
}
