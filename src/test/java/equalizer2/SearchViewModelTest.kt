/*
 * Builds the real repository stack over an in-memory Room database and a PreferenceStore, then
 * constructs SearchViewModel twice and reads the static Settings object after each construction.
 * The first construction runs with nothing saved. The second runs after a Gson-serialised
 * EqualizerModel is stored under "equalizerModel", and its fields must then appear in Settings.
 * Because Settings is static, every assertion reads whatever the most recent construction left
 * there.
 */
package equalizer2

import android.app.Application
import androidx.room.Room
import app.media.PreferenceStore
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import com.google.gson.Gson
import nt.test.musicplayerx.data.equalizer.EqualizerModel
import nt.test.musicplayerx.data.equalizer.Settings
import nt.test.musicplayerx.database.PlayerDatabase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Reopening the equalizer: its view model puts the settings saved as "equalizerModel" back into
 * Settings; with nothing saved it starts from the defaults (off, bass 52, no preset).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {
    @Test
    fun restoresTheSavedEqualizerSettings() {
        val app: Application = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets queries made during construction run on the test thread
        // without Room's main-thread check throwing.
        val db = Room.inMemoryDatabaseBuilder(app, PlayerDatabase::class.java).allowMainThreadQueries().build()
        val prefs = PreferenceStore(app)
        val repo = MediaRepository(db.playerDao(), prefs)
        val connection = PlayerServiceConnection(app, repo)

        // Constructed only for its effect on Settings; the instance is discarded.
        SearchViewModel(connection, repo)
        assertFalse(Settings.isEqualizerEnabled)
        assertEquals(52.toShort(), Settings.bassStrength)
        assertEquals(0, Settings.presetPos)

        val saved = EqualizerModel().apply {
            isEqualizerEnabled = true
            presetPos = 3
            reverbPreset = 2
            // Settings holds bass strength and reverb preset as Short, hence the toShort() in the
            // assertions; 500 and 2 both fit that range.
            bassStrength = 500
            // Five band positions, one of them negative, so the assertions show that signed values
            // come back in their order.
            seekbarPos = intArrayOf(300, 0, -150, 0, 600)
        }
        prefs.putString("equalizerModel", Gson().toJson(saved))
        SearchViewModel(connection, repo)
        assertTrue(Settings.isEqualizerEnabled)
        assertEquals(3, Settings.presetPos)
        assertEquals(2.toShort(), Settings.reverbPreset)
        assertEquals(500.toShort(), Settings.bassStrength)
        assertArrayEquals(intArrayOf(300, 0, -150, 0, 600), Settings.seekbarPos)
        // The parsed model is also kept on Settings, so its presetPos is checked there as well.
        assertEquals(3, Settings.equalizerModel?.presetPos)
        // Closes the in-memory database so its connection does not outlive the test.
        db.close()
    }
}
