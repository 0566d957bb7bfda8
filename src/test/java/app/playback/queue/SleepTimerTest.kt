/*
 * Runs the sleep timer against an in-memory database and a live media session, advancing
 * Robolectric's main-looper clock instead of waiting in real time.
 */
package app.playback.queue

import android.app.Application
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.room.Room
import app.base.PlayerViewModel
import app.media.PreferenceStore
import app.repository.MediaRepository
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.database.PlayerDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The sleep timer started through PlayerViewModel.startSleepTimer: ticks post the remaining time, and
 * when it runs out while an item is current it asks the session to pause and posts -1.
 * (Robolectric's MediaController does not route transport controls to the session, so the pause
 * itself is not observed here.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SleepTimerTest {
    @Test
    fun pausesPlaybackWhenItRunsOut() {
        val app: Application = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, PlayerDatabase::class.java).build()
        val repo = MediaRepository(db.playerDao(), PreferenceStore(app))
        val connection = PlayerServiceConnection(app, repo)
        // The session is made active, and its token gives the service connection the controller it
        // uses for transport controls.
        val session = MediaSessionCompat(app, "test").apply { isActive = true }
        connection.mediaController = MediaControllerCompat(app, session.sessionToken)
        // Setting shuffleState to an item makes an item current, which is the case where the timer
        // asks for a pause and posts -1.
        repo.shuffleState.value = Media(7, "Song")

        // One minute, as the sleep-timer dialog passes it.
        object : PlayerViewModel(connection, repo) {}.startSleepTimer(1)
        // After 30 of the 60 seconds, about 30,000 ms remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // The ticks post the remaining milliseconds into currentMediaId; the window from 29,000 to
        // 31,000 allows for where the ticks fall.
        assertTrue(repo.currentMediaId.value!! in 29_000L..31_000L)
        // Another 31 seconds make 61 in all, past the minute, so the final post of -1 has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(-1L, repo.currentMediaId.value)
        session.release()
        db.close()
    }
}
