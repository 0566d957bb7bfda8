package nt.test.musicplayerx.ui

import nt.test.musicplayerx.host.HostShadows
import android.content.Intent
import nt.test.musicplayerx.ui.ListsFixture.Companion.click
import nt.test.musicplayerx.ui.ListsFixture.Companion.io
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J13 (J21): the details screen's shuffle queues the album's songs and plays one of them in shuffle mode. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostShadows.Commands::class, HostShadows.Controls::class])
class DetailsShuffleTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun shuffleQueuesAndPlaysTheAlbum() {
        val f = ListsFixture(RuntimeEnvironment.getApplication(), listOf("Morning Song", "Evening Song"))
        val intent = Intent(f.app, DetailsActivity::class.java).putExtra("detailsRoot", "__ALBUM__").putExtra("detailsMediaId", 10L)
        val screen = f.start(DetailsActivity::class.java, intent)
        waitFor { screen.adapter.currentList.size == 2 }
        click(screen.binding.vShuffleAcd)
        waitFor { f.service.player().currentMediaItem != null }
        assertTrue(f.service.player().currentMediaItem!!.mediaId in listOf("1", "2"))
        assertEquals(listOf(1L, 2L), io { f.repo.getQueueSongs().map { it.mediaId }.sorted() })
        assertEquals(3, f.repo.tinyDb.getInt("repeatShuffleMode", 0))
    }
}
