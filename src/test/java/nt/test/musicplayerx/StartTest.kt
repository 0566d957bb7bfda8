package nt.test.musicplayerx

import android.app.Activity
import android.view.View
import com.google.android.material.tabs.TabLayout
import musicplayer.mp3player.musicapps.music.audioplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun launcherReachesHomeWithItsTabs() {
        val home = StartExample.startApp(RuntimeEnvironment.getApplication())
        assertEquals("nt.test.musicplayerx.ui.home.HomeActivity", home.javaClass.name)
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(
            listOf("Videos", "Songs", "Playlists", "Folders", "Albums", "Artists", "Genres"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() }
        )
    }

    @Test
    fun homeAsksForMissingPermissions() {
        @Suppress("UNCHECKED_CAST")
        val home = Class.forName("nt.test.musicplayerx.ui.home.HomeActivity") as Class<Activity>
        Robolectric.buildActivity(home).setup()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.tv_privacy_policy))
    }
}
