/*
 * Checks DetailsActivity in album mode: the songs it lists for an album id, the search filter, and
 * reloading when a covered album screen comes back. The first test uses ListsFixture's two songs
 * in album 10. The second starts the app with ListsFixture.library and drives two activity
 * controllers through pause, stop, restart and resume in the order a back navigation uses.
 */
package nt.test.musicplayerx.ui

import android.content.Intent
import app.ui.binders.DetailsItem
import nt.test.musicplayerx.StartExample
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An album's songs, as the albums tab opens DetailsActivity, filtered by the search field. */
@RunWith(RobolectricTestRunner::class)
class DetailsActivityTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun albumSongsAreListedAndFiltered() {
        val f = ListsFixture(RuntimeEnvironment.getApplication(), listOf("Morning Song", "Evening Song"))
        val intent = Intent(f.app, DetailsActivity::class.java).putExtra("detailsRoot", "__ALBUM__")
            .putExtra("detailsTitle", "First Album").putExtra("detailsMediaId", 10L)
        val screen = f.start(DetailsActivity::class.java, intent)
        val titles = { screen.adapter.currentList.map { (it as DetailsItem).title }.sorted() }
        waitFor { titles().size == 2 }
        assertEquals(listOf("Evening Song", "Morning Song"), titles())

        // Clicking the search icon shows the field; the upper-case "MORN" still matches "Morning
        // Song", so the filter ignores case.
        screen.binding.ivSearch.performClick()
        screen.binding.etSearch.setText("MORN")
        waitFor { titles().size == 1 }
        assertEquals(listOf("Morning Song"), titles())
    }

    @Test
    fun albumScreenUnderAnotherAlbumsGetsItsOwnSongs() {
        val app = RuntimeEnvironment.getApplication()
        // Fills the library from ListsFixture.library, whose albums 200 and 201 hold the songs
        // checked below.
        StartExample.startApp(app, { ListsFixture.library(it) })
        // setup() takes each activity through create, start and resume.
        fun album(id: Long) = Robolectric.buildActivity(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java)
            .putExtra("detailsRoot", "__ALBUM__").putExtra("detailsMediaId", id)).setup()
        fun titles(screen: DetailsActivity) = screen.adapter.currentList.map { (it as DetailsItem).title }.sorted()
        val dust = album(200L)
        waitFor { titles(dust.get()) == listOf("Copper Sky", "River Road") }
        // Night Drive's screen opens over it; meanwhile a third Dust Roads song reaches the device.
        val night = album(201L)
        // The first screen is paused and stopped, as when another activity covers it.
        dust.pause().stop()
        waitFor { titles(night.get()) == listOf("Amber Lights", "Blue River") }
        // Added while the first screen is stopped, so it can only appear after that screen resumes
        // and reloads.
        ListsFixture.song(app, "Sand Hill", 0)
        // Back: Dust Roads' screen comes up again and reloads its songs.
        night.pause()
        dust.restart().resume()
        night.stop().destroy()
        waitFor { titles(dust.get()).size == 3 }
        assertEquals(listOf("Copper Sky", "River Road", "Sand Hill"), titles(dust.get()))
    }
}
