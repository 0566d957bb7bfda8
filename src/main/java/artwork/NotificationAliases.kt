package artwork

import app.repository.MediaRepository
import com.google.android.exoplayer2.Player

/**
 * The playback notification as PlayerListener and the favourite continuations use it (the service's
 * PlayerNotificationHelper implements it): the player it shows, a redraw, and the repository the
 * favourite actions write to.
 */
interface ObserverCallback {
    val repository: MediaRepository
    fun setPlayer(player: Player?)
    fun requestUpdate()
    fun refresh()
}

/** The file the cover is read from (the Glide ImageModel path). */
internal val nt.test.musicplayerx.data.Media.pathForImage: String? get() = path
