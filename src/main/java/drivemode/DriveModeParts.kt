/*
 * Holds the drive-mode screen's callbacks as small classes that switch on an integer kind, so one
 * class serves several buttons or observers. Clicks forward to the activity's view model, and
 * observers copy media, position and state values into the binding. The favourite state is read
 * from the view model's playlist count and written through its repository on IO. loadFavourite
 * then redraws the icon on the main thread.
 */
package drivemode

import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.media.AppUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.audio.driveMode.AcDriveMode
import nt.test.musicplayerx.ui.queue.QueueActivity

/**
 * Buttons of drive mode: 0 the traffic alert was confirmed (shown once), 1 close, 2 queue, 3 play/pause,
 * 4 next, 5 previous, 6 next repeat/shuffle mode.
 */
class ClickCallback(private val activity: AcDriveMode, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        // Any kind above 5 falls through to else, so 6 and any unknown value cycle the
        // repeat/shuffle mode.
        when (kind) {
            0 -> viewModel.repo.tinyDb.putBoolean("trafficAlertShown", true)
            1 -> activity.finish()
            2 -> activity.modeLauncher.launch(
                Intent(activity, QueueActivity::class.java).putExtra("fromDriveMode", true)
            )
            3 -> viewModel.togglePlayPause()
            4 -> viewModel.skipToNext()
            5 -> viewModel.skipToPrevious()
            else -> viewModel.cycleRepeatShuffleMode()
        }
    }
}

/** Observers of drive mode: 0 current media, 1 playback state, 2 repeat/shuffle mode. */
class ModeObserver(private val activity: AcDriveMode, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (kind) {
            0 -> {
                val media = value as? Media ?: return
                // A missing duration becomes 0, so the seek bar gets max 0.
                val duration = media.duration ?: 0L
                binding.seekBar.max = duration.toInt()
                binding.tvDuration.text = AppUtils.formatDuration(duration, activity)
                // The favourite lookup runs off the main thread on IO; loadFavourite switches back
                // to Main for the view.
                activity.lifecycleScope.launch(Dispatchers.IO) { loadFavourite(activity, media) }
            }
            // A null or non-state value gives null, which is not STATE_NONE, so the bar is enabled
            // then too.
            1 -> binding.seekBar.isEnabled = (value as? PlaybackStateCompat)?.state != PlaybackStateCompat.STATE_NONE
            else -> activity.updateRepeatMode(value as? Int)
        }
    }
}

/** Drive mode: 0 the queue screen returned; 1 position (ms); 2 play/pause icon. */
class ModeCallback(private val activity: AcDriveMode, private val kind: Int) :
    ActivityResultCallback<ActivityResult>, Observer<Any?> {
    /**
     * Any result, whatever its code, reloads the view model with refresh(true, false).
     */
    override fun onActivityResult(result: ActivityResult) {
        activity.viewModel.refresh(true, false)
    }

    override fun onChanged(value: Any?) {
        val binding = activity.binding
        when (kind) {
            1 -> {
                // Kind 1 must receive a Long position in ms; it becomes the seek bar progress
                // against the max set from the duration.
                val position = value as Long
                binding.seekBar.progress = position.toInt()
                binding.tvTimeElapsed.text = AppUtils.formatDuration(position, activity)
            }
            else -> Glide.with(activity).load(value as Int).into(binding.ivPlayNp)
        }
    }
}

/** The favourite button: the current song is added to or removed from the favourites. */
class FavouriteCallback(private val activity: AcDriveMode) : () -> Unit {
    override fun invoke() {
        // Without a current song the click does nothing.
        val media = activity.viewModel.nowPlaying.value ?: return
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val viewModel = activity.viewModel
            // A count above zero means the song is already a favourite, so it is removed from
            // playlist 1; otherwise it is added.
            if (viewModel.getPlaylistSize(media.mediaId) > 0) viewModel.repo.removeFromPlaylist(1L, media.mediaId)
            else viewModel.repo.addToFavorites(media.mediaId)
            // Re-reads the stored state after the change, so the icon shows what was saved.
            loadFavourite(activity, media)
        }
    }
}

/** The favourite icon follows the stored state of [media]. */
internal suspend fun loadFavourite(activity: AcDriveMode, media: Media) {
    val isFavourite = activity.viewModel.getPlaylistSize(media.mediaId) > 0
    // The read runs on the caller's dispatcher; only the binding update moves to Main.
    withContext(Dispatchers.Main) { activity.binding.setPlaying(isFavourite) }
}

/** After the metadata editor returns, the edited media is read again and passed on as renamed. */
@Suppress("UNUSED_PARAMETER")
fun EditorResultTask(activity: AcDriveMode, mediaId: Long, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val media = activity.viewModel.getMediaById(mediaId)
    if (media != null) withContext(Dispatchers.Main) { activity.viewModel.onMediaRenamed(media) }
}
