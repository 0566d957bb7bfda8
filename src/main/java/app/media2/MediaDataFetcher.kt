/*
 * Supplies image data to a Glide DataFetcher in one of two modes chosen by the constructor. Type 0
 * holds a byte array plus a ByteConverter that wraps it and reports the data class. Type 1 holds a
 * MediaModel whose path is read directly for still-image extensions, or through the picture
 * embedded in other media. Every method branches on type, so model and stream must be in the state
 * the matching constructor leaves them. loadData delivers its result before it returns.
 */
package app.media2

import android.media.MediaMetadataRetriever
import android.os.Build
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import load.DataSource
import media.MediaModel
import text.TextChecks
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class MediaDataFetcher : DataFetcher<Any> {

    val model: Any
    /**
     * 0 is the byte-array form and 1 the MediaModel form; every method treats any value other than
     * 0 as the MediaModel form.
     */
    val type: Int
    /**
     * Set only by the byte-array constructor; it stays null in the MediaModel form.
     */
    var stream: ByteConverter? = null

    constructor(model: MediaModel) {
        type = 1
        this.model = model
    }

    constructor(bytes: ByteArray, converter: ByteConverter?) {
        type = 0
        model = bytes
        stream = converter
    }

    override fun cleanup() {
        when (type) {
            // The byte-array form returns at once; in the other form an IOException from closing
            // is swallowed.
            0 -> return
            else -> try {
                val current: ByteConverter? = stream
                if ((current as FileInputStream?) != null) {
                    (current as FileInputStream).close()
                }
            } catch (e: IOException) {
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDataClass(): Class<Any> {
        return when (type) {
            // Delegates to the converter so the reported class matches what wrapBuffer produces; a
            // TypedHolder of type 0 reports ByteBuffer.
            0 -> stream!!.getDataClass()
            else -> InputStream::class.java
        } as Class<Any>
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }

    /**
     * Nothing is in flight to cancel, because loadData delivers its result before returning.
     */
    override fun cancel() {
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) {
        when (type) {

            0 -> {

                // The converter's wrapped bytes reach the callback synchronously; stream must be
                // non-null here or the !! throws.
                callback.onDataReady(
                    stream!!.wrapBuffer(model as ByteArray)
                )
                return
            }

            else -> {
                val mediaModel: MediaModel = (model as MediaModel)
                val path: String = mediaModel.path

                // Still images are read directly from the file
                if (TextChecks.hasExtension(path, "jpg")
                    || TextChecks.hasExtension(path, "jpeg")
                    || TextChecks.hasExtension(path, "png")
                    || TextChecks.hasExtension(path, "heic")
                ) {
                    // The stream is closed as soon as onDataReady returns, so the callback must
                    // consume it within the call; if the callback throws, the stream is closed and
                    // the error rethrown.
                    val input = FileInputStream(mediaModel.path)
                    try {
                        callback.onDataReady(input)
                    } catch (e: Throwable) {
                        input.close()
                        throw e
                    }
                    input.close()
                    return
                }

                // Other media: use the embedded picture, if any
                val mediaMetadataRetriever = MediaMetadataRetriever()

                try {
                    mediaMetadataRetriever.setDataSource(mediaModel.path)
                    val data: ByteArray? = mediaMetadataRetriever.embeddedPicture
                    if (data != null) {
                        // The offset 0 and data.size cover the whole embedded picture.
                        callback.onDataReady(
                            ByteArrayInputStream(
                                data,
                                0,
                                data.size
                            )
                        )
                    } else {
                        // Media with no embedded picture, such as a track without cover art,
                        // yields null rather than an error.
                        callback.onDataReady(null)
                    }
                } finally {
                    mediaMetadataRetriever.release()
                    // MediaMetadataRetriever has close() only from API level 29, so older devices
                    // only call release.
                    if (Build.VERSION.SDK_INT >= 29) {
                        mediaMetadataRetriever.close()
                    }
                }

            }
        }

    }
}
