package gif

/** Glide's GifHeaderParser (TypedHolder's recycle pools them). */
typealias GifHeaderParser = com.bumptech.glide.gifdecoder.GifHeaderParser
