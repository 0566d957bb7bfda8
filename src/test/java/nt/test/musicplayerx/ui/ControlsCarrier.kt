package nt.test.musicplayerx.ui

import android.media.session.MediaController
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in: Robolectric does not carry a media controller's transport controls to the
 * session; this shadow hands "play from media id" to the service session's callback.
 */
@Implements(MediaController.TransportControls::class)
class ControlsCarrier {
    @Implementation
    fun playFromMediaId(mediaId: String, extras: Bundle?) {
        android.os.Handler(android.os.Looper.getMainLooper()).post { CommandCarrier.session?.onPlayFromMediaId(mediaId, extras ?: Bundle()) }
    }
}
