package artwork

import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * The notification manager under the names PlayerListener and the artwork continuations use:
 * requestUpdate() redraws the notification.
 */
typealias ObserverCallback = PlayerNotificationManager

fun PlayerNotificationManager.requestUpdate() = invalidate()

/** The file the cover is read from (the Glide ImageModel path). */
internal val nt.test.musicplayerx.data.Media.pathForImage: String? get() = path
