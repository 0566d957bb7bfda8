package android.support.v4.media.session

import android.net.Uri
import android.os.Bundle

// MediaControllerCompat.TransportControls members under the short names VideoPlayerViewModel calls (import them).

/** playFromUri(uri, extras). */
fun MediaControllerCompat.TransportControls.d(uri: Uri, extras: Bundle?) = playFromUri(uri, extras)

/** setRepeatMode(mode). */
fun MediaControllerCompat.TransportControls.g(repeatMode: Int) = setRepeatMode(repeatMode)

/** setShuffleMode(mode). */
fun MediaControllerCompat.TransportControls.h(shuffleMode: Int) = setShuffleMode(shuffleMode)
