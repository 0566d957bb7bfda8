/*
 * Starts the whole app through StartExample.startApp, with extra files inserted by the onDevice
 * hook, and selects a home tab. It then fires the toolbar's search item and checks which search
 * activity it started, and builds that activity from the same intent. Queries are typed without
 * submitting. A partial title match must list only the matching items, and a query that matches
 * nothing must show the empty layout.
 */
package nt.test.musicplayerx.ui

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.google.android.material.tabs.TabLayout
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.StartExample
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.home.HomeActivity
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import nt.test.musicplayerx.ui.search.video.AcVideoSearch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home toolbar's search (video search on the Videos tab, audio search on the others)
 * finds items by part of the title and shows the empty state for none.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Koin is cleared so the next test's application can start it again.
     */
    @After
    fun stop() = stopKoin()

    /** A file of [path] on the device, in the media store's [table]. */
    private fun insert(app: Application, table: Uri, path: String) = app.contentResolver.insert(table, ContentValues().apply {
        // The title is the file name without folder or extension: "Music/Night Tune.mp3" gives
        // "Night Tune".
        put(MediaStore.MediaColumns.TITLE, path.substringAfterLast('/').substringBefore('.')); put(MediaStore.MediaColumns.DATA, StartExample.deviceFile(path))
        put(MediaStore.MediaColumns.SIZE, 10L); put(MediaStore.MediaColumns.DURATION, 5000L); put(MediaStore.MediaColumns.DATE_MODIFIED, 1L)
        // The MIME type follows the extension: ".mp4" is treated as video and anything else as
        // audio.
        put(MediaStore.MediaColumns.RESOLUTION, "640x480"); put(MediaStore.MediaColumns.MIME_TYPE, if (path.endsWith(".mp4")) "video/mp4" else "audio/mpeg")
    })

    /** From the app's start, with what [onDevice] adds: the screen the home toolbar's search opens on home tab [tab]. */
    private fun <T : Activity> searchFromHome(cls: Class<T>, tab: Int, onDevice: (Application) -> Unit): T {
        val home = StartExample.startApp(RuntimeEnvironment.getApplication(), onDevice) as HomeActivity
        // The tab is selected first because the search item opens a different screen depending on
        // the tab.
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        // Idling applies the tab change before the menu action runs.
        shadowOf(Looper.getMainLooper()).idle()
        home.binding.toolbar.menu.performIdentifierAction(R.id.menu_home_search, 0)
        // nextStartedActivity takes the intent the home screen started; a null result fails the
        // assert below.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(cls.name, opened?.component?.className)
        // The screen is built from the recorded intent, so any extras the home screen set are
        // kept.
        return Robolectric.buildActivity(cls, opened).setup().get()
    }

    @Test
    fun audioSearchFindsByPartOfTitle() {
        val screen = searchFromHome(SearchActivity::class.java, 1) { insert(it, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/Night Tune.mp3") }
        // The screen reloads the library as it resumes, and the service answers the reload again:
        // that answer (on the service's own threads) comes in before the typing, not after it.
        waitFor { screen.mediaList.size == 3 && !screen.viewModel.refreshing }
        // This pumps the looper about half a second longer so late reload results settle before
        // the query.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // With submit set to false, the list filters as if the text had been typed.
        screen.binding.searchView.setQuery("song", false)
        // "song" matches "Evening Song" and "Morning Song" but not "Night Tune", which shows that
        // matching ignores case.
        waitFor { screen.mediaAdapter.currentList.size == 2 }
        assertEquals(listOf("Evening Song", "Morning Song"), screen.mediaAdapter.currentList.map { it.title }.sorted())
        screen.binding.searchView.setQuery("xyz", false)
        // "xyz" matches nothing, so the empty-state layout appears.
        waitFor { screen.binding.noMediaInclude.root.visibility == View.VISIBLE }
        // The results list is hidden rather than left empty.
        assertEquals(View.GONE, screen.binding.resultsList.visibility)
    }

    @Test
    fun videoSearchFindsByPartOfTitle() {
        // Tab 0 is the Videos tab, so search opens the video screen.
        val screen = searchFromHome(AcVideoSearch::class.java, 0) { app ->
            listOf("Holiday Clip", "Birthday Clip", "Concert").forEach { insert(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/$it.mp4") }
        }
        waitFor { screen.mediaResults.size == 3 }
        // "DAY" matches "Holiday Clip" and "Birthday Clip" but not "Concert", again ignoring case.
        screen.binding.searchView.setQuery("DAY", false)
        waitFor { screen.adapter.currentList.size == 2 }
        assertEquals(listOf("Birthday Clip", "Holiday Clip"), screen.adapter.currentList.map { (it as Media).title }.sorted())
        screen.binding.searchView.setQuery("xyz", false)
        // A query with no matches brings up the video screen's empty-state layout.
        waitFor { screen.binding.noMediaLayout.root.visibility == View.VISIBLE }
    }
}
