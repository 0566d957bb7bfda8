/*
 * Seeds one song "Old Title" (id 1) and opens MetadataEditor on it. A whitespace-only title must
 * be rejected with the title error while the screen stays open. Then a new title and artist are
 * saved, and the repository's single song must carry both while its album stays as seeded.
 */
package nt.test.musicplayerx.ui

import android.content.Intent
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.ListsFixture.Companion.click
import nt.test.musicplayerx.ui.ListsFixture.Companion.io
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.editor.MetadataEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tag editor refuses an empty title, then saves a new title and artist to the app's database. */
@RunWith(RobolectricTestRunner::class)
class MetadataEditorTest {
    /**
     * Koin is cleared so the next test's application can start it again.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun savesTitleAndArtistAndRefusesEmptyTitle() {
        val f = ListsFixture(RuntimeEnvironment.getApplication(), listOf("Old Title"))
        // As BaseMediaActivity.openMetadataEditor builds it.
        val screen = f.start(MetadataEditor::class.java, Intent(f.app, MetadataEditor::class.java).putExtra("mediaIdForEditor", 1L))
        // The title field is polled until it shows the seeded song's title.
        waitFor { screen.binding.tietTitle.text.toString() == "Old Title" }

        // The title is two spaces rather than an empty string, so the check covers titles that are
        // blank after trimming.
        screen.binding.tietTitle.setText("  ")
        click(screen.binding.tvUpdate)
        // The error text is read from the TextInputLayout, not from the field itself.
        assertEquals(screen.getString(R.string.title_cant_be_empty), screen.binding.tilTitle.error)
        // A refused save leaves the editor open.
        assertFalse(screen.isFinishing)

        screen.binding.tietTitle.setText("New Title")
        screen.binding.tietArtist.setText("New Artist")
        click(screen.binding.tvUpdate)
        // The screen finishing is the signal that the save completed, so the repository is read
        // only afterwards.
        waitFor { screen.isFinishing }
        val song = io { f.repo.getSongs().single() }
        assertEquals("New Title", song.title)
        assertEquals("New Artist", song.artist)
        // The album was not edited, so it keeps the fixture's "First Album".
        assertEquals("First Album", song.album)
    }
}
