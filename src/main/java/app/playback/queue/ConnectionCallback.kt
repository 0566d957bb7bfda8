/*
 * Connects the playback UI to the media service's session once the browser connects: it builds a
 * controller from the session token, attaches a ControllerCallback to it and restores the saved
 * repeat and shuffle modes. Suspension and failure only post false to the repository's loading
 * flag.
 */
package app.playback.queue

import android.app.Application
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat

class ConnectionCallback(
    private val owner: PlayerServiceConnection,
    private val context: Application
) : MediaBrowserCompat.ConnectionCallback() {

    override fun onConnected() {
        owner.mediaController =
            MediaControllerCompat(context, owner.mediaBrowser.sessionToken).also {
                it.registerCallback(ControllerCallback(owner))
            }
        // The controller must be stored on owner first, because getTransportControls reads
        // owner.mediaController and would otherwise give null.
        val mediaController = owner.getTransportControls()
        // Stored value 0 resets repeat and shuffle to 0, values 1 and 2 set that repeat mode, and
        // 3 sets shuffle mode 1; any other value leaves both modes unchanged.
        val query = owner.repo.tinyDb.getInt("repeatShuffleMode", 0)
        when (query) {
            0 -> {
                mediaController?.setRepeatMode(0)
                mediaController?.setShuffleMode(0)
            }
            1 -> {
                mediaController?.setRepeatMode(1)
            }
            2 -> {
                mediaController?.setRepeatMode(2)
            }
            3 -> {
                mediaController?.setShuffleMode(1)
            }
        }
        owner.repo.isLoading.postValue(true)
        // Clears the flag set while a connect is in progress, so a later connect request is not
        // treated as still pending.
        owner.pendingConnect = false
    }

    override fun onConnectionSuspended() {
        owner.repo.isLoading.postValue(false)
    }

    override fun onConnectionFailed() {
        owner.repo.isLoading.postValue(false)
    }

}
