/*
 * Runs a keyed search under a parent id through the media loader and sends the matching items to
 * the browser result through MediaChildrenCallback variant 1.
 */
package app.playback.queue

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import nt.test.musicplayerx.service.MediaPlayerService

class SearchChildrenLoader(
    private val service: MediaPlayerService,
    private val parentId: String,
    private val query: String,
    private val callback: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
) {
    suspend fun load() {
        val mediaLoader = service.mediaLoader.value
        // Variant 1 converts and sends results exactly as variant 0 does.
        mediaLoader.loadMediaByKey(parentId, query, MediaChildrenCallback(callback, 1))
    }
}
