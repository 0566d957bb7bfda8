/*
 * Returns one of four things for an EqualizerActivity, chosen by kind when invoked: the audio
 * manager, Unit after calling onBackPressed, or parallel arrays of the five band labels and the
 * five band sliders.
 */
package equalizer2

import android.media.AudioManager
import android.widget.TextView
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import kotlin.jvm.internal.Lambda
import nt.test.musicplayerx.ui.equalizer.EqualizerActivity

class EqualizerViewsProvider(
    val activity: EqualizerActivity,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.getSystemService(android.content.Context.AUDIO_SERVICE) as AudioManager
            1 -> activity.onBackPressed()
            // Labels and sliders are listed in the same band order, so index i in one array
            // matches index i in the other.
            2 -> arrayOf<TextView>(
                activity.binding.highMidLabel,
                activity.binding.lowMidLabel,
                activity.binding.highLabel,
                activity.binding.midLabel,
                activity.binding.lowLabel,
            )
            else -> arrayOf<VerticalSeekBar>(
                activity.binding.highMidBandSlider,
                activity.binding.lowMidBandSlider,
                activity.binding.highBandSlider,
                activity.binding.midBandSlider,
                activity.binding.lowBandSlider,
            )
        }
    }
}
