package nt.test.musicplayerx.ui

import android.content.Intent
import app.ui.binders.DetailsItem
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J13: an album's songs, as the albums tab opens DetailsActivity, filtered by the search field. */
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

        screen.binding.ivSearch.performClick()
        screen.binding.etSearch.setText("MORN")
        waitFor { titles().size == 1 }
        assertEquals(listOf("Morning Song"), titles())
    }
}
