/*
 * Holds the equalizer state as one process-wide mutable singleton that callers read and write
 * directly, and toString gives a multi-line text dump of every field.
 */
package nt.test.musicplayerx.data.equalizer

import androidx.annotation.Keep

@Keep
object Settings {
    var presetPos : Int = 0
    /**
     * Reverb and bass both start at -1 rather than 0.
     */
    var reverbPreset :Short = -1
    var bassStrength : Short = -1
    var isEqualizerEnabled: Boolean = true
    var equalizerModel: EqualizerModel? = null
    /**
     * Holds five slider positions, all zero until set, and this size caps how many bands it can
     * hold.
     */
    var seekbarPos = IntArray(5)

    override fun toString(): String {
        val settings = StringBuilder()
        settings.append("\n").append("isEqualizerEnabled : ").append(isEqualizerEnabled).append(" \n")
        settings.append("seekbarPo : ").append(seekbarPos.joinToString(", ")).append(" \n")
        settings.append("presetPos : ").append(presetPos).append(" \n")
        settings.append("reverbPreset : ").append(reverbPreset).append(" \n")
        settings.append("bassStrength : ").append(bassStrength).append(" \n")
        settings.append("equalizerModel : ").append(equalizerModel).append(" \n")
        return settings.toString()
    }

}
