/*
 * Hooks into Glide component setup: registerComponents passes ImageModel, InputStream and a
 * LoaderFactory(8) to registry.a each time Glide builds its Registry.
 */
package nt.test.musicplayerx.utils.coverLoader

import com.bumptech.glide.a
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.d_2
import java.io.InputStream
import loaders.LoaderFactory
import models.ImageModel

class AudioCoverModule : d_2() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.a(ImageModel::class.java, InputStream::class.java, LoaderFactory(8))
    }
}
