package imageloading

/** Glide model for a cover: the path or content Uri of the image or of the media that holds it. */
data class ImageModel(val path: Any?)
