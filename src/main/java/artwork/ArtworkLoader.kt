package artwork

import android.content.Context
import android.graphics.Bitmap
import app.media.LogUtils
import com.bumptech.glide.Glide
import imageloading.ImageModel

/**
 * What PlayerListener calls on app.media.AppUtils (loadBitmap, log). PlayerListener imports this
 * under that name while AppUtils is out of the build; once AppUtils compiles (and has log), point
 * the import back at it and delete this file.
 */
internal object ArtworkLoader {
    /** Blocks until Glide delivers the cover; null when there is none. */
    fun loadBitmap(context: Context, url: String?, width: Int?, height: Int?): Bitmap? {
        if (url == null) return null
        return try {
            Glide.with(context).asBitmap().load(ImageModel(url)).submit(width ?: 256, height ?: 256).get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun log(msg: String) = LogUtils.d(msg)
}
