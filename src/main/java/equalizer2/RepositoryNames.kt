package equalizer2

import app.repository.MediaRepository
import nt.test.musicplayerx.data.equalizer.EqualizerModel

// Property name SearchViewModel reads for MediaRepository.getEqualizerModel().
val MediaRepository.equalizerModel: EqualizerModel get() = getEqualizerModel()
