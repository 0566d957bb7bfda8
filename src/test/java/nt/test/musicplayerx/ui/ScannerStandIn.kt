package nt.test.musicplayerx.ui

import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in: Robolectric's media scanner only records the paths; this one completes the
 * scan as the device does, with the content uri of the file's row in the media store stand-in.
 */
@Implements(MediaScannerConnection::class)
class ScannerStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>?, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            for (path in paths ?: return) {
                val uri = listOf(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).firstNotNullOfOrNull { table ->
                    context.contentResolver.query(table, arrayOf("_id"), "_data = ?", arrayOf(path), null)?.use {
                        if (it.moveToFirst()) ContentUris.withAppendedId(table, it.getLong(0)) else null
                    }
                }
                Handler(Looper.getMainLooper()).post { callback?.onScanCompleted(path, uri) }
            }
        }
    }
}
