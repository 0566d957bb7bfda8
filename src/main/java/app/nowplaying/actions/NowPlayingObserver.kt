/*
 * Implements both an activity-result callback and a LiveData observer, choosing behaviour by id.
 * For results, id 0 handles the queue screen and any other id handles the write-settings
 * permission request. For LiveData changes, id 2 defers the full screen wiring. Ids 3, 4 and 5
 * update the seek bar, the duration text, the play icon and the elapsed time, and any other id
 * updates the repeat icon. The media stored on the activity by id 3 is read later by id 5 and by
 * the permission branch.
 */
package app.nowplaying.actions

import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.base.PlaybackDefaults
import app.media.AppUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

class NowPlayingObserver(
    private val activity: NowPlayingActivity,
    private val id: Int,
) : ActivityResultCallback<ActivityResult>, Observer<Any?> {

    override fun onActivityResult(result: ActivityResult) {
        when (id) {
            0 -> {
                // Result of the queue screen
                if (result.getResultCode() == -1) {
                    val data = result.data
                    // With no result data the repeat mode is null. With data that has no "Index"
                    // extra it is 0.
                    val repeatMode = data?.getIntExtra("Index", 0)
                    activity.updateRepeatIcon(repeatMode)
                    NowPlayingActivity.scheduleDelayedUpdate(activity, false)
                }
            }
            else -> {
                // Result of the write-settings permission request
                val granted = Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(activity)
                if (granted) {
                    val media = activity.media
                    // Even when permission is granted, nothing happens if no media is loaded.
                    if (media != null) {
                        activity.setAsRingtone(media)
                    }
                } else {
                    val message = activity.getString(R.string.permission_not_granted)
                    AppUtils.showToastMessage(activity, message)
                }
            }
        }
    }

    override fun onChanged(value: Any?) {
        when (id) {
            2 -> {
                // The delayed action is click handler id 1, which registers all the observers and
                // click listeners.
                activity.viewModel.showAfterDelay(NowPlayingClickHandler(activity, 1))
            }
            3 -> {
                // Current media observer
                val media = value as Media
                activity.media = media
                val duration = media.duration
                if (duration != null) {
                    val durationLong = duration.toLong()
                    // The seek bar maximum is the duration in the same unit as the position, so a
                    // duration of 215000 gives a maximum of 215000.
                    activity.binding.seekBar.setMax(durationLong.toInt())
                    val formatted = AppUtils.formatDuration(durationLong, activity)
                    activity.binding.tvDuration.text = formatted
                }
                // The empty placeholder media does not start the background callback.
                if (media != PlaybackDefaults.EMPTY_MEDIA) {
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        ActivityCallbackCoroutine(activity, media, false).invokeSuspend()
                    }
                }
                // On the first run the update is scheduled with false and the first-run flag is
                // cleared. Later changes schedule it with true.
                if (activity.binding.pager.currentItem != activity.viewModel.queue.size()) {
                    NowPlayingActivity.scheduleDelayedUpdate(activity, !activity.isFirstRun)
                    if (activity.isFirstRun) {
                        activity.isFirstRun = false
                    }
                }
            }
            4 -> {
                // Play button icon observer
                val iconRes = value as Int
                // Glide loads the drawable resource id into the play button.
                Glide.with(activity).load(iconRes).into(activity.binding.ivPlayNp)
            }
            5 -> {
                // Observer<Long> position observer
                val positionMs = value as Long
                // The progress is set before any duration checks, so the bar moves even when the
                // duration is unknown.
                activity.binding.seekBar.progress = positionMs.toInt()
                val media = activity.media
                if (media != null) {
                    val duration = media.duration
                    if (duration != null) {
                        val durationLong = duration.toLong()
                        // The elapsed text never exceeds the duration. For example, a position of
                        // 216000 with a duration of 215000 displays 215000.
                        val displayPosition = if (positionMs > durationLong) durationLong else positionMs
                        val formatted = AppUtils.formatDuration(displayPosition, activity)
                        activity.binding.tvElapsed.text = formatted
                    }
                }
            }
            else -> {
                // repeatMode observer
                val repeatMode = value as Int
                // This branch handles id 6 and any other id with no branch of its own.
                activity.updateRepeatIcon(repeatMode)
            }
        }
    }
}
