/*
 * Keeps the equalizer screen's on/off state in sync with a toggle. When kind is nonzero, each
 * check change is applied to the EqualizerActivity held in target: the activity's overlay, its
 * audio effects, Settings and the saved state are all updated. Kind 0 ignores the event.
 */
package equalizer

import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton

import com.google.android.material.chip.Chip

import nt.test.musicplayerx.data.equalizer.Settings
import nt.test.musicplayerx.ui.equalizer.EqualizerActivity

class EqualizerCheckListener(val target: KeyEvent.Callback, val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> Unit // a Chip forwards its own checked changes (library code merged here)
            else -> { val activity = target as EqualizerActivity;  val on = checked;        // the overlay is shown while the equalizer is off

val overlay: View = activity.binding.vOverlay
val visibility: Int = if (!on) View.VISIBLE else View.GONE
overlay.visibility = visibility

val equalizer = activity.equalizer
// An effect that is still null is skipped, so toggling before the effects exist only changes the
// overlay and the stored flags.
if (equalizer != null) { equalizer.setEnabled(on) }
val bassBoost = activity.bassBoost
if (bassBoost != null) { bassBoost.setEnabled(on) }
val presetReverb = activity.presetReverb
if (presetReverb != null) { presetReverb.setEnabled(on) }

Settings.equalizerEnabled = on
val model = Settings.equalizerModel
if (model != null) { model.equalizerEnabled = on }

// The save runs last, so it sees both Settings.equalizerEnabled and the model's flag already set
// to the new value.
activity.saveSettings() }
        }
    }
}
