/*
 * One listener class serves two screens; kind picks whose view model receives the seek.
 */
package listeners

import android.widget.SeekBar
import nt.test.musicplayerx.ui.player.audio.driveMode.AcDriveMode
import nt.test.musicplayerx.ui.player.audio.lock.LockScreenActivity

/** Seek bar of drive mode (kind 2) and the lock screen (kind 3): a finished drag seeks to the position (ms). */
class SeekBarListener(private val activity: Any, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    /**
     * Only releasing the thumb seeks, so a drag does not send a seek for every progress step.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Any kind other than 2 is cast to LockScreenActivity; a mismatched activity throws
        // ClassCastException.
        val viewModel = when (kind) {
            2 -> (activity as AcDriveMode).viewModel
            else -> (activity as LockScreenActivity).viewModel
        }
        // If transportControls is null, the seek is skipped.
        viewModel.serviceConnection.transportControls?.seekTo(seekBar.progress.toLong())
    }
}
