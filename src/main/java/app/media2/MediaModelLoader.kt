/*
 * Maps Glide models to fetchers by type: 0 wraps a File in a FileFetcher, 1 handles nothing and
 * builds nothing, and any other value wraps a MediaModel in a MediaDataFetcher, each keyed by an
 * ObjectKey of the model.
 */
package app.media2

import keys.ObjectKey
import load.Options
import media.MediaModel
import java.io.File
import java.util.Objects

class MediaModelLoader(val type: Int) : ModelLoader {

    override fun buildLoadData(
        obj: Any?,
        width: Int,
        height: Int,
        options: Options?
    ): LoadData? {
        return when (type) {

            0 -> {
                val file: File? = (obj as File?)

                LoadData(ObjectKey(file), FileFetcher(file, 0))
            }

            1 -> null
            else -> {
                val model: MediaModel = (obj as MediaModel)
                // Only this branch requires options; a null throws with the message "options".
                Objects.requireNonNull(options, "options")
                LoadData(ObjectKey(model), MediaDataFetcher(model))
            }
        }
    }

    override fun handles(obj: Any?): Boolean {
        return when (type) {

            0 -> {
                val file: File? = (obj as File?)
                true
            }

            1 -> false
            else -> {
                Objects.requireNonNull(obj as MediaModel?, "model")
                true
            }
        }
    }
}
