/*
 * Turns media-scanner broadcasts into a one-file video scan: onReceive keeps only the scan-file,
 * scanner-started and scanner-finished actions, reads the file path from the intent's data URI and
 * passes it to MediaScannerConnection.scanFile as video/mp4. A ScanCompletionListener built with
 * 3, the context and this receiver gets the result.
 */
package nt.test.musicplayerx.service.observer

import vd.d
import vd.c
import vd.a
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import app.base.ScanCompletionListener
import app.media.logMessage
import app.repository.MediaRepository
import vd.a_2

class VideoObserver : BroadcastReceiver(), a_2 {

    // Looked up from the Koin root scope on first use (the host may create the receiver first)
    val repository: MediaRepository by lazy {
        (a().c as ee.a_2).d.a(null, MediaRepository::class, null) as MediaRepository
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or null action fails every comparison, so the broadcast is dropped.
        val isValidIntent = intent?.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE ||
                intent?.action == Intent.ACTION_MEDIA_SCANNER_STARTED ||
                intent?.action == Intent.ACTION_MEDIA_SCANNER_FINISHED

        if (isValidIntent) {
            // A broadcast whose data URI or path is null triggers no scan.
            intent?.data?.path?.let { filePath ->
                try {
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(filePath),
                        arrayOf("video/mp4"),
                        ScanCompletionListener(3, context, this)
                    )
                } catch (e: Exception) {
                    // Failures are logged with their message through logMessage before the stack
                    // trace is printed, and the receiver then returns normally.
                    logMessage("VideoObserver : Exception : ${e.message}")
                    e.printStackTrace()
                }
            }
        }
    }
}
