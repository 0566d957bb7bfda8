/*
 * Exercises the lock-screen player and drive mode while the service plays three songs. playing
 * sets up the fixture and waits until playback runs. The lock-screen test drives keyguard state
 * and screen broadcasts to see that screen start and finish, and a drive-mode test checks that its
 * traffic alert shows only once. controls runs one next, previous and play-toggle sequence on
 * either screen by view id, so both screens must use those ids.
 */
package nt.test.musicplayerx.player

import android.app.Application
import android.content.Intent
import databinding.InfoBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.StartExample
import nt.test.musicplayerx.player.PlayerStand.waitFor
import nt.test.musicplayerx.ui.player.audio.driveMode.AcDriveMode
import nt.test.musicplayerx.ui.player.audio.lock.LockScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The lock-screen player and drive mode, with the songs playing through the service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionHost::class, SessionHostController::class, SessionHostSession::class])
class SpecialModesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    /**
     * Set by playing and read by controls.
     */
    private lateinit var service: nt.test.musicplayerx.service.MediaPlayerService

    private fun playing(): nt.test.musicplayerx.ui.home.HomeActivity {
        service = PlayerStand.start(app)
        val home = PlayerStand.home(app)
        PlayerStand.playAll(home)
        waitFor { service.player().isPlaying }
        return home
    }

    @Test
    fun lockScreenOpensOnScreenOffWhilePlayingWithTheSettingOnAndClosesOnUnlock() {
        val home = playing()
        // Turns on the setting that gates the lock screen, in the same stored-preferences store
        // the app reads.
        home.viewModel.repo.tinyDb.putBoolean("showNowPlayingOnLock", true)
        val keyguard = shadowOf(app.getSystemService(android.app.KeyguardManager::class.java))
        keyguard.setKeyguardLocked(true)
        // A locked keyguard plus screen off while playing, with the setting on, is the case that
        // must start the lock screen.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Lets the receivers handle the broadcast before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The lock screen is started from the application, so its intent is read from the app's
        // shadow and not from an activity's.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, started.component!!.className)
        val lock = Robolectric.buildActivity(LockScreenActivity::class.java, started).setup().get()
        assertTrue(!lock.isFinishing)
        keyguard.setKeyguardLocked(false)
        // Unlocking with the user-present broadcast must make the open lock screen finish itself.
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(lock.isFinishing)
    }

    @Test
    fun driveModeShowsTheTrafficAlertOnce() {
        playing()
        Robolectric.buildActivity(AcDriveMode::class.java, Intent(app, AcDriveMode::class.java)).setup()
        val alert = ShadowDialog.getLatestDialog()
        val binding = StartExample.views(alert.window!!.decorView).firstNotNullOf { it.getTag(R.id.dataBinding) as? InfoBinding }
        assertEquals(app.getString(R.string.traffic_alert), binding.mTitle)
        // Dismisses the alert through its value view before a second drive-mode screen is opened.
        binding.valueView.performClick()
        Robolectric.buildActivity(AcDriveMode::class.java, Intent(app, AcDriveMode::class.java)).setup()
        // Getting the same dialog back means the second screen showed no new alert.
        assertSame(alert, ShadowDialog.getLatestDialog())
    }

    /** On [screen]: next, then after 5 s of song 2 previous goes back to song 1; play pauses and plays again. */
    private fun controls(screen: android.app.Activity) {
        fun tap(id: Int) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); screen.findViewById<android.view.View>(id).performClick() }
        tap(R.id.iv_next_np)
        waitFor { service.player().currentMediaItem?.mediaId == "2" }
        // Five seconds into song 2, previous is still expected to go back to song 1.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        tap(R.id.iv_previous_np)
        waitFor { service.player().currentMediaItem?.mediaId == "1" }
        tap(R.id.iv_play_np)
        waitFor { !service.player().playWhenReady }
        tap(R.id.iv_play_np)
        waitFor { service.player().playWhenReady }
    }

    @Test
    fun lockScreenAndDriveModePlayPauseAndGoBack() {
        playing()
        // The lock screen player shows over the locked device.
        shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
        // Each screen is built directly with a plain intent and controls the same running service.
        controls(Robolectric.buildActivity(LockScreenActivity::class.java, Intent(app, LockScreenActivity::class.java)).setup().get())
        controls(Robolectric.buildActivity(AcDriveMode::class.java, Intent(app, AcDriveMode::class.java)).setup().get())
    }
}
