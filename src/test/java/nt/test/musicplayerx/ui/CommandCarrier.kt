package nt.test.musicplayerx.ui

import android.media.session.MediaController
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.MediaSessionCompat
import nt.test.musicplayerx.service.MediaPlayerService
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaController

/**
 * Host stand-in: Robolectric does not carry a media controller's custom commands to the session,
 * so this shadow hands them to the service session's callback as the framework would.
 */
@Implements(MediaController::class)
class CommandCarrier : ShadowMediaController() {
    @Implementation
    protected fun sendCommand(command: String, args: Bundle?, cb: ResultReceiver?) {
        // The session hears its controllers on its own (main) thread.
        android.os.Handler(android.os.Looper.getMainLooper()).post { session?.onCommand(command, args, cb) }
    }

    companion object {
        var session: MediaSessionCompat.Callback? = null

        /** The callback MediaSessionConnector registered on the service's session. */
        fun sessionOf(service: MediaPlayerService): MediaSessionCompat.Callback {
            val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(service.playerSession)
            return impl.javaClass.getMethod("getCallback").apply { isAccessible = true }.invoke(impl) as MediaSessionCompat.Callback
        }
    }
}
