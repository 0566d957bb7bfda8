/*
 * Glide-facing types for the media model loader: the LoadData alias, a converter from bytes to
 * fetcher data, and the two model-loader methods MediaModelLoader implements.
 */
package app.media2

// Glide's load data type under the name MediaModelLoader uses.
typealias LoadData = com.bumptech.glide.load.model.ModelLoader.LoadData<Any>

/** Turns in-memory bytes into the data a fetcher hands to Glide (MediaDataFetcher type 0). */
interface ByteConverter {
    fun getDataClass(): Class<*>
    fun wrapBuffer(bytes: ByteArray): Any
}

/** The model-loader methods MediaModelLoader implements; loaders.LoaderFactory hands it to Glide. */
interface ModelLoader {
    fun buildLoadData(obj: Any?, width: Int, height: Int, options: load.Options?): LoadData?
    fun handles(obj: Any?): Boolean
}
