/*
 * Ties a seek bar to one equalizer band. Each progress change sets that band's level and shows its
 * offset from the centre. User drags copy every band's level into Settings and its EqualizerModel
 * and save them. How far the drag moved decides which preset call ends it.
 */
package equalizer2

import android.media.audiofx.Equalizer
import android.widget.SeekBar
import android.widget.TextView
import nt.test.musicplayerx.data.equalizer.Settings
import nt.test.musicplayerx.ui.equalizer.EqualizerActivity

class BandSeekBarListener(
    val equalizer: Equalizer,
    val bandIndex: Short,
    val baseLevel: Short,
    val levelText: TextView,
    val activity: EqualizerActivity,
) : SeekBar.OnSeekBarChangeListener {
    /**
     * Progress captured in onStartTrackingTouch, which onStopTrackingTouch compares against.
     */
    var startProgress = 0
    override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
        try {
            // Progress is added to baseLevel, then cut to 16 bits, since setBandLevel takes a
            // Short.
            val level: Int =
                (baseLevel + progress).toShort().toInt()
            equalizer.setBandLevel(bandIndex, level.toShort())
            // The shown value is the distance from the bar's midpoint divided by 100, with
            // truncation: max 3000 and progress 2250 give 7, and progress 750 gives -7.
            levelText.setText((progress - seekbar.max / 2).toInt().div(100).toString())
            if (fromUser) {
                var j = 0
                while (true) {
                    val k: Int = equalizer.getNumberOfBands().toInt()
                    if (j < k) {
                        Settings.seekbarPos[j] = equalizer.getBandLevel(j.toShort()).toInt()
                        Settings.equalizerModel?.seekbarPos?.set(
                            j,
                            equalizer.getBandLevel(j.toShort()).toInt(),
                        )
                        EqualizerActivity.NO_SESSION
                        activity.saveSettings()
                        j++
                        continue
                    }
                    break
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onStartTrackingTouch(seekbar: SeekBar) {
        startProgress = seekbar.progress
    }

    override fun onStopTrackingTouch(seekbar: SeekBar) {
        val diff: Int = Math.abs(startProgress - seekbar.progress)
        // A move of more than 3 progress units goes to highlightPreset(0); smaller moves apply a
        // preset named Custom instead.
        if (diff > 3) {
            EqualizerActivity.NO_SESSION
            activity.highlightPreset(0)
            Settings.presetPos = 0
            Settings.equalizerModel?.presetPos = 0
        } else {
            EqualizerActivity.NO_SESSION
            activity.applyPreset(EqualizerBand("Custom"), false)
            Settings.presetPos = 0
            Settings.equalizerModel?.presetPos = 0
        }
        activity.saveSettings()
    }
}
