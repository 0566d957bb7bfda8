/*
 * Moves the player service into and out of the foreground as its playback notification is posted,
 * updated or cancelled. MediaPlayerService.isInForeground is the shared state that stops the same
 * transition from running twice.
 */
package app.listener

import android.app.Notification
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import android.content.Intent
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import nt.test.musicplayerx.service.MediaPlayerService

/** Keeps the service in the foreground while its notification is ongoing. */
class PlayerNotificationListener(private val service: MediaPlayerService) :
    PlayerNotificationManager.NotificationListener {

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        // The flag guard keeps repeated ongoing posts from restarting the foreground start.
        if (ongoing && !MediaPlayerService.isInForeground) {
            // The service is started first and then promoted with this same notification id, which
            // the platform requires soon after a foreground-service start.
            ContextCompat.startForegroundService(service, Intent(service, MediaPlayerService::class.java))
            service.startForeground(notificationId, notification)
            MediaPlayerService.isInForeground = true
        } else if (!ongoing && MediaPlayerService.isInForeground) {
            // DETACH leaves the notification on screen, for example while paused, but lets the
            // system stop the service.
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_DETACH)
            MediaPlayerService.isInForeground = false
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // A cancelled notification ends everything: the notification is removed, the flag is reset
        // and the service stops itself.
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        MediaPlayerService.isInForeground = false
        service.stopSelf()
    }
}
