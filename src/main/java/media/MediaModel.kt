package media

/** The cover model the Glide loader reads (the one ImageModel). */
typealias MediaModel = imageloading.ImageModel
