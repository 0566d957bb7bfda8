/*
 * Renames Player calls for the broadcast receiver; each wrapper forwards to one standard Player
 * method.
 */
package player

import android.os.Handler
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/**
 * The player as SystemBroadcastReceiver names it (kind 8: the service's ExoPlayer; kind 9: the
 * notification's player), with the calls it makes under other names.
 */
typealias PlayerEngine = Player
/** ExoPlayer: the video player also sets its audio attributes and noisy handling through it. */
typealias MediaPlayerControl = com.google.android.exoplayer2.ExoPlayer

fun Player.getCurrentIndex(): Int = currentMediaItemIndex
fun Player.getNextIndex(): Int = nextMediaItemIndex
fun Player.currentItem(): MediaItem? = currentMediaItem
fun Player.skipPrevious() = seekToPrevious()
/**
 * command is not used; the player seeks to the default start of the item at index.
 */
fun Player.seekToIndex(index: Int, @Suppress("UNUSED_PARAMETER") command: Int) = seekToDefaultPosition(index)
/**
 * Does nothing beyond calling play().
 */
fun Player.updateMetadata() = play()
/**
 * C.TIME_UNSET as the position selects the item's default start; repeatItem is not used.
 */
fun Player.seekTo(index: Int, positionMs: Long, @Suppress("UNUSED_PARAMETER") repeatItem: Boolean) =
    if (positionMs == C.TIME_UNSET) seekToDefaultPosition(index) else seekTo(index, positionMs)
/**
 * With reset true, the playlist is also emptied after stopping; with false, the items stay for a
 * later prepare.
 */
fun Player.stop(reset: Boolean) {
    stop()
    if (reset) clearMediaItems()
}

/** Target of SystemBroadcastReceiver kind 4: an owner whose handler gets the posted work. */
interface HandlerTarget {
    val handler: Handler
    fun onBroadcast()
}
