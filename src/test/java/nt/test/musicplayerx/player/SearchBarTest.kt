/*
 * Checks the now-playing bar on the audio search screen. After the fixture starts the service and
 * home plays all three songs, the test builds SearchActivity and taps the bar's next, play, queue
 * and back controls. After each tap it polls the service's player or reads the started intent. The
 * local tap moves the looper on a second before each click so the app's tap guard allows it.
 */
package nt.test.musicplayerx.player

import android.app.Application
import android.content.Intent
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.player.PlayerStand.waitFor
import nt.test.musicplayerx.ui.queue.QueueActivity
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The audio search screen's now-playing bar, with the songs playing through the service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionHost::class, SessionHostController::class, SessionHostSession::class])
class SearchBarTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    @Test
    fun barButtonsDoWhatTheyShow() {
        val service = PlayerStand.start(app)
        val home = PlayerStand.home(app)
        PlayerStand.playAll(home)
        waitFor { service.player().isPlaying }
        // Built on its own with a plain intent, while the service keeps playing from home.
        val screen = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        fun tap(id: Int) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); screen.findViewById<android.view.View>(id).performClick() }
        tap(R.id.btn_next)
        waitFor { service.player().currentMediaItem?.mediaId == "2" }
        // Playback is running, so play acts as pause.
        tap(R.id.btn_play)
        waitFor { !service.player().playWhenReady }
        tap(R.id.btn_queue)
        // Only the intent is checked; the queue screen itself is never built.
        assertEquals(QueueActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        tap(R.id.iv_back)
        assertTrue(screen.isFinishing)
    }
}
