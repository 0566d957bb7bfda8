/*
 * Each test seeds named songs, whose ids run 1..n in order, installs the service's session, and
 * opens SelectionActivity. The extras give the preselected row and the playlist that songs are
 * added to. One test deletes two selected songs and checks both the repository and the media store
 * rows. One selects all through the menu and adds them to playlist 1. One deletes a shown song's
 * file and taps its row, which must drop the song from the database and the list.
 */
package nt.test.musicplayerx.ui

import nt.test.musicplayerx.host.HostShadows
import android.content.Intent
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.ListsFixture.Companion.click
import nt.test.musicplayerx.ui.ListsFixture.Companion.clickInDialog
import nt.test.musicplayerx.ui.ListsFixture.Companion.io
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Selection deletes two songs, adds two songs to a playlist, and drops the row of a missing file. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostShadows.Commands::class])
class SelectionActivityTest {
    /**
     * Koin is cleared so the next test's application can start it again.
     */
    @After
    fun stop() = stopKoin()

    /**
     * The session is installed before any screen opens, so the screens find it from the start.
     */
    private fun fixture(vararg songs: String) = ListsFixture(RuntimeEnvironment.getApplication(), songs.toList()).also {
        HostShadows.session = HostShadows.sessionOf(it.service)
    }

    @Test
    fun deletesTwoSelectedSongs() {
        val f = fixture("One", "Two", "Three")
        // The songs tab's long press opens the screen.
        val intent = Intent(f.app, SelectionActivity::class.java).putExtra("preSelectedIndex", 0).putExtra("playlistIdToAddMediaTo", -1L)
        // The intent carries preselected index 0 and playlist id -1.
        val screen = f.start(SelectionActivity::class.java, intent)
        waitFor { screen.adapter.currentList.size == 3 }
        val one = screen.adapter.currentList.first { it.title == "One" }
        // Clearing the selection first removes whatever preselected index 0 chose, so only the two
        // toggled rows count.
        screen.adapter.selectAll(false)
        // Indexes are looked up by title because the adapter's order is not fixed.
        screen.adapter.toggleSelectionAt(screen.adapter.currentList.indexOfFirst { it.title == "Two" })
        screen.adapter.toggleSelectionAt(screen.adapter.currentList.indexOfFirst { it.title == "Three" })
        // The selection count updates after the toggles, so it is polled.
        waitFor { screen.selectedItems.size == 2 }

        click(screen.binding.addView)
        // The dialog's delete button confirms the deletion of both selected songs.
        clickInDialog(screen.getString(R.string.delete))
        waitFor { io { f.repo.getSongs().map { it.title } } == listOf("One") }
        // The provider itself must keep a single audio row, not just the app's database.
        f.app.contentResolver.query(f.audioUri, null, null, null, null)!!.use { assertEquals(1, it.count) }
        // The surviving song keeps the id it had before the deletion.
        assertEquals(one.mediaId, io { f.repo.getSongs().single().mediaId })
    }

    @Test
    fun selectAllAddsSongsToThePlaylist() {
        val f = fixture("One", "Two")
        // Details of playlist 1 opens the song picker for that playlist ("add songs").
        val screen = f.start(SelectionActivity::class.java, helpers.ActivityHelper.songPickerIntent(f.app, -1, 1L))
        waitFor { screen.adapter.currentList.size == 2 }
        // The select menu item marks every listed song.
        shadowOf(screen).clickMenuItem(R.id.menu_selection_select)
        waitFor { screen.selectedItems.size == screen.adapter.currentList.size }
        // The ids are captured before the screen finishes.
        val ids = screen.selectedItems.map { it.mediaId }.toSet()
        // The tap on titleView adds the selection to playlist 1, after which the screen finishes.
        click(screen.binding.titleView)
        waitFor { screen.isFinishing }
        // The fixture numbers "One" and "Two" as ids 1 and 2.
        assertEquals(setOf(1L, 2L), ids)
        // The playlist holds exactly the selected ids.
        assertEquals(ids, io { f.repo.getPlaylistSongs(1L).map { it.mediaId }.toSet() })
    }

    @Test
    fun rowOfMissingFileIsRemoved() {
        val f = fixture("One", "Two")
        // Preselected index -1 leaves the list with nothing chosen, which the final assertion
        // expects.
        val intent = Intent(f.app, SelectionActivity::class.java).putExtra("preSelectedIndex", -1).putExtra("playlistIdToAddMediaTo", -1L)
        val screen = f.start(SelectionActivity::class.java, intent)
        waitFor { screen.adapter.currentList.size == 2 }
        // The file goes away while the list shows it.
        java.io.File(f.app.filesDir, "Music/Two.mp3").delete()
        // The file of song id 2 is already gone when its row is located.
        val index = screen.adapter.currentList.indexOfFirst { it.title == "Two" }
        // The row is scrolled into view so it gets a view holder.
        screen.binding.recyclerView.scrollToPosition(index)
        // The 100 ms advance lets the scrolled row bind.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // A tap on the row whose file no longer exists.
        click(screen.binding.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView)
        // The song leaves the database first, and then the list follows.
        waitFor { io { f.repo.getSongs().map { it.title } } == listOf("One") }
        waitFor { screen.adapter.currentList.map { it.title } == listOf("One") }
        // The tap must not leave the removed row selected.
        assertEquals(0, screen.selectedItems.size)
    }
}
