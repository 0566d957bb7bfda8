package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import kotlinx.coroutines.launch
import nt.test.musicplayerx.service.MediaPlayerService

/**
 * The playback notification: ExoPlayer's PlayerNotificationManager on the service's player and
 * session, with the favourite add/remove actions (playlist 1) beside the transport buttons.
 */
class PlayerNotificationHelper(
    private val service: MediaPlayerService,
    sessionToken: MediaSessionCompat.Token,
    listener: PlayerNotificationManager.NotificationListener
) : artwork.ObserverCallback {
    var isStarted = false
    var isShowing = false

    val notificationManager: PlayerNotificationManager =
        PlayerNotificationManager.Builder(service, NOTIFICATION_ID, CHANNEL_ID)
            .setMediaDescriptionAdapter(DescriptionAdapter())
            .setNotificationListener(listener)
            .setCustomActionReceiver(FavouriteActions())
            .build()
            .apply { setMediaSessionToken(sessionToken) }

    /** PlayerListener reaches the notification through this name. */
    val manager get() = this

    override val repository get() = service.repository
    override fun setPlayer(player: Player?) = notificationManager.setPlayer(player)
    override fun requestUpdate() = notificationManager.invalidate()
    override fun refresh() = notificationManager.invalidate()

    private fun currentMediaId(player: Player): Long? = player.currentMediaItem?.mediaId?.toLongOrNull()

    private inner class DescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {
        override fun getCurrentContentTitle(player: Player): CharSequence =
            player.mediaMetadata.title ?: service.queue.getOrNull(player.currentMediaItemIndex)?.title ?: ""

        override fun getCurrentContentText(player: Player): CharSequence? =
            player.mediaMetadata.artist ?: service.queue.getOrNull(player.currentMediaItemIndex)?.artist

        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            service.playerSession.controller.sessionActivity

        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? = null
    }

    private inner class FavouriteActions : PlayerNotificationManager.CustomActionReceiver {
        override fun createCustomActions(context: Context, instanceId: Int): MutableMap<String, NotificationCompat.Action> {
            fun action(name: String, icon: Int, title: String) = NotificationCompat.Action(
                icon, title,
                PendingIntent.getBroadcast(
                    context, instanceId,
                    Intent(name).setPackage(context.packageName).putExtra("INSTANCE_ID", instanceId),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            return mutableMapOf(
                ADD_FAVOURITE to action(ADD_FAVOURITE, android.R.drawable.star_big_off, "Favourite"),
                REMOVE_FAVOURITE to action(REMOVE_FAVOURITE, android.R.drawable.star_big_on, "Unfavourite")
            )
        }

        override fun getCustomActions(player: Player): List<String> {
            val id = currentMediaId(player) ?: return emptyList()
            // Read off the main thread: the app's database does not allow main-thread queries.
            val isFavourite = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { service.repository.countSongInPlaylist(id) ?: 0 } > 0
            return listOf(if (isFavourite) REMOVE_FAVOURITE else ADD_FAVOURITE)
        }

        override fun onCustomAction(player: Player, action: String, intent: Intent) {
            val id = currentMediaId(player) ?: return
            // The notification's favourite actions: add to / remove from playlist 1, then redraw.
            val work = if (action == ADD_FAVOURITE) artwork.TimeoutContinuation(id, this@PlayerNotificationHelper)
            else artwork.DelayContinuation(id, this@PlayerNotificationHelper)
            service.ioScope.launch { work.invoke(this) }
        }
    }

    companion object {
        const val NOTIFICATION_ID = 1
        const val CHANNEL_ID = "nt.music.player.PLAYBACK"
        const val ADD_FAVOURITE = "com.google.android.exoplayer.addFavourite"
        const val REMOVE_FAVOURITE = "com.google.android.exoplayer.removeFavourite"
    }
}
