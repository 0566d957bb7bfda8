/*
 * Holds the lock-screen player's helpers: view lookups on the controls binding, plus a click
 * callback, a LiveData observer and a touch listener, each chosen by a kind number. It also holds
 * a coroutine block for the metadata editor's result. Every helper acts through the
 * LockScreenActivity it is given, using its viewModel or its binding. The observer kinds split the
 * work so that the media sets the seek range and total time, while position updates move the thumb
 * and elapsed text in the same millisecond unit.
 */
package lockscreen

import android.annotation.SuppressLint
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.media.AppUtils
import com.bumptech.glide.Glide
import databinding.PlayerControlsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.audio.lock.LockScreenActivity

// ac_lock_screen views by id
val PlayerControlsBinding.ivPlayNp: ImageView get() = root.findViewById(R.id.iv_play_np)
/**
 * Each access runs findViewById again; the result is not cached.
 */
val PlayerControlsBinding.ivNextNp: ImageView get() = root.findViewById(R.id.iv_next_np)
val PlayerControlsBinding.ivPreviousNp: ImageView get() = root.findViewById(R.id.iv_previous_np)
private val PlayerControlsBinding.elapsedText: TextView get() = root.findViewById(R.id.tv_time_elapsed)
private val PlayerControlsBinding.totalText: TextView get() = root.findViewById(R.id.tv_duration)

/** Buttons of the lock screen: 0 play/pause, 1 next, 2 previous, 3 turn the lock screen player off. */
class LockClickCallback(private val activity: LockScreenActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        when (kind) {
            0 -> viewModel.togglePlayPause()
            1 -> viewModel.skipToNext()
            2 -> viewModel.skipToPrevious()
            else -> {
                // The preference is written before finishing, so the choice outlasts this screen.
                viewModel.repo.tinyDb.putBoolean("showNowPlayingOnLock", false)
                activity.finish()
            }
        }
    }
}

/**
 * Observers of the lock screen: 0 current media (seek range, total time), 1 playback state,
 * 2 position (ms), 3 play/pause icon.
 */
class LockObserver(private val activity: LockScreenActivity, private val kind: Int) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = activity.binding
        when (kind) {
            0 -> {
                // A value that is null or not a Media leaves both views unchanged.
                val duration = (value as? Media)?.duration ?: return
                // Milliseconds cast to Int. For example, a 245000 ms song gives max 245000,
                // matching the positions that kind 2 writes into progress.
                binding.seekBar.max = duration.toInt()
                binding.totalText.text = AppUtils.formatDuration(duration, activity)
            }
            // A null value also enables the bar, since null is not equal to STATE_NONE.
            1 -> binding.seekBar.isEnabled = (value as? PlaybackStateCompat)?.state != PlaybackStateCompat.STATE_NONE
            2 -> {
                // This kind expects a non-null Long; any other value throws here.
                val position = value as Long
                binding.seekBar.progress = position.toInt()
                binding.elapsedText.text = AppUtils.formatDuration(position, activity)
            }
            else -> Glide.with(activity).load(value as Int).into(binding.ivPlayNp)
        }
    }
}

/** "Slide to unlock": a swipe across a third of the screen width closes the lock screen player. */
class LockTouchListener(private val activity: LockScreenActivity) : View.OnTouchListener {
    /**
     * Screen x of the last ACTION_DOWN, in raw coordinates, so the distance does not depend on
     * where the view sits.
     */
    private var startX = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startX = event.rawX
            // Either direction counts. On a 1080 px wide screen the finger must move more than 360
            // px between down and up.
            MotionEvent.ACTION_UP -> if (Math.abs(event.rawX - startX) > activity.resources.displayMetrics.widthPixels / 3f) {
                activity.finish()
            }
        }
        // Consumes every event; returning false on ACTION_DOWN would stop the view from receiving
        // the matching ACTION_UP.
        return true
    }
}

/** After the metadata editor returns, the edited media is read again and passed on as renamed. */
@Suppress("UNUSED_PARAMETER")
fun LockEditorResultTask(activity: LockScreenActivity, mediaId: Long, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val media = activity.viewModel.getMediaById(mediaId)
    if (media != null) withContext(Dispatchers.Main) { activity.viewModel.onMediaRenamed(media) }
}
