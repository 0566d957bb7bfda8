/*
 * Ties the now-playing seek bar to the player service's transport controls.
 */
package app.listeners

import android.widget.SeekBar
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

/** Seek bar of the now-playing screen: a finished drag seeks playback to the chosen position (ms). */
class SeekListener(private val activity: NowPlayingActivity, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    /**
     * Progress changes during a drag do nothing, so playback jumps once, when the finger is
     * lifted.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // When the service connection has no transport controls yet, the seek is skipped.
        activity.viewModel.serviceConnection.transportControls?.seekTo(seekBar.progress.toLong())
    }
}
