/*
 * Turns a knob position into an effect value and applies it to the activity's effect if one
 * exists. The value is mirrored into Settings and its model, then saved.
 */
package equalizer2

import nt.test.musicplayerx.data.equalizer.Settings
import nt.test.musicplayerx.ui.equalizer.EqualizerActivity
import nt.test.musicplayerx.utils.widgets.AnalogController

/**
 * Knobs of the equalizer screen (0..19): kind 0 sets the bass boost strength (0..1000), kind 1 the
 * reverb preset (0..6); the value is kept in the settings and saved.
 */
class KnobProgressListener(private val activity: EqualizerActivity, private val kind: Int) :
    AnalogController.OnProgressChangedListener {
    override fun onProgressChanged(progress: Int) {
        when (kind) {
            0 -> {
                // Integer scaling: progress 19 gives 1000, and progress 10 gives 10000/19
                // truncated to 526.
                val strength = (progress * 1000 / 19).toShort()
                activity.bassBoost?.setStrength(strength)
                Settings.bassStrength = strength
                Settings.equalizerModel?.bassStrength = strength
            }
            else -> {
                // Progress 10 gives 60/19 = 3; only 19 reaches 6.
                val preset = (progress * 6 / 19).toShort()
                activity.presetReverb?.preset = preset
                Settings.reverbPreset = preset
                Settings.equalizerModel?.reverbPreset = preset
            }
        }
        activity.saveSettings()
    }
}
