/*
 * Looks up one media item by id, reads the stored queue and an optional saved position, then
 * starts playback of that item within the queue on the service scope.
 */
package app.playback.queue

import android.os.Bundle
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

class MediaResumeLoader(
    private val service: MediaPlayerService,
    private val mediaId: String,
    private val extras: Bundle?,
    private val autoPlay: Boolean
) {
    suspend fun load() {
        val mediaLoader = service.mediaLoader.value
        // A non-numeric mediaId throws, and an unknown id returns without touching playback.
        val media = mediaLoader.repository.getMediaById(mediaId.toLong()) ?: return
        val queue = service.repository.getQueueSongs() as ArrayList<Media>
        // Null when no extras are given; a Bundle without the key yields 0.
        val playbackPosition = extras?.getLong("playbackPosition")
        // load returns without waiting for playback to start.
        service.scope.launch {
            setQueueAndPlay(service, queue, media, autoPlay, playbackPosition)
        }
    }
}
