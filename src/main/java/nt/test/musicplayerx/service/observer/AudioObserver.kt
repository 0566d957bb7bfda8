package nt.test.musicplayerx.service.observer

import vd.d
import vd.c
import vd.a
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import app.base.ScanCompletionListener
import app.repository.MediaRepository
import vd.a_2

class AudioObserver : BroadcastReceiver(), a_2 {

    // Looked up from the Koin root scope on first use (the host may create the receiver first)
    val repository: MediaRepository by lazy {
        (a().c as ee.a_2).d.a(null, MediaRepository::class, null) as MediaRepository
    }

    override fun onReceive(context: Context, intent: Intent?) {

        // A null intent or null action makes every comparison false, so such broadcasts are
        // ignored.
        val isValidIntent = intent?.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE ||
                intent?.action == Intent.ACTION_MEDIA_SCANNER_STARTED ||
                intent?.action == Intent.ACTION_MEDIA_SCANNER_FINISHED

        if (isValidIntent) {
            // Without a data URI or path nothing is scanned, and exceptions from scanFile are only
            // printed.
            intent?.data?.path?.let { filePath ->
                try {
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(filePath),
                        arrayOf("audio/*"),
                        ScanCompletionListener(2, context, this)
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
