/*
 * Defines what the playback notification exposes to its continuations: a repository and a scope
 * for favourite checks, a main-thread handler for loaded artwork, and redraw calls. dispatchers
 * has a default, so implementations need not override it. pathForImage returns the item's path
 * unchanged, which may be null.
 */
package artwork

import android.os.Handler
import app.repository.MediaRepository
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The playback notification as PlayerListener and the favourite continuations use it (the service's
 * PlayerNotificationHelper implements it): the player it shows, a redraw, and the repository the
 * favourite actions write to.
 */
interface ObserverCallback {
    val repository: MediaRepository
    /** The notification's main-thread handler; message 1 brings a loaded artwork (arg1: the request's tag). */
    val handler: Handler
    /**
     * The player passed here is the one the notification reflects.
     */
    fun setPlayer(player: Player?)
    fun requestUpdate()
    fun refresh()

    /** The scope the notification's database checks run in (ResultContinuation). */
    val coroutineScope: CoroutineScope
    /** The dispatchers ResultContinuation moves its work to. */
    val dispatchers: NotificationDispatchers get() = NotificationDispatchers

    /**
     * The favourite state of [player]'s item as checked off the main thread (ResultWork): the
     * notification offers the matching action and is redrawn when the state changed or [force] is set.
     */
    fun showFavourite(player: Player?, isFavourite: Boolean, force: Boolean)
}

/** The dispatchers the notification's work moves between, under the name ResultContinuation reads. */
object NotificationDispatchers {
    /**
     * This is a getter, so Dispatchers.Main is resolved on each read.
     */
    val main: CoroutineDispatcher get() = Dispatchers.Main
}

/** The file the cover is read from (the Glide ImageModel path). */
internal val nt.test.musicplayerx.data.Media.pathForImage: String? get() = path
