/*
 * Tests deleting a song from an album's details screen. ListsFixture adds two songs to album 10
 * and DetailsActivity is started for that album. Once both rows are listed, the screen's
 * media-action handler is called with option 7 and the dialog is confirmed with the delete button.
 * One test checks that the list row, the repository entry and the provider row all go away. The
 * other removes the provider row first and checks that a not-found toast appears while both rows
 * stay listed.
 */
package nt.test.musicplayerx.ui

import nt.test.musicplayerx.host.HostShadows
import android.content.Intent
import app.ui.binders.DetailsItem
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.ListsFixture.Companion.clickInDialog
import nt.test.musicplayerx.ui.ListsFixture.Companion.io
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** "Delete" on a song in a details list removes the file's row from the list and the library; a file the store does not know is reported not found. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostShadows.Commands::class, HostShadows.Scanner::class])
class DeleteTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun deleteRemovesRow() {
        val f = ListsFixture(RuntimeEnvironment.getApplication(), listOf("Keep", "Gone"))
        // Opens the screen for album 10, which holds both fixture songs.
        val intent = Intent(f.app, DetailsActivity::class.java).putExtra("detailsRoot", "__ALBUM__").putExtra("detailsMediaId", 10L)
        val screen = f.start(DetailsActivity::class.java, intent)
        waitFor { screen.adapter.currentList.size == 2 }
        // Option 7 of the song's options sheet, then the confirmation.
        screen.onMediaAction(7, io { f.repo.getSongs().first { it.title == "Gone" } }, null)
        clickInDialog(screen.getString(R.string.delete))
        waitFor { screen.adapter.currentList.map { (it as DetailsItem).title } == listOf("Keep") }
        waitFor { io { f.repo.getSongs().map { it.title } } == listOf("Keep") }
        // One row remains in the provider's audio table.
        f.app.contentResolver.query(f.audioUri, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }

    @Test
    fun fileUnknownToTheMediaStoreIsNotFound() {
        val f = ListsFixture(RuntimeEnvironment.getApplication(), listOf("Keep", "Gone"))
        val intent = Intent(f.app, DetailsActivity::class.java).putExtra("detailsRoot", "__ALBUM__").putExtra("detailsMediaId", 10L)
        val screen = f.start(DetailsActivity::class.java, intent)
        waitFor { screen.adapter.currentList.size == 2 }
        // The store no longer knows the file, so its scan gives no uri.
        f.app.contentResolver.delete(f.audioUri, "title = ?", arrayOf("Gone"))
        screen.onMediaAction(7, io { f.repo.getSongs().first { it.title == "Gone" } }, null)
        clickInDialog(screen.getString(R.string.delete))
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.file_not_found) }
        // Both rows stay listed after the failed delete.
        assertEquals(2, screen.adapter.currentList.size)
    }
}
