package bitmap

/** Glide's BitmapPool. */
typealias BitmapPool = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
