/*
 * Plays a video through the video player screen and checks its speed button, volume swipe and lock
 * controls. A WAV-backed video with id 41 is added before home starts. Once home's repository
 * lists it, the video is launched from home and the started VideoPlayerActivity is built. The test
 * then polls the screen's own player rather than the service's.
 */
package nt.test.musicplayerx.player

import android.app.Application
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.player.PlayerStand.waitFor
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The video player with its own player and session. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionHost::class, SessionHostController::class, SessionHostSession::class])
class VideoPlayerActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    /**
     * Moves the looper on a second before each click, so the app's tap guard lets it through.
     */
    private fun tap(view: View) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun videoPlayerPlaysTheChosenVideoCyclesSpeedSwipesVolumeAndLocks() {
        PlayerStand.start(app)
        PlayerStand.addVideo(app, 41L, "Holiday")
        val home = PlayerStand.home(app)
        // Home must have indexed the video before it can be opened.
        waitFor { PlayerStand.off { home.viewModel.repo.getVideos().isNotEmpty() } }
        com.bumptech.glide.c_2.K0(home, listOf(41L), 0)
        // next checks that the last screen home started is the video player, then builds it.
        val screen = PlayerStand.next(home, VideoPlayerActivity::class.java)
        // The screen's own player, separate from the music service's player.
        val player = screen.viewModel.mediaPlayerControl
        waitFor { player.currentMediaItem?.mediaId == "41" && player.isPlaying }

        val speed = screen.binding.playerView.findViewById<TextView>(R.id.btn_speed)
        val before = player.playbackParameters.speed
        tap(speed)
        // Only a change of speed is checked, not which speed comes next.
        waitFor { player.playbackParameters.speed != before }

        val audio = app.getSystemService(AudioManager::class.java)
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        val metrics = app.resources.displayMetrics
        // The swipe starts 90% across and 80% down, on the right side of the screen, where the
        // test expects it to control volume.
        val x = metrics.widthPixels * 0.9f
        val y = metrics.heightPixels * 0.8f
        val t = SystemClock.uptimeMillis()
        val view = screen.binding.playerView
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves, 20 ms apart and each 5% of the height higher, take the finger up 50% in all.
        // The up event ends there at 220 ms.
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * metrics.heightPixels * 0.05f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - metrics.heightPixels * 0.5f, 0))
        // Any rise passes; the size of the change is not checked.
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume)

        tap(screen.binding.playerView.findViewById(R.id.btn_lock))
        // Runs the work the lock tap posted before the visibility checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.binding.btnUnlock.visibility)
        assertTrue(!screen.binding.playerView.findViewById<View>(R.id.btn_lock).isShown)
        tap(screen.binding.btnUnlock)
        // Tapping unlock must hide the unlock button again.
        assertTrue(!screen.binding.btnUnlock.isShown)
    }
}
