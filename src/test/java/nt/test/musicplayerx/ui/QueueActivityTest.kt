/*
 * Covers two setups. The first test uses ListsFixture with three songs, fills the queue through
 * the repository and a play command on the session, and then calls the queue screen's
 * ItemTouchHelper callback directly to drag and to remove. The other tests start the app through
 * PlayerStand with four songs played from the first, and work through a row's options sheet. Each
 * result is checked against both the adapter's media ids and the service's queue.
 */
package nt.test.musicplayerx.ui

import nt.test.musicplayerx.host.HostShadows
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import nt.test.musicplayerx.data.db.Queue
import nt.test.musicplayerx.ui.ListsFixture.Companion.io
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.queue.QueueActivity
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.player.PlayerStand
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.ui.ListsFixture.Companion.click
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The queue screen reorders by drag and removes an item; the service's queue follows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostShadows.Commands::class])
class QueueActivityTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun dragReordersAndRemoveDropsItem() {
        val f = ListsFixture(RuntimeEnvironment.getApplication(), listOf("One", "Two", "Three"))
        // The session is kept locally to send the play command, and it is also installed for the
        // app's own use.
        val session = HostShadows.sessionOf(f.service).also { HostShadows.session = it }
        // Queue rows for ids 1 to 3, the fixture's song ids, are stored before the play command.
        io { f.repo.insertQueue(listOf(1L, 2L, 3L).map { Queue(mediaId = it) }) }
        session.onPlayFromMediaId("1", Bundle())
        // The service must hold all three items before the screen opens, so the list has something
        // to show.
        waitFor { f.service.queue.size == 3 }
        val screen = f.start(QueueActivity::class.java, helpers.ActivityHelper.queueIntent(f.app))
        waitFor { screen.adapter.currentList.size == 3 }
        // These lambdas read the current ids on each call, so waitFor sees changes as they happen.
        val shown = { screen.adapter.currentList.map { it.mediaId } }
        val service = { f.service.queue.map { it.mediaId } }

        // A drag of row 1 over row 2, as ItemTouchHelper drives its callback.
        val list = screen.binding.queueList
        // The 100 ms advance lets layout run so that view holders exist for the rows.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // The private mCallback field gives the same callback the helper would call during a real
        // drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(screen.adapter.touchHelper) as ItemTouchHelper.Callback
        // Row 1 holds id 2.
        val dragged = list.findViewHolderForAdapterPosition(1)!!
        // The drag starts on the row's handle, which shows.
        assertNotNull(dragged.itemView.findViewById<android.widget.ImageView>(R.id.iv_dd_handle).drawable)
        // Picked up and let go in place, the row settles back.
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG)
        // The callback draws the row 20 px lower while the row is still being dragged.
        callback.onChildDraw(android.graphics.Canvas(), list, dragged, 0f, 20f, ItemTouchHelper.ACTION_STATE_DRAG, true)
        callback.clearView(list, dragged)
        // clearView must put translationY and elevation back to zero, even though the row never
        // moved.
        assertEquals(listOf(0f, 0f), listOf(dragged.itemView.translationY, dragged.itemView.elevation))
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG)
        // Moving row 1 onto row 2 turns [1, 2, 3] into [1, 3, 2].
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(2)!!)
        waitFor { dragged.absoluteAdapterPosition == 2 }
        // The service's queue is polled only after the drop.
        callback.clearView(list, dragged)
        waitFor { service() == listOf(1L, 3L, 2L) }
        // The adapter shows the same order as the service.
        assertEquals(listOf(1L, 3L, 2L), shown())

        // "Remove from queue" in the row's options sheet.
        screen.onItemAction(4, screen.adapter.currentList[1], null)
        // Action 4 on row 1, which holds id 3, leaves the service with [1, 2].
        waitFor { service() == listOf(1L, 2L) }
    }

    /** The app started with four songs, all played from the first; the queue screen opened. */
    private fun queueScreen(): Pair<MediaPlayerService, QueueActivity> {
        val app = RuntimeEnvironment.getApplication()
        val service = PlayerStand.start(app, 4)
        HostShadows.session = HostShadows.sessionOf(service)
        val home = PlayerStand.home(app)
        PlayerStand.playAll(home, 4)
        waitFor { service.queue.size == 4 }
        // The activity is built directly rather than through ListsFixture.start, so its rows are
        // polled next.
        val screen = org.robolectric.Robolectric.buildActivity(QueueActivity::class.java, helpers.ActivityHelper.queueIntent(app)).setup().get()
        waitFor { screen.adapter.currentList.size == 4 }
        return service to screen
    }

    /** The options sheet of the queue screen's row [position], opened from the row's menu icon. */
    private fun sheet(screen: QueueActivity, position: Int): android.view.View {
        // The menu icon is tapped through click, which waits out the click guard first.
        click(screen.binding.queueList.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.iv_menu))
        // requireView throws if the sheet has not been shown.
        return screen.itemListener.requireView()
    }

    @Test
    @Config(shadows = [HostShadows.Controls::class])
    fun removingTwoSongsInTheirSheetsLeavesTheOthersListed() {
        val (service, screen) = queueScreen()
        // Removing row 1 takes id 2 out, so [1, 2, 3, 4] becomes [1, 3, 4].
        click(sheet(screen, 1).findViewById(R.id.bs_options_remove_from_queue))
        waitFor { screen.adapter.currentList.map { it.mediaId } == listOf(1L, 3L, 4L) }
        // A fresh sheet on row 1 now removes id 3, leaving [1, 4].
        click(sheet(screen, 1).findViewById(R.id.bs_options_remove_from_queue))
        waitFor { screen.adapter.currentList.map { it.mediaId } == listOf(1L, 4L) }
        // The service's queue matches what the screen lists.
        assertEquals(listOf(1L, 4L), service.queue.map { it.mediaId })
    }

    @Test
    @Config(shadows = [HostShadows.Controls::class])
    fun rowSheetsHeartAddsTheSongToTheFavourites() {
        val (_, screen) = queueScreen()
        // Only the sheet's opening is needed here; its heart is reached through itemListener's
        // binding.
        sheet(screen, 2)
        click(screen.itemListener.binding.bsIvFavourite)
        // Playlist 1 must end up holding exactly id 3, the song at row 2.
        waitFor { PlayerStand.off { screen.viewModel.repo.getPlaylistSongs(1L).map { it.mediaId } } == listOf(3L) }
    }
}
