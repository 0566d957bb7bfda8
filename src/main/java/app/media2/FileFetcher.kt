/*
 * Glide data fetcher that opens a local file as a stream, hands the stream to Glide's callback and
 * closes it on cleanup. Glide calls loadData, reads the stream, and then calls cleanup, and the
 * open stream is held in input between those calls.
 */
package app.media2

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/** Fetches a local file as an input stream (MediaModelLoader type 0); [kind] names the call site. */
class FileFetcher(val file: File?, val kind: Int) : DataFetcher<Any> {
    /**
     * Kept only so that cleanup can close the stream Glide was given.
     */
    private var input: InputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) {
        try {
            // An IOException while opening the file, such as a missing file, goes to onLoadFailed
            // instead of being thrown.
            input = FileInputStream(file)
            callback.onDataReady(input)
        } catch (e: IOException) {
            callback.onLoadFailed(e)
        }
    }

    override fun cleanup() {
        // Close failures are swallowed, because cleanup has no caller to report them to.
        try {
            input?.close()
        } catch (e: IOException) {
        }
    }

    /**
     * There is nothing to stop, because the file is opened synchronously inside loadData.
     */
    override fun cancel() {}

    override fun getDataClass(): Class<Any> = InputStream::class.java as Class<Any>

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
