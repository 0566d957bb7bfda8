package nt.test.musicplayerx.ui

import nt.test.musicplayerx.host.HostShadows
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import nt.test.musicplayerx.data.db.Queue
import nt.test.musicplayerx.ui.ListsFixture.Companion.io
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.queue.QueueActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J23: the queue screen reorders by drag and removes an item; the service's queue follows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostShadows.Commands::class])
class QueueActivityTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun dragReordersAndRemoveDropsItem() {
        val f = ListsFixture(RuntimeEnvironment.getApplication(), listOf("One", "Two", "Three"))
        val session = HostShadows.sessionOf(f.service).also { HostShadows.session = it }
        io { f.repo.insertQueue(listOf(1L, 2L, 3L).map { Queue(mediaId = it) }) }
        session.onPlayFromMediaId("1", Bundle())
        waitFor { f.service.queue.size == 3 }
        val screen = f.start(QueueActivity::class.java, helpers.ActivityHelper.queueIntent(f.app))
        waitFor { screen.adapter.currentList.size == 3 }
        val shown = { screen.adapter.currentList.map { it.mediaId } }
        val service = { f.service.queue.map { it.mediaId } }

        // A drag of row 1 over row 2, as ItemTouchHelper drives its callback.
        val list = screen.binding.queueList
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(screen.adapter.touchHelper) as ItemTouchHelper.Callback
        val dragged = list.findViewHolderForAdapterPosition(1)!!
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG)
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(2)!!)
        waitFor { dragged.absoluteAdapterPosition == 2 }
        callback.clearView(list, dragged)
        waitFor { service() == listOf(1L, 3L, 2L) }
        assertEquals(listOf(1L, 3L, 2L), shown())

        // "Remove from queue" in the row's options sheet.
        screen.onItemAction(4, screen.adapter.currentList[1], null)
        waitFor { service() == listOf(1L, 2L) }
    }
}
