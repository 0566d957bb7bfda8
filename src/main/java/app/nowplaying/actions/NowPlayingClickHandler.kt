/*
 * Turns an integer id into one now-playing screen action. Id 1 registers the LiveData observers
 * and click listeners. Each button gets a new instance of this class with a different id, so a
 * click runs exactly one branch of handle. invoke treats id 0 on its own and sends every other id
 * to handle. Ids with no branch of their own end in the branch that shows the song-deleted
 * message.
 */
package app.nowplaying.actions

import android.content.Intent
import android.media.AudioManager
import androidx.lifecycle.lifecycleScope
import app.listeners.SeekListener
import app.media.AppUtils
import app.media.DialogHelper
import app.media.ui.AddToPlaylistDialog
import app.observers.ObserverAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import nt.test.musicplayerx.ui.queue.QueueActivity

class NowPlayingClickHandler(
    private val activity: NowPlayingActivity,
    private val id: Int,
) : () -> Unit {


    fun handle() {
        when (id) {
            1 -> {
                // Starts observers and UI listeners
                activity.viewModel.nowPlaying.observe(activity, NowPlayingObserver(activity, 3))
                activity.viewModel.duration.observe(activity, NowPlayingObserver(activity, 4))
                activity.viewModel.position.observe(activity, NowPlayingObserver(activity, 5))
                activity.viewModel.playbackEvents().observe(activity, ObserverAdapter(NowPlayingLambda(activity, 3), 17))
                activity.viewModel.repeatMode.observe(activity, NowPlayingObserver(activity, 6))
                activity.binding.let { b ->
                    b.pager.registerOnPageChangeCallback(PlayerPageChangeListener(activity))
                    // Ids 5 to 11, 3 and 4 given here each match one branch of handle below.
                    AppUtils.setupClick(b.ivPlayNp, NowPlayingClickHandler(activity, 5))
                    AppUtils.setupClick(b.ivNextNp, NowPlayingClickHandler(activity, 6))
                    AppUtils.setupClick(b.ivPreviousNp, NowPlayingClickHandler(activity, 7))
                    b.seekBar.setOnSeekBarChangeListener(SeekListener(activity, 1))
                    AppUtils.setupClick(b.btnFavourite, NowPlayingClickHandler(activity, 8))
                    AppUtils.setupClick(b.btnLyrics, NowPlayingClickHandler(activity, 9))
                    AppUtils.setupClick(b.btnShuffle, NowPlayingClickHandler(activity, 10))
                    AppUtils.setupClick(b.btnPlaylist, NowPlayingClickHandler(activity, 11))
                    AppUtils.setupClick(b.btnFavourite, FavouriteToggleLauncher(activity))
                    AppUtils.setupClick(b.btnSpeaker, NowPlayingClickHandler(activity, 3))
                    AppUtils.setupClick(b.btnAdd, NowPlayingClickHandler(activity, 4))
                }
            }
            2 -> {
                // Records that the action interstitial was shown, then leaves the player
                activity.viewModel.queue.prefs.putBoolean("actionInterShownOnce", true)
                activity.exitPlayer()
            }
            3 -> {
                // Volume button clicked
                val am = activity.audioManager
                // The dialog receives the current and maximum volume of the music stream.
                DialogHelper.show(
                    activity,
                    am.getStreamVolume(AudioManager.STREAM_MUSIC),
                    am.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                    NowPlayingLambda(activity, 0)
                )
            }
            4 -> {
                // Add to playlist action
                val media = activity.media
                // The dialog opens only when a media item is known. The activity becomes its
                // listener, and the selected id is that media's mediaId.
                if (media != null) {
                    val dialog = AddToPlaylistDialog()
                    dialog.listener = activity
                    dialog.selectedId = media.mediaId
                    AppUtils.showDialogSafely(dialog, activity.supportFragmentManager, "BS_NowPlayingAudio_Playlist_Options_Dialog")
                }
            }
            5 -> {
                // Toggle play/pause
                val vm = activity.viewModel
                val state = vm.nowPlaying.value
                // If nowPlaying has no value yet, the click does nothing.
                if (state != null) {
                    vm.togglePlayPause()
                }
            }
            6 -> {
                // Skip to next
                activity.viewModel.skipToNext()
            }
            7 -> {
                // Skip to previous
                activity.viewModel.skipToPrevious()
            }
            8 -> {
                // Toggle favourite
                val media = activity.viewModel.nowPlaying.value
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.favouriteSyncCoroutine(media, activity)
                }
            }
            9 -> {
                // Launch lyrics viewer
                val media = activity.media
                val id = media?.mediaId!!
                val intent = Intent(activity, LyricsViewer::class.java)
                // The song id travels to the lyrics screen as an intent extra.
                intent.putExtra("lyricsViewSongId", id)
                activity.startActivity(intent)
            }
            10 -> {
                // Cycle repeat shuffle mode
                activity.viewModel.cycleRepeatShuffleMode()
                activity.showRepeatToast = true
            }
            11 -> {
                // Launch queue activity
                val launcher = activity.resultLauncher
                val intent = Intent(activity, QueueActivity::class.java)
                intent.flags = 131072
                // The activity is started through resultLauncher, so its result is delivered to
                // the callback registered for that launcher rather than returned here.
                launcher.launch(intent)
            }
            else -> {
                // Shows the song-deleted message
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    ShowInvalidPlaylistMessage(activity, null).invokeSuspend(Unit)
                }
                // The string is formatted with the argument 1.
                val msg = activity.getString(R.string.song_deleted, 1)
                activity.showToast(msg)
            }
        }
    }

    /**
     * Id 0 never reaches handle through this method. All other ids do.
     */
    override fun invoke() {
        when (id) {
            0 -> {
                // Lazy initializer of the activity's AudioManager
                activity.getSystemService("audio") as AudioManager
            }
            else -> handle()
        }
        return Unit
    }

}
