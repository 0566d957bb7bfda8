/*
 * Robolectric checks of static helpers on c_2, run against the real application context. The tests
 * cover a boolean round trip through C0 and d0, and four values read once Remote Config defaults
 * are loaded. They also cover three setter and getter pairs and the list that T builds for a given
 * index.
 */
package com.bumptech.glide

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import musicplayer.mp3player.musicapps.music.audioplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class C2HelpersTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun premiumFlagIsStoredAndRead() {
        // Asserting false before anything is written also fixes the value expected from a fresh
        // application.
        assertFalse(c_2.d0(ctx))
        c_2.C0(ctx, true)
        assertTrue(c_2.d0(ctx))
        c_2.C0(ctx, false)
        assertFalse(c_2.d0(ctx))
    }

    @Test
    fun cadenceComesFromRemoteConfigDefaultsAndCountersPersist() {
        // MusicPlayerApp loads these defaults at start.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        // All four are expected to be 3, with no fetch made, so only the XML defaults can supply
        // them.
        assertEquals(listOf(3, 3, 3, 3), listOf(c_2.M(ctx), c_2.N(ctx), c_2.O(ctx), c_2.Q(ctx)))
        // Each screen keeps its own counter: NowPlaying A/x0, Details B/y0, video C/z0.
        c_2.x0(1, ctx); c_2.y0(2, ctx); c_2.z0(0, ctx)
        // Different values per pair (1, 2, 0) show that each getter reads back only its own
        // setter.
        assertEquals(listOf(1, 2, 0), listOf(c_2.A(ctx), c_2.B(ctx), c_2.C(ctx)))
    }

    @Test
    fun themeListHas22EntriesWithTheChosenOneSelected() {
        // With 3 as the argument, ids must run 0 to 21 in order, exactly entry 3 must be selected,
        // and its colour must be theme_3_colorPrimary.
        val themes = c_2.T(3)
        assertEquals(22, themes.size)
        assertEquals((0..21).toList(), themes.map { it.id })
        assertEquals(listOf(3), themes.filter { it.selected }.map { it.id })
        assertEquals(R.color.theme_3_colorPrimary, themes[3].colorRes)
    }
}
