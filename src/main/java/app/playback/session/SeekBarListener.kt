/*
 * Applies seek bar movements to screen brightness or to the music stream volume, and keeps the
 * bar's overlay visible while it is dragged. Touch start cancels the pending hide on the matching
 * handler, and touch end schedules it three seconds later.
 */
package app.playback.session

import android.widget.SeekBar
import d0.k_2
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

// id 0 drives the brightness bar, any other id the volume bar.
class SeekBarListener(val activity: VideoPlayerActivity, val id: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
        when (id) {
            0 -> {
                // Only user drags change brightness. Progress is floored at 1 before dividing by
                // the bar's max, so with a max of 100 a progress of 0 gives 0.01 and 50 gives 0.5.
                if (z) {
                    activity.viewModel.setVideoBrightness(i.toFloat().coerceAtLeast(1.0f) / seekBar.max)
                    activity.updateBrightness(false)
                }
            }
            else -> {
                // Volume is clamped into 0 to the stream maximum, and it also changes when the
                // progress is set in code. The percent label uses progress over the bar's max, so
                // progress 7 of 15 shows 46%.
                val maxVolume = activity.audioManager.getStreamMaxVolume(3)
                val volume = when {
                    i < 0 -> 0
                    i <= maxVolume -> i
                    else -> maxVolume
                }
                activity.audioManager.setStreamVolume(3, volume, 0)
                activity.binding.tvVolumePercent.text = (i.toFloat() / seekBar.max * 100).toInt().toString() + "%"
                activity.binding.ivVolume.setImageDrawable(
                    if (i > 0) k_2.getDrawable(activity, R.drawable.ic_speaker_yellow)
                    else k_2.getDrawable(activity, R.drawable.ic_speaker_off_yellow)
                )
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (id) {
            0 -> activity.brightnessHandler.removeCallbacksAndMessages(null)
            else -> activity.volumeHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (id) {
            0 -> activity.brightnessHandler.postDelayed(activity.hideBrightnessRunnable, 3000L)
            else -> activity.volumeHandler.postDelayed(activity.hideVolumeRunnable, 3000L)
        }
    }
}
