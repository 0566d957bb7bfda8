/*
 * Each build call creates a fresh MediaModelLoader for kind and wraps it in an anonymous
 * ModelLoader that forwards both of its members unchanged.
 */
package loaders

import app.media2.MediaModelLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Glide factory of the cover loader AudioCoverModule registers: MediaModelLoader of [kind]. */
class LoaderFactory(val kind: Int) : ModelLoaderFactory<Any, Any> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        val loader = MediaModelLoader(kind)
        // The wrapper presents the loader as ModelLoader<Any, Any>, the type that this factory
        // promises Glide.
        return object : ModelLoader<Any, Any> {
            override fun buildLoadData(model: Any, width: Int, height: Int, options: Options) =
                loader.buildLoadData(model, width, height, options)

            override fun handles(model: Any) = loader.handles(model)
        }
    }

    /**
     * There is nothing to release, because the factory holds only kind.
     */
    override fun teardown() {}
}
