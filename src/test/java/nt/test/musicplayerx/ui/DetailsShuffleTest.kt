/*
 * Tests the shuffle button of an album's DetailsActivity against a running playback service.
 * PlayerStand starts the service with two songs and opens a home screen, and the SessionHost
 * shadows carry the controller's calls to the session. After the click, the test polls until the
 * player has a current item. It then checks that the item is one of the two songs, that shuffle is
 * on, that the queue holds both songs and that the stored repeat-shuffle preference equals 3.
 */
package nt.test.musicplayerx.ui

import android.content.Intent
import nt.test.musicplayerx.player.PlayerStand
import nt.test.musicplayerx.player.SessionHost
import nt.test.musicplayerx.player.SessionHostController
import nt.test.musicplayerx.player.SessionHostSession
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The details screen's shuffle queues the album's songs and plays one of them in shuffle mode. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionHost::class, SessionHostController::class, SessionHostSession::class])
class DetailsShuffleTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun shuffleQueuesAndPlaysTheAlbumShuffled() {
        val app = RuntimeEnvironment.getApplication()
        val service = PlayerStand.start(app, 2)
        val home = PlayerStand.home(app)
        val intent = Intent(app, DetailsActivity::class.java).putExtra("detailsRoot", "__ALBUM__").putExtra("detailsMediaId", 10L)
        val screen = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        waitFor { screen.adapter.currentList.size == 2 }
        click(screen.binding.vShuffleAcd)
        waitFor { service.player().currentMediaItem != null }
        // Which song plays first is random, so only membership is checked.
        assertTrue(service.player().currentMediaItem!!.mediaId in listOf("1", "2"))
        assertTrue(service.player().shuffleModeEnabled)
        // Sorted, so only the set of queued songs is compared, not their order.
        assertEquals(listOf(1L, 2L), io { home.viewModel.repo.getQueueSongs().map { it.mediaId }.sorted() })
        assertEquals(3, home.viewModel.repo.tinyDb.getInt("repeatShuffleMode", 0))
    }
}
