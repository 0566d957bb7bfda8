/*
 * Checks the app's start-up paths under Robolectric: the launcher reaching home with its seven
 * tabs, the last queue and song restored paused, a paused position surviving a restart, a song
 * change resetting that position, and the permission dialog with its links. Tests build the app
 * through StartExample or PlayerStand, drive it with clicks and looper idling, and read the player
 * of the media service. Koin and the click guard's time are static, so they are reset around every
 * test. The shadows named in Config stand in for framework media plumbing where calls have to
 * travel between controller and session.
 */
package nt.test.musicplayerx

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.util.concurrent.TimeUnit
import nt.test.musicplayerx.host.HostShadows
import nt.test.musicplayerx.player.PlayerStand
import nt.test.musicplayerx.player.SessionHost
import nt.test.musicplayerx.player.SessionHostController
import nt.test.musicplayerx.player.SessionHostSession
import nt.test.musicplayerx.ui.home.HomeActivity
import nt.test.musicplayerx.service.MediaPlayerService
import org.robolectric.annotation.Config
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import android.view.View
import com.google.android.material.tabs.TabLayout
import musicplayer.mp3player.musicapps.music.audioplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun stop() = stopKoin()

    /** The click guard's time outlives a test, while each test's clock starts again. */
    @org.junit.Before
    fun clickGuard() { app.media.AppUtils.lastClickTime = 0 }

    @Test
    fun launcherReachesHomeWithItsTabs() {
        // Goes through the full launch path, custom commands carried to the session included.
        val home = StartExample.startApp(RuntimeEnvironment.getApplication())
        assertEquals("nt.test.musicplayerx.ui.home.HomeActivity", home.javaClass.name)
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // Compared as a list, so both the labels and their order must match.
        assertEquals(
            listOf("Videos", "Songs", "Playlists", "Folders", "Albums", "Artists", "Genres"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() }
        )
    }

    @Test
    @Config(shadows = [HostShadows.Commands::class])
    fun launcherResumesTheLastPlayedSongPaused() {
        val host = RuntimeEnvironment.getApplication()
        val service = PlayerStand.start(host)
        // Must be set before home starts, since the Commands shadow sends every custom command to
        // this callback.
        HostShadows.session = HostShadows.sessionOf(service)
        // The last session left its queue and the song it played last.
        val repo = org.koin.core.context.GlobalContext.get().get<app.repository.MediaRepository>()
        // Three queue rows, media ids 1 to 3, stored through the repository before home opens.
        PlayerStand.off { repo.insertQueue((1L..3L).map { nt.test.musicplayerx.data.db.Queue(mediaId = it) }) }
        // Song 2 is marked last played, so the restored player should sit on the middle of the
        // queue, not its first item.
        app.media.PreferenceStore(host).putString("lastPlayed", "2")
        PlayerStand.home(host)
        // Once the current item is song 2, playWhenReady false shows it came back without playback
        // starting.
        PlayerStand.waitFor { service.player().currentMediaItem?.mediaId == "2" }
        assertFalse(service.player().playWhenReady)
    }

    /** From the start, the songs played from home, and paused with its play button after 20 s. */
    private fun playedAndPausedAfter20Seconds(): Pair<MediaPlayerService, HomeActivity> {
        val service = PlayerStand.start(RuntimeEnvironment.getApplication())
        val home = PlayerStand.home(RuntimeEnvironment.getApplication())
        PlayerStand.playAll(home)
        PlayerStand.waitFor { service.player().isPlaying }
        // Advances the main looper's clock by 20 s of posted work.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS)
        // The player's own thread takes the 20 s the clock jumped before the pause reads its position.
        Thread.sleep(300)
        // A click while playing pauses; the guard reset before the test keeps this click from
        // being dropped.
        home.findViewById<View>(R.id.btn_play).performClick()
        PlayerStand.waitFor { !service.player().isPlaying }
        return service to home
    }

    /** The app closed (its service ends) and its process started again, up to home; the new service. */
    private fun restart(service: MediaPlayerService): MediaPlayerService {
        val host = RuntimeEnvironment.getApplication()
        // Ends the old service and Koin as a closing process would, then runs onCreate again on
        // the same application object.
        service.onDestroy()
        stopKoin()
        host.onCreate()
        val again = PlayerStand.service(host)
        PlayerStand.home(host)
        return again
    }

    @Test
    @Config(shadows = [SessionHost::class, SessionHostController::class, SessionHostSession::class])
    fun restartResumesTheSongWhereItWasPaused() {
        val (service, _) = playedAndPausedAfter20Seconds()
        // Read after the pause, so it holds still; over 5 s shows the 20 s jump reached the
        // player.
        val paused = service.player().currentPosition
        assertTrue(paused > 5_000)
        val again = restart(service)
        PlayerStand.waitFor { again.player().currentMediaItem?.mediaId == "1" }
        // Positions are compared as doubles to use the delta form: within 500 ms, so 20 100
        // against 20 400 passes.
        assertEquals(paused.toDouble(), again.player().currentPosition.toDouble(), 500.0)
        assertFalse(again.player().playWhenReady)
    }

    @Test
    @Config(shadows = [SessionHost::class, SessionHostController::class, SessionHostSession::class])
    fun restartAfterASongChangeStartsThatSongAtItsStart() {
        val (service, home) = playedAndPausedAfter20Seconds()
        // The next song, with no pause on it, is the one the app ends on.
        home.findViewById<View>(R.id.btn_next).performClick()
        // The skip must have reached song 2 before the service closes, or the restart would see
        // the old song.
        PlayerStand.waitFor { service.player().currentMediaItem?.mediaId == "2" }
        val again = restart(service)
        PlayerStand.waitFor { again.player().currentMediaItem?.mediaId == "2" }
        // With no pause on song 2, the new player starts it at 0, give or take 500 ms.
        assertEquals(0.0, again.player().currentPosition.toDouble(), 500.0)
    }

    @Test
    fun homeAsksForMissingPermissions() {
        // Built directly, without StartExample, so no permissions are granted and no songs exist.
        @Suppress("UNCHECKED_CAST")
        val home = Class.forName("nt.test.musicplayerx.ui.home.HomeActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(home).setup().get()
        // getLatestAlertDialog returns the most recently created dialog, the one home opened for
        // permissions.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.tv_privacy_policy))
        // Allow closes the dialog and asks the system for the media permissions.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        dialog.findViewById<View>(R.id.button).performClick()
        assertFalse(dialog.isShowing)
        // READ_MEDIA_AUDIO must be among the permissions of the activity's last request.
        assertTrue(Manifest.permission.READ_MEDIA_AUDIO in shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun permissionDialogOpensThePrivacyPolicyAndTheTerms() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Idles 1 s, clicks the link, and returns the data uri of the next started activity only
        // if it is a VIEW intent; anything else gives null.
        fun opened(link: Int): String? {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // the click guard's wait
            dialog.findViewById<View>(link).performClick()
            return shadowOf(home).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
        }
        // Each link must open exactly its resource string, privacy policy first, then terms.
        assertEquals(home.getString(R.string.privacy_policy_link), opened(R.id.tv_privacy_policy))
        assertEquals(home.getString(R.string.terms_and_conditions_link), opened(R.id.tv_terms_of_conditions))
    }
}
