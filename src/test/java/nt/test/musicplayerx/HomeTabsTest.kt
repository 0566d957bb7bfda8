package nt.test.musicplayerx

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import musicplayer.mp3player.musicapps.music.audioplayer.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home tabs list what the library holds, from the app's own start (StartExample.startApp: two
 * songs of "First Album" by "The Band"). Ignored while MusicPlayerApp and HomeActivity are left out
 * of the build (Robolectric cannot create the manifest's application then); not yet run.
 */
@Ignore("enable when MusicPlayerApp and HomeActivity compile")
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    @After
    fun stop() = stopKoin()

    /** Texts of the rows of the lists shown after [tab] (pager order of RootPagerAdapter) is selected. */
    private fun rows(home: android.app.Activity, tab: Int): List<String> {
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        return StartExample.views(home.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .map { row -> StartExample.views(row).filterIsInstance<TextView>().joinToString(" | ") { it.text } }
    }

    @Test
    fun tabsListTheLibrary() {
        val home = StartExample.startApp(RuntimeEnvironment.getApplication())

        val songs = rows(home, 1)
        assertTrue(songs.toString(), songs.any { "Morning Song" in it } && songs.any { "Evening Song" in it })
        // The four built-in playlists are listed before any the user creates.
        assertTrue(rows(home, 2).toString(), rows(home, 2).size >= 4)
        assertTrue(rows(home, 4).any { "First Album" in it })
        assertTrue(rows(home, 5).any { "The Band" in it })
    }
}
