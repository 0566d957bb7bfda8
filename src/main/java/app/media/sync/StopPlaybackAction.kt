/*
 * Stops pending playback as a no-argument callback: it clears the service's pending flag, drops
 * the cached song and folder categories, then runs the holder's optional callback. Both kinds run
 * these same steps in this order.
 */
package app.media.sync

import app.playback.queue.ServiceCallbackHolder
import nt.test.musicplayerx.service.MediaPlayerService

class StopPlaybackAction(
    private val playback: ServiceCallbackHolder,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                MediaPlayerService.isPlaybackPending = false
                playback.service.clearCachedCategories(
                    clearSong = true,
                    clearFolder = true,
                )
                // The callback is nullable, so when none is set the action ends after clearing the
                // caches.
                playback.callback?.invoke()
            }
            else -> {
                MediaPlayerService.isPlaybackPending = false
                playback.service.clearCachedCategories(
                    clearSong = true,
                    clearFolder = true,
                )
                playback.callback?.invoke()
            }
        }
    }
}
