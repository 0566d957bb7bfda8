/*
 * Extension forwarders that give r0_2 the member names it calls. They cover kotlinx.serialization,
 * ExoPlayer, the SQLite helper configuration, the player services and TLS sockets. Most add no
 * logic beyond a cast or a fixed value.
 */
package androidx.lifecycle

import app.concurrent.ConnectionUtils
import app.playback.service.PlaybackServiceBase
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import java.security.cert.Certificate
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocket
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import androidx.sqlite.db.SupportSQLiteOpenHelper
import nt.test.musicplayerx.service.MediaPlayerService

// Library and app members under the names r0_2 calls.

/** kind 4: kotlinx's buildSerialDescriptor with the builder lambda [builder] (an n_2). */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
fun ConnectionUtils.buildDescriptor(
    serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: Any
): SerialDescriptor = buildSerialDescriptor(
    serialName, kind, *typeParameters, builder = builder as ClassSerialDescriptorBuilder.() -> Unit
)

/** kind 5: kotlinx's descriptor hash of serial name, type parameters and elements. */
fun ConnectionUtils.hashCodeOf(descriptor: SerialDescriptor, typeParameters: List<SerialDescriptor>): Int {
    // Folds the serial name, then the type-parameter list, then element names and element kinds as
    // two separate 31-multiplier chains. Int overflow wraps silently.
    var result = descriptor.serialName.hashCode()
    result = 31 * result + typeParameters.hashCode()
    var names = 1
    var kinds = 1
    // Example: one element whose name hashes to n and whose kind hashes to k gives names = 31 + n
    // and kinds = 31 + k. With no elements, both stay 1.
    for (i in 0 until descriptor.elementsCount) {
        names = 31 * names + descriptor.getElementDescriptor(i).serialName.hashCode()
        kinds = 31 * kinds + descriptor.getElementDescriptor(i).kind.hashCode()
    }
    // Names come before kinds: swapping these two steps gives a different hash for the same
    // descriptor.
    result = 31 * result + names
    result = 31 * result + kinds
    return result
}

/** A descriptor's type parameters are not part of kotlinx's public API: none are seen. */
val SerialDescriptor.typeParameters: List<SerialDescriptor> get() = emptyList()

/** kind 7: the service's media session. */
val MediaPlayerService.controller get() = playerSession

/** kind 2: the configuration carries no write-ahead-logging flag (Room sets it on the helper). */
val SupportSQLiteOpenHelper.Configuration.writeAheadLoggingEnabled: Boolean get() = false

/** kind 13: the player's audio attributes (handled with audio focus) and listener of the service. */
val PlaybackServiceBase.playerConfig: AudioAttributes get() = playerAttributes
val PlaybackServiceBase.sessionCallback get() = playerListener
/**
 * Passing true makes ExoPlayer handle audio focus itself for these attributes.
 */
fun ExoPlayer.applyConfig(attributes: AudioAttributes) = setAudioAttributes(attributes, true)

/** kind 14: the TLS session of the socket and its peer certificates. */
val SSLSocket.handshake: SSLSession? get() = session
/**
 * getPeerCertificates throws SSLPeerUnverifiedException when the peer's identity was not verified.
 */
fun SSLSession.peerCertificates(): List<Certificate> = getPeerCertificates().toList()
