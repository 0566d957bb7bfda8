/*
 * Adds an equalizerEnabled property to two equalizer data classes; it reads and writes their
 * isEqualizerEnabled, so both share one name.
 */
package equalizer

/** The equalizer screen's view model. */
typealias EqualizerViewModel = equalizer2.SearchViewModel

var nt.test.musicplayerx.data.equalizer.Settings.equalizerEnabled: Boolean
    get() = isEqualizerEnabled
    set(value) {
        isEqualizerEnabled = value
    }

var nt.test.musicplayerx.data.equalizer.EqualizerModel.equalizerEnabled: Boolean
    get() = isEqualizerEnabled
    set(value) {
        isEqualizerEnabled = value
    }
