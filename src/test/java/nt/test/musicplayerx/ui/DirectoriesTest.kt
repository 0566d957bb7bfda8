/*
 * Walks the directory browser. ListsFixture places two songs under the storage volume root, which
 * is derived from the first external files directory, and a text file plus readable audio data are
 * written into that root's Music folder. AcDirectories is then opened. The test clicks the volume
 * row, then Music, checks that only the two .mp3 files are listed, and clicks One.mp3, polling
 * until the service's player plays media id 1. After three more seconds of looper time, the same
 * item must still be current.
 */
package nt.test.musicplayerx.ui

import nt.test.musicplayerx.host.HostShadows
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import nt.test.musicplayerx.ui.ListsFixture.Companion.click
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import org.junit.After
import nt.test.musicplayerx.player.PlayerStand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Browse storage directories, list a folder and play an audio file found there. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostShadows.Commands::class, HostShadows.Controls::class])
class DirectoriesTest {
    @After
    fun stop() = stopKoin()

    /**
     * Scrolls the row into view and advances the main looper by 100 ms so the RecyclerView lays it
     * out; the !! fails if the row still has no view holder.
     */
    private fun row(list: RecyclerView, position: Int): android.view.View {
        // The list lays out on the next frame after its rows arrive (scrolled to the row).
        list.scrollToPosition(position)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun directoriesListFolderAndPlayAudioFile() {
        val app = RuntimeEnvironment.getApplication()
        // The screen's top level is the storage volume of the app's external files directory.
        val volume = File(ContextCompat.getExternalFilesDirs(app, null)[0].path.split("/Android")[0])
        val f = ListsFixture(app, listOf("One", "Two"), root = volume)
        // notes.txt must not be listed, because the check below expects only .mp3 names.
        File(volume, "Music/notes.txt").writeText("not audio")
        // Playable files: a file the player cannot read is passed over to the next (onPlayerError).
        for (t in listOf("One", "Two")) PlayerStand.wav(File(volume, "Music/$t.mp3").apply { delete() })
        val screen = f.start(AcDirectories::class.java, android.content.Intent(app, AcDirectories::class.java))
        val names = { screen.adapter.currentList.map { it.name } }
        waitFor { names() == listOf(volume.name) }
        click(row(screen.binding.rvDirectories, 0))
        waitFor { names().contains("Music") }
        click(row(screen.binding.rvDirectories, names().indexOf("Music")))
        // Waits until the folder shows exactly two names, all ending in .mp3.
        waitFor { names().size == 2 && names().all { it.endsWith(".mp3") } }
        assertEquals(listOf("One.mp3", "Two.mp3"), names().sorted())

        click(row(screen.binding.rvDirectories, names().indexOf("One.mp3")))
        waitFor { f.service.player().currentMediaItem?.mediaId == "1" && f.service.player().isPlaying }
        // The first file of the folder is the one that plays, and it stays.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals("1", f.service.player().currentMediaItem?.mediaId)
    }
}
