/*
 * Plays from the home screen under the shadowed session stack: PlayerStand starts the service,
 * opens HomeActivity and plays the three songs from the first. loaded reads the model of the last
 * Glide request on an ImageView, so icons compare as their drawable id in text and covers as an
 * ImageModel path. The tests cover the mini player's play button and cover, a song whose file is
 * not audio, the stop button hiding the mini player, and playing a folder from its options sheet
 * on the folders tab.
 */
package nt.test.musicplayerx.player

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.folder.DriveModeFragment
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.player.PlayerStand.waitFor
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Playback from the home screen, from the app's start: the mini player's play button and the player's messages. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionHost::class, SessionHostController::class, SessionHostSession::class])
class HomePlaybackTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set by each test from PlayerStand.start before the home screen opens, so the screen connects
     * to a running service.
     */
    private lateinit var service: MediaPlayerService

    @After
    fun stop() = stopKoin()

    /** The three songs played from the home screen, from the first. */
    private fun playAll(): HomeActivity {
        // The screen is opened before playback starts, so it receives the playback updates as they
        // come.
        val home = PlayerStand.home(app)
        PlayerStand.playAll(home)
        return home
    }

    /** What the app last had Glide load into [view]: the request's model. */
    private fun loaded(view: ImageView) =
        view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.toString()?.substringAfter("[model=")?.substringBefore(", transcodeClass")

    @Test
    fun playButtonShowsPlayOrPauseAndTheCoverTheSongsArt() {
        service = PlayerStand.start(app)
        val home = playAll()
        val play = home.findViewById<ImageView>(R.id.btn_play)
        // The icon is matched as the drawable id in text because the Glide request's model was
        // that int.
        waitFor { service.player().isPlaying && loaded(play) == "${R.drawable.ic_pause}" }
        // A tap on the playing button pauses, and the icon must change to play.
        play.performClick()
        waitFor { !service.player().isPlaying && loaded(play) == "${R.drawable.ic_play}" }
        // The cover is the playing song's art.
        assertEquals("ImageModel(path=" + File(app.filesDir, "Music/song1.wav").path + ")", loaded(home.binding.albumArt))
    }

    @Test
    fun unreadableSongIsSkippedWithFileFormatNotSupported() {
        service = PlayerStand.start(app)
        // The first song's file is not audio.
        File(app.filesDir, "Music/song1.wav").writeBytes(ByteArray(10))
        // Song 1's file now holds ten zero bytes, so the player cannot read it.
        val home = playAll()
        // Song 2 playing shows the player moved past the unreadable first song instead of
        // stopping.
        waitFor { service.player().currentMediaItem?.mediaId == "2" && service.player().isPlaying }
        assertEquals(home.getString(R.string.file_format_not_supported), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun stopHidesTheMiniPlayerUntilTheNextSongPlays() {
        service = PlayerStand.start(app)
        val home = playAll()
        // The mini player must be visible before the stop for the hide to be observed.
        waitFor { service.player().isPlaying && home.binding.clNowPlaying.isShown }
        home.findViewById<View>(R.id.btn_stop).performClick()
        waitFor { !service.player().isPlaying }
        // The paused song's state and metadata reach the screen after the stop.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        // Still hidden after two seconds of virtual time, once the stopped song's state and
        // metadata have reached the screen.
        assertFalse(home.binding.clNowPlaying.isShown)
        // Playing song 2 must bring the mini player back.
        home.viewModel.playMedia(2L)
        waitFor { service.player().isPlaying && home.binding.clNowPlaying.isShown }
    }

    @Test
    fun folderPlayedFromItsOptionsSheetStartsWithNothingPlaying() {
        service = PlayerStand.start(app)
        val home = PlayerStand.home(app)
        // Tab 3 holds the folders fragment, which the cast below relies on.
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        // Waits until the fragment's view exists, as its binding is used next.
        waitFor { home.pagerAdapter!!.fragments[3]?.view != null }
        val folders = home.pagerAdapter!!.fragments[3] as DriveModeFragment
        // The app's files are not under /storage/emulated here, so the folder is on the SD card list.
        folders.binding.btnSdcard.performClick()
        // The single visible RecyclerView is the SD card list; the tap on btnSdcard shows it.
        val list = nt.test.musicplayerx.StartExample.views(folders.requireView()).filterIsInstance<RecyclerView>().single { it.isShown }
        // Three items and a bound first holder, since all three songs sit in the one folder.
        waitFor { list.findViewHolderForAdapterPosition(0) != null && list.adapter!!.itemCount == 3 }
        // Taps come a second apart, past the app's double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // Opens the folder's options sheet from its menu icon.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_folder_menu).performClick()
        waitFor { folders.optionsDialog.isResumed }
        // Another second passes so the next tap also clears the double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // The sheet's first entry plays the folder.
        val sheet = androidx.databinding.ViewDataBinding.getBinding(folders.optionsDialog.requireView()) as databinding.InfoPanelBinding
        sheet.durationText.performClick()
        // The folder's songs make the queue, from its first.
        val first = PlayerStand.off { home.viewModel.repo.getSongsByFolder(sheet.titleText.text.toString()).first().mediaId }
        // The folder's first song must be current and playing with all three songs in the queue.
        waitFor { service.player().currentMediaItem?.mediaId == "$first" && service.player().isPlaying && service.player().mediaItemCount == 3 }
    }
}
