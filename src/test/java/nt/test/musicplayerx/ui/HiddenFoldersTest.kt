/*
 * Seeds one song, hides its folder through the repository, and opens the hidden-folders screen,
 * which must list exactly that folder. Tapping the row's show button must empty the list.
 * Afterwards the repository still returns the song.
 */
package nt.test.musicplayerx.ui

import nt.test.musicplayerx.host.HostShadows
import androidx.recyclerview.widget.RecyclerView
import app.folder.FolderInfo
import nt.test.musicplayerx.ui.ListsFixture.Companion.click
import nt.test.musicplayerx.ui.ListsFixture.Companion.io
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.folders.hidden.AcHiddenFolders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A hidden folder is unhidden from the hidden-folders screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostShadows.Commands::class])
class HiddenFoldersTest {
    @After
    fun stop() = stopKoin()

    /**
     * The !! fails the test when the row at that position has not been laid out.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun hiddenFolderIsUnhidden() {
        val f = ListsFixture(RuntimeEnvironment.getApplication(), listOf("One"))
        // The single seeded song must carry a folder id, or the !! fails here.
        val folderId = io { f.repo.getSongs().single().folderId!! }
        io { f.repo.hideFolder(folderId) }
        val screen = f.start(AcHiddenFolders::class.java)
        waitFor { screen.adapter.currentList.size == 1 }
        // The row's FolderInfo id matches the hidden folder's id.
        assertEquals(folderId, (screen.adapter.currentList[0] as FolderInfo).id)
        // The row's "show" button.
        click(row(screen.binding.recyclerView, 0).findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_show))
        // Once the folder is unhidden, its row drops out of the list.
        waitFor { screen.adapter.currentList.isEmpty() }
        // After the unhide, getSongs returns the single seeded song.
        assertEquals(1, io { f.repo.getSongs().size })
    }
}
