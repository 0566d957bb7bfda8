/*
 * Drives the playback notification through ExoPlayer's PlayerNotificationManager, which is built
 * once with the service's session token, a description adapter and a receiver for the favourite
 * actions. The title and text come from the player's metadata, or else from the service queue
 * entry at the current index. Artwork is loaded on the IO scope and returned on the main looper
 * through handler. Each request carries a tag, so only the newest request reaches ExoPlayer's
 * callback. The favourite state is cached per media id and checked again off the main thread
 * whenever the actions are built, and a change invalidates the notification so that the manager
 * rebuilds it.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import artwork.ArtworkHolder
import artwork.ArtworkLoadContinuation
import artwork.pathForImage
import callback.BitmapCallback
import kotlinx.coroutines.CoroutineScope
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
) : artwork.ObserverCallback, common.ContextHolder {
    var isStarted = false
    var isShowing = false

    /**
     * The session token is applied after build, which ties the notification's media controls to
     * the service's session.
     */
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
    /**
     * requestUpdate and refresh both invalidate the notification, which makes the manager rebuild
     * it from the adapter and the custom actions.
     */
    override fun requestUpdate() = notificationManager.invalidate()
    override fun refresh() = notificationManager.invalidate()
    override val coroutineScope: CoroutineScope get() = service.ioScope

    /** The playing item's id and whether it is in the favourites (playlist 1), as last checked. */
    private var favourite: Pair<Long, Boolean>? = null

    /**
     * Returns at once when there is no player or no numeric media id.
     */
    override fun showFavourite(player: Player?, isFavourite: Boolean, force: Boolean) {
        val id = player?.let(::currentMediaId) ?: return
        // Pair equality compares both the id and the state. Example: the cache holds (42, false)
        // and the call is for 42 with true, so changed is true and the notification is redrawn.
        // Repeating the same call redraws only when force is set.
        val changed = favourite != (id to isFavourite)
        favourite = id to isFavourite
        if (changed || force) notificationManager.invalidate()
    }

    // What the artwork loading (artwork.ArtworkLoadContinuation) reads: the context, the scope the
    // bitmap is delivered in, and the default artwork (the placeholder, androidx.lifecycle.r0_2 kind 9).
    override val context: Context get() = service
    val scope: CoroutineScope get() = service.mainScope
    /**
     * The kind number is passed through to r0_2 as it is, and whatever it returns is cast to a
     * nullable Bitmap.
     */
    fun loadDefaultBitmap(): Bitmap? = androidx.lifecycle.r0_2(this, 9).invoke() as Bitmap?

    /** The artwork request in progress: its tag, its file and ExoPlayer's callback for it. */
    private var artworkTag = 0
    private var artworkPath: String? = null
    /**
     * These are overwritten by each new request, and the handler delivers only to the callback of
     * the latest one.
     */
    private var artworkTarget: PlayerNotificationManager.BitmapCallback? = null
    /** The last artwork delivered, with its file; shown again while the same item plays. */
    private var lastArtwork: Pair<String, Bitmap>? = null

    /** Message 1: a loaded artwork for the request with tag arg1 (artwork.BitmapDeliveryContinuation). */
    override val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1 && msg.arg1 == artworkTag) {
            // Only a bitmap for the newest request gets here. For example, while tag 4 is current,
            // a message with arg1 3 is skipped.
            val bitmap = msg.obj as Bitmap
            // The bitmap is remembered with its path, so the next rebuild for the same file gets
            // it synchronously from requestArtwork.
            artworkPath?.let { lastArtwork = it to bitmap }
            artworkTarget?.onBitmap(bitmap)
        }
        // Every message is reported as handled, including the ones that were skipped.
        true
    }

    /** Loads the item's artwork off the main thread; the notification gets it through [handler]. */
    private fun requestArtwork(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
        // Returns null without starting a load when the current index has no queue entry or the
        // entry has no image path.
        val path = service.queue.getOrNull(player.currentMediaItemIndex)?.pathForImage ?: return null
        // When the file matches the last delivered bitmap, that bitmap is returned at once and
        // nothing is loaded.
        lastArtwork?.let { (file, bitmap) -> if (file == path) return bitmap }
        artworkPath = path
        artworkTarget = callback
        // The increment comes first, so the first request gets tag 1 and each new request makes
        // every earlier tag stale.
        val target = BitmapCallback(this, ++artworkTag)
        service.ioScope.launch {
            ArtworkLoadContinuation(ArtworkHolder(this@PlayerNotificationHelper, service.playerSession), path, this@PlayerNotificationHelper, target).invoke(this)
        }
        // Null tells PlayerNotificationManager that the icon is not ready; the bitmap comes later
        // through the stored callback.
        return null
    }

    /**
     * Media item ids are strings, and an item that is missing or has a non-numeric id gives null,
     * which every caller treats as no item.
     */
    private fun currentMediaId(player: Player): Long? = player.currentMediaItem?.mediaId?.toLongOrNull()

    private inner class DescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {
        // An empty string is the last fallback, because the content title cannot be null.
        override fun getCurrentContentTitle(player: Player): CharSequence =
            player.mediaMetadata.title ?: service.queue.getOrNull(player.currentMediaItemIndex)?.title ?: ""

        override fun getCurrentContentText(player: Player): CharSequence? =
            player.mediaMetadata.artist ?: service.queue.getOrNull(player.currentMediaItemIndex)?.artist

        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            service.playerSession.controller.sessionActivity

        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? =
            requestArtwork(player, callback)
    }

    private inner class FavouriteActions : PlayerNotificationManager.CustomActionReceiver {
        override fun createCustomActions(context: Context, instanceId: Int): MutableMap<String, NotificationCompat.Action> {
            // Each action is a broadcast limited to this package, with the manager's instance id
            // as both the request code and an extra. On Android 12 and later a PendingIntent must
            // declare its mutability, hence FLAG_IMMUTABLE.
            fun action(name: String, icon: Int, title: String) = NotificationCompat.Action(
                icon, title,
                PendingIntent.getBroadcast(
                    context, instanceId,
                    Intent(name).setPackage(context.packageName).putExtra("INSTANCE_ID", instanceId),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            // Both actions are registered here, and getCustomActions chooses which one is shown.
            return mutableMapOf(
                ADD_FAVOURITE to action(ADD_FAVOURITE, android.R.drawable.star_big_off, "Favourite"),
                REMOVE_FAVOURITE to action(REMOVE_FAVOURITE, android.R.drawable.star_big_on, "Unfavourite")
            )
        }

        override fun getCustomActions(player: Player): List<String> {
            val id = currentMediaId(player) ?: return emptyList()
            // Room does not answer on the main thread, where the notification is built: the state
            // is checked again off it (ResultContinuation), and a change redraws the notification.
            service.ioScope.launch { artwork.ResultContinuation(this@PlayerNotificationHelper, id, player, false, null).invoke(this) }
            // Uses the cached state from before the recheck. Example: with (42, true) cached and
            // item 42 playing, the remove action is shown; for any other item, or with no cache,
            // the add action is shown until the recheck updates the cache.
            val isFavourite = favourite?.let { (item, state) -> item == id && state } ?: false
            return listOf(if (isFavourite) REMOVE_FAVOURITE else ADD_FAVOURITE)
        }

        override fun onCustomAction(player: Player, action: String, intent: Intent) {
            // No numeric media id means the tap does nothing.
            val id = currentMediaId(player) ?: return
            // The notification's favourite actions: add to / remove from playlist 1, then redraw.
            val work = if (action == ADD_FAVOURITE) artwork.TimeoutContinuation(id, this@PlayerNotificationHelper)
            else artwork.DelayContinuation(id, this@PlayerNotificationHelper)
            service.ioScope.launch { work.invoke(this) }
        }
    }

    /**
     * The notification id and channel used by the manager; the two action strings serve both as
     * broadcast actions and as the keys of the action map.
     */
    companion object {
        const val NOTIFICATION_ID = 1
        const val CHANNEL_ID = "nt.music.player.PLAYBACK"
        const val ADD_FAVOURITE = "com.google.android.exoplayer.addFavourite"
        const val REMOVE_FAVOURITE = "com.google.android.exoplayer.removeFavourite"
    }
}
