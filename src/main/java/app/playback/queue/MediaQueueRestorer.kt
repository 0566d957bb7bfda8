/*
 * Moves the queue entries that belong to one album, persists the reordered queue, runs the album's
 * repository updates, then calls releasePlayer on the main thread.
 */
package app.playback.queue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

class MediaQueueRestorer(
    private val service: MediaPlayerService,
    private val mediaId: Long?
) {
    suspend fun restore() {
        val mediaRepository = service.repository
        // A null mediaId throws here, before any repository change is made.
        val mediaSongs = mediaRepository.getSongsByAlbum(mediaId!!.toString())
        // The queue must come back as an ArrayList, or the cast throws.
        val queueList = mediaRepository.getQueueSongs() as ArrayList<Media>
        val indices = mutableListOf<Int>()
        // Indices follow album-song order: with queue [a, b, c] and album songs [c, a], indices
        // become [2, 0].
        mediaSongs.forEach {
            queueList.find { queueItem -> queueItem.mediaId == it.mediaId }?.let { media ->
                indices.add(queueList.indexOf(media))
            }
        }
        // If no album song is queued, reordering and queue rewrite are skipped, but the album
        // updates below still run.
        if (indices.isNotEmpty()) {
            // reorderQueue runs on the main thread and finishes before the queue is stored.
            withContext(Dispatchers.Main) {
                reorderQueue(indices, queueList, service)
            }
            service.queue = queueList
            mediaRepository.clearQueue()
            mediaRepository.deleteItems(queueList.map { it.toQueueItem() })
        }
        // These three repository calls run in this order for every restore.
        mediaRepository.updateFavoriteForAlbum(mediaId)

        mediaRepository.exitFromFavorite(mediaId)

        mediaRepository.deleteByPlaylist(mediaId)

        withContext(Dispatchers.Main) {
            releasePlayer(service)
        }
    }

}
