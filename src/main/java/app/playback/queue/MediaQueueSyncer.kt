/*
 * Does for a genre what the album restorer does for an album: it reorders the matching queue
 * entries, rewrites the stored queue, applies genre-level repository updates, then calls
 * releaseFutures on the main thread.
 */
package app.playback.queue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

class MediaQueueSyncer(
    private val service: MediaPlayerService,
    private val mediaId: Long?
) {
    suspend fun sync() {
        val mediaRepository = service.repository
        // A null mediaId throws here, before any repository change is made.
        val mediaSongs = mediaRepository.getSongsByGenre(mediaId!!.toString())
        val queueList = mediaRepository.getQueueSongs() as ArrayList<Media>
        val indices = mutableListOf<Int>()
        // Each genre song adds the index of its first queue match, in genre order; songs absent
        // from the queue add nothing.
        mediaSongs.forEach {
            queueList.find { queueItem -> queueItem.mediaId == it.mediaId }?.let { media ->
                indices.add(queueList.indexOf(media))
            }
        }
        // With no matches the queue is left alone, yet the three updates below still run.
        if (indices.isNotEmpty()) {
            // The reorder completes on the main thread before service.queue is replaced.
            withContext(Dispatchers.Main) {
                reorderQueue(indices, queueList, service)
            }
            service.queue = queueList
            mediaRepository.clearQueue()
            mediaRepository.deleteItems(queueList.map { it.toQueueItem() })
        }
        mediaRepository.updateFavorite(mediaId)

        mediaRepository.deleteByFavorite(mediaId)

        mediaRepository.exitFromPlaylists(mediaId)

        // releaseFutures runs only after all repository calls have returned.
        withContext(Dispatchers.Main) {
            releaseFutures(service)
        }
    }

}
