/*
 * Fetches the browsable children of one parent id through the service's media loader, then hands
 * them to a MediaChildrenCallback with variant 0, which converts them and sends them to the
 * browser result.
 */
package app.playback.queue

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import nt.test.musicplayerx.service.MediaPlayerService

class ChildrenLoader(
    private val service: MediaPlayerService,
    private val parentId: String,
    private val callback: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
) {
    suspend fun load() {
        val mediaLoader = service.mediaLoader.value
        // The callback, not this method, completes the Result once the loader delivers the
        // children.
        mediaLoader.loadMedia(parentId, null, MediaChildrenCallback(callback, 0))
    }
}
