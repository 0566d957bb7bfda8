/*
 * Mutable holder with a no-argument constructor and defaults: enabled, preset 0, and five band
 * positions of zero.
 */
package nt.test.musicplayerx.data.equalizer

import androidx.annotation.Keep

/**
 * The equalizer state stored as JSON under "equalizerModel".
 */
@Keep
class EqualizerModel {
    var isEqualizerEnabled: Boolean = true
    var presetPos: Int = 0
    var reverbPreset: Short = -1
    var bassStrength: Short = -1
    var seekbarPos: IntArray = IntArray(5)
}
