/*
 * Turns a finished media scan into a Media object for a callback. When the scanner returns a URI
 * that MediaFileUtils can resolve, callback receives the Media; when the URI is null or does not
 * resolve, the stored path is scanned again with a ScanCallback that receives the context and both
 * callbacks.
 */
package app.media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import app.base.ScanCallback
import callback.Callback
import nt.test.musicplayerx.data.Media

class MediaScanListener(context: Context,path:String,callback: Callback?,fallbackCallback: ((Media) -> Unit)?) : MediaScannerConnection.OnScanCompletedListener {
    val context: Context
    val callback: Callback?
    val path:String
    /**
     * Every rescan passes this fixed MIME type, whatever the file is.
     */
    val mimeType =  "Video/mp4"
    val fallbackCallback: ((Media) -> Unit)?
    init {
        this.context = context
        this.fallbackCallback = fallbackCallback
        this.callback = callback
        this.path = path
    }

    /**
     * scannedPath is ignored; any rescan uses the path given to the constructor.
     */
    override fun onScanCompleted(scannedPath: String?, uri: Uri?) {
        val context = context
        val mimeType = mimeType
        val callback = callback
        val path = this.path
        val fallbackCallback = fallbackCallback
        if (uri != null) {
            val mediaFromUri: Media? = MediaFileUtils.getMediaFromUri(context, uri)
            // Both callbacks are nullable; with callback null a resolved Media is dropped.
            if (mediaFromUri != null) callback?.invoke(mediaFromUri) else MediaScannerConnection.scanFile(context, arrayOf(path), arrayOf(mimeType), ScanCallback(2, context, fallbackCallback, callback))
        } else {
            MediaScannerConnection.scanFile(context, arrayOf(path), arrayOf(mimeType), ScanCallback(2, context, fallbackCallback, callback))
        }
    }
}
