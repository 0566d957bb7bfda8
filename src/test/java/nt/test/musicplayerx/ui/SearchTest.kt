package nt.test.musicplayerx.ui

import android.view.View
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import nt.test.musicplayerx.ui.search.video.AcVideoSearch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J16, J17: the search screens find items by part of the title and show the empty state for none. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun audioSearchFindsByPartOfTitle() {
        val f = ListsFixture(RuntimeEnvironment.getApplication(), listOf("Morning Song", "Evening Song", "Night Tune"))
        val screen = f.start(SearchActivity::class.java)
        waitFor { screen.mediaList.size == 3 }
        screen.binding.searchView.setQuery("song", false)
        waitFor { screen.mediaAdapter.currentList.size == 2 }
        assertEquals(listOf("Evening Song", "Morning Song"), screen.mediaAdapter.currentList.map { it.title }.sorted())
        screen.binding.searchView.setQuery("xyz", false)
        waitFor { screen.binding.noMediaInclude.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.binding.resultsList.visibility)
    }

    @Test
    fun videoSearchFindsByPartOfTitle() {
        val f = ListsFixture(RuntimeEnvironment.getApplication(), emptyList(), listOf("Holiday Clip", "Birthday Clip", "Concert"))
        val screen = f.start(AcVideoSearch::class.java)
        waitFor { screen.mediaResults.size == 3 }
        screen.binding.searchView.setQuery("DAY", false)
        waitFor { screen.adapter.currentList.size == 2 }
        assertEquals(listOf("Birthday Clip", "Holiday Clip"), screen.adapter.currentList.map { (it as Media).title }.sorted())
        screen.binding.searchView.setQuery("xyz", false)
        waitFor { screen.binding.noMediaLayout.root.visibility == View.VISIBLE }
    }
}
