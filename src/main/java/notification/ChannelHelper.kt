/*
 * Builds the new-media channel in two steps, creation and then configure. The caller must register
 * the result with NotificationManager itself. Needs API 26 or later.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The channel of the new-media notifications (ScanCompletionListener posts on this id).
 */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelHelper {

    const val NEW_MEDIA_CHANNEL_ID = "nt.music.player.NEW_MEDIA_FOUND"

    /**
     * High importance lets these notifications make a sound and appear as heads-up alerts.
     */
    @JvmStatic
    fun createChannel(): NotificationChannel =
        NotificationChannel(NEW_MEDIA_CHANNEL_ID, "New media found", NotificationManager.IMPORTANCE_HIGH)

    @JvmStatic
    fun configure(channel: NotificationChannel) {
        // This text appears in the system's notification settings for the channel.
        channel.description = "Songs and videos added to the device"
    }
}
