/*
 * On creation, loads the stored equalizer settings from the repository into a fresh
 * EqualizerModel, then publishes its fields and the model itself to the global Settings.
 */
package equalizer2

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import nt.test.musicplayerx.data.equalizer.EqualizerModel
import nt.test.musicplayerx.data.equalizer.Settings

class SearchViewModel(
    serviceConnection: PlayerServiceConnection,
    repo: MediaRepository
) : PlayerViewModel(serviceConnection, repo) {

    init {
        val eq = EqualizerModel()

        val result = runCatching {
            repo.equalizerModel
        }

        // A null result leaves eq with whatever defaults EqualizerModel() sets.
        result.getOrNull()?.apply {
            eq.isEqualizerEnabled = isEqualizerEnabled
            eq.bassStrength = bassStrength
            eq.presetPos = presetPos
            eq.reverbPreset = reverbPreset
            eq.seekbarPos = seekbarPos
        }
        result.exceptionOrNull()?.let {
            it.printStackTrace()
            eq.isEqualizerEnabled = false
            eq.bassStrength = 52
            eq.reverbPreset = 0
            eq.presetPos = 0
            // Five zeros, one for each slider that EqualizerViewsProvider returns.
            eq.seekbarPos = intArrayOf(0,0,0,0,0)
        }
        // Settings.equalizerModel is the object that BandSeekBarListener updates alongside
        // Settings.seekbarPos.
        Settings.isEqualizerEnabled = eq.isEqualizerEnabled
        Settings.bassStrength = eq.bassStrength
        Settings.reverbPreset = eq.reverbPreset
        Settings.presetPos = eq.presetPos
        Settings.seekbarPos = eq.seekbarPos
        Settings.equalizerModel = eq
    }
}
