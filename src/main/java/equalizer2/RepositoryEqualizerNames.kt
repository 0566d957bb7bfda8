package equalizer2

import app.repository.MediaRepository

/** The stored equalizer settings under the property form the equalizer view model reads. */
val MediaRepository.equalizerModel get() = getEqualizerModel()
