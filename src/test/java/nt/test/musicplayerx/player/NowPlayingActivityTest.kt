/*
 * Drives the now-playing screen against a running playback service under Robolectric. Each test
 * calls open, which does four things: starts the service with three songs, launches home, plays
 * all from song 1 and follows the now-playing bar to the screen. The test then taps buttons or
 * rows of the options sheet and polls the player, the AudioManager, system settings or the
 * repository until the expected state appears. Every tap goes through View.tap so that the app's
 * tap guard lets it through. The session shadows in the Config carry controller calls to the
 * service's session and carry its state back to the screen.
 */
package nt.test.musicplayerx.player

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Process
import android.provider.Settings
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import app.home.callbacks.TimerFragment
import com.google.android.exoplayer2.Player
import app.nowplaying.actions.SongOptionsSheet
import app.nowplaying.actions.btnFavourite
import app.nowplaying.actions.favourite
import databinding.InfoBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.StartExample
import nt.test.musicplayerx.player.PlayerStand.waitFor
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The now-playing screen on the playback service, with the first of three songs playing. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionHost::class, SessionHostController::class, SessionHostSession::class])
class NowPlayingActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Both are set only by open, so every test must call it before touching them.
     */
    private lateinit var service: MediaPlayerService
    private lateinit var screen: NowPlayingActivity

    /**
     * Each test starts the app, and with it Koin, again, and startKoin refuses to start while a
     * context is still running.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Media ids are the media store ids as strings, so the first song is "1"; the value is null
     * while no item is loaded.
     */
    private fun current() = service.player().currentMediaItem?.mediaId

    /** The songs played from the home screen, and the now-playing screen opened from its bar. */
    private fun open() {
        service = PlayerStand.start(app)
        val home = PlayerStand.home(app)
        // Play all, from the first song.
        PlayerStand.playAll(home)
        // The player must be on song 1 before the bar is tapped, so the screen opens on a known
        // song.
        waitFor { current() == "1" }
        home.binding.clNowPlaying.tap()
        screen = PlayerStand.next(home, NowPlayingActivity::class.java)
        // Tests tap the skip buttons at once, so the wait also covers the next button getting its
        // listener, not just the title showing.
        waitFor { screen.binding.tvTitleNp.text == "Song 1" && screen.binding.ivNextNp.hasOnClickListeners() }
    }

    /** The song options sheet, opened from the toolbar's more item, and one of its rows tapped. */
    private fun option(row: (databinding.PlayerStateBinding) -> View) {
        row(sheet().binding).tap()
        // Runs the work the row's click posted before the caller starts polling.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The song options sheet, opened from the toolbar's more item. */
    private fun sheet(): SongOptionsSheet {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Calls the screen's menu handler directly with a RoboMenuItem carrying the more item's
        // id, instead of going through the toolbar.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_np_more))
        // The fragment's view exists only once its transaction has run, which the looper steps
        // inside waitFor bring about.
        waitFor { (screen.supportFragmentManager.findFragmentByTag("BS_NowPlayingAudio_Options_Dialog") as? SongOptionsSheet)?.view != null }
        return screen.supportFragmentManager.findFragmentByTag("BS_NowPlayingAudio_Options_Dialog") as SongOptionsSheet
    }

    /** Empties Recently Played (playlist 3), where starting song 1 put it. */
    private fun forgetPlays(repo: app.repository.MediaRepository) {
        // Starting song 1 records its play asynchronously, so this waits for that single entry
        // before clearing; otherwise the late write could land after the clear.
        waitFor { PlayerStand.off { repo.countPlaylistSongs(3L) } == 1 }
        PlayerStand.off { repo.clearPlaylist(3L) }
    }

    /** A tap, a second after the last (the app lets through one tap per 700 ms). */
    private fun View.tap() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        performClick()
    }

    @Test
    fun showsTheCurrentTitleAndItsButtonsSkipAndTogglePlay() {
        open()
        screen.binding.ivNextNp.tap()
        waitFor { current() == "2" && screen.binding.tvTitleNp.text == "Song 2" }
        // Tapped right after the skip, previous goes back to song 1 here.
        screen.binding.ivPreviousNp.tap()
        waitFor { current() == "1" && screen.binding.tvTitleNp.text == "Song 1" }
        // Pausing is checked only from a real playing state, and playWhenReady is polled because
        // it flips as soon as the toggle reaches the player.
        waitFor { service.player().isPlaying }
        screen.binding.ivPlayNp.tap()
        waitFor { !service.player().playWhenReady }
        screen.binding.ivPlayNp.tap()
        waitFor { service.player().playWhenReady }
    }

    @Test
    fun repeatButtonCyclesRepeatOneRepeatAllShuffleAndOff() {
        open()
        val player = service.player()
        // The list order is the cycle order of the single button: the first tap must give repeat
        // one, the third adds shuffle to repeat all, and the fourth turns both off.
        for ((repeat, shuffle) in listOf(Player.REPEAT_MODE_ONE to false, Player.REPEAT_MODE_ALL to false, Player.REPEAT_MODE_ALL to true, Player.REPEAT_MODE_OFF to false)) {
            screen.binding.btnShuffle.tap()
            waitFor { player.repeatMode == repeat && player.shuffleModeEnabled == shuffle }
        }
    }

    @Test
    fun sleepTimerFromItsDialogPausesPlaybackWhenItRunsOut() {
        open()
        waitFor { service.player().isPlaying }
        option { it.bsOptionsSleepTimer }
        // The latest dialog is the timer choice the row opened; its custom entry opens the picker
        // sheet found by tag below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_timer_custom).tap()
        waitFor { (screen.supportFragmentManager.findFragmentByTag("BS_NowPlayingAudio_Sleep_Timer_Dialog") as? TimerFragment)?.view != null }
        val timer = screen.supportFragmentManager.findFragmentByTag("BS_NowPlayingAudio_Sleep_Timer_Dialog") as TimerFragment
        // The pickers' digits read on the dark sheet, white like its title.
        for (picker in listOf(timer.binding.hourPicker, timer.binding.minutePicker)) assertEquals(listOf(android.graphics.Color.WHITE, android.graphics.Color.WHITE), listOf(picker.textColor, picker.selectedTextColor))
        // Zero hours and one minute make a one-minute timer.
        timer.binding.hourPicker.value = 0
        timer.binding.minutePicker.value = 1
        timer.requireView().findViewById<View>(R.id.tv_confirm).tap()
        // After 50 s of looper time, ten seconds short of the minute, playback must still be on.
        // waitFor then moves the clock 50 ms a step until the timer pauses it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(50))
        assertTrue(service.player().playWhenReady)
        waitFor { !service.player().playWhenReady }
    }

    @Test
    fun volumeSetFromTheDialogReachesTheAudioManager() {
        open()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The later assert adds one to this value, so it only holds while the start volume is
        // below the stream's maximum.
        val before = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        screen.binding.btnSpeaker.tap()
        val bar = ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.sb_volume)
        // One D-pad right step moves the bar by one, and the dialog must pass that on to
        // STREAM_MUSIC.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // Bar and stream agreeing shows the bar uses the stream's own scale.
        assertEquals(bar.progress, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun setAsRingtoneWritesTheSettingWhenAllowed() {
        open()
        option { it.bsOptionsSetRingtone }
        // The setting is written asynchronously, so the test polls until it exists.
        waitFor { Settings.System.getString(app.contentResolver, Settings.System.RINGTONE) != null }
        // The stored ringtone must be the playing song's content uri.
        assertEquals(screen.media!!.contentUri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun setAsRingtoneAsksForThePermissionWhenNotAllowed() {
        open()
        // With the write-settings app op errored, Settings.System.canWrite reports false, which
        // the next line confirms before the option is used.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        assertFalse(Settings.System.canWrite(app))
        option { it.bsOptionsSetRingtone }
        // The confirm dialog is found through the InfoBinding tagged on one of its views. Tapping
        // its valueView must start the system screen for this package, and the ringtone setting
        // must stay unset.
        val confirm = StartExample.views(ShadowDialog.getLatestDialog().window!!.decorView)
            .firstNotNullOf { it.getTag(R.id.dataBinding) as? InfoBinding }
        confirm.valueView.tap()
        val asked = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.action)
        assertEquals("package:" + app.packageName, asked.dataString)
        assertEquals(null, Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
    }

    @Test
    fun detailsOptionShowsTheSongsDetails() {
        open()
        option { it.bsOptionsDetails }
        // Collects every TextView text in the details dialog, and the assert messages print them
        // all on failure.
        val texts = StartExample.views(ShadowDialog.getLatestDialog().window!!.decorView)
            .filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), texts.any { it.contains("Song 1") })
        // The file's date (the songs' dates are the files' times, in milliseconds).
        val date = java.text.DateFormat.getDateInstance().format(java.io.File(app.filesDir, "Music/song1.wav").lastModified())
        assertTrue(texts.toString(), texts.any { it.contains(date) })
    }

    @Test
    fun heartAddsTheSongToTheFavouritesAndTakesItOut() {
        open()
        val repo = screen.viewModel.repo
        // Recently Played is emptied first so the later count shows the heart itself adds no play.
        forgetPlays(repo)
        screen.binding.btnFavourite.tap()
        // Playlist 1 holds the favourites, and the heart writes it off the main thread, so the
        // test polls.
        waitFor { PlayerStand.off { repo.getPlaylistSize(1L) } == 1 }
        assertEquals(0, PlayerStand.off { repo.countPlaylistSongs(3L) })
        screen.binding.btnFavourite.tap()
        waitFor { PlayerStand.off { repo.getPlaylistSize(1L) } == 0 }
    }

    @Test
    fun optionsFavouriteRowAddsTheSongToTheFavouritesAndTakesItOut() {
        open()
        val repo = screen.viewModel.repo
        forgetPlays(repo)
        option { it.bsIvFavourite }
        // The row must update both the repository and the favourite variable of the screen's own
        // binding.
        waitFor { PlayerStand.off { repo.getPlaylistSize(1L) } == 1 && screen.binding.favourite == true }
        assertEquals(0, PlayerStand.off { repo.countPlaylistSongs(3L) })
        option { it.bsIvFavourite }
        waitFor { PlayerStand.off { repo.getPlaylistSize(1L) } == 0 && screen.binding.favourite == false }
    }

    @Test
    fun optionsSheetShowsTheHeartOfAFavouriteSong() {
        open()
        // Added straight through the repository before the sheet opens, so the sheet must pick the
        // state up by itself.
        PlayerStand.off { screen.viewModel.repo.addToFavorites(1L) }
        val sheet = sheet()
        // The flag is polled, as the sheet may set it only after its view is ready.
        waitFor { sheet.binding.isInvalid }
    }

    @Test
    fun seekBarAndElapsedTimeFollowThePlayingSong() {
        open()
        waitFor { service.player().isPlaying }
        // Five seconds of looper time move the player's clock on; the bar, in milliseconds, must
        // reach at least 3000, which leaves slack for start-up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        waitFor { screen.binding.sbNp.progress >= 3000 && screen.binding.tvTimeElapsed.text.toString() != "00:00" }
    }
}
