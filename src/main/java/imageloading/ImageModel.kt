package imageloading

/** Glide model for a cover: the file path of the image or of the media that holds it. */
data class ImageModel(val path: String)
