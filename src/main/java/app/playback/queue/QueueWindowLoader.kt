/*
 * Stores the full saved queue on the service and passes one slice of it to loadQueueWindow on the
 * main thread.
 */
package app.playback.queue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

class QueueWindowLoader(
    private val service: MediaPlayerService,
    private val startIndex: Int,
    private val size: Int
) {
    suspend fun load() {
        val queueList = service.repository.getQueueSongs() as ArrayList<Media>
        // The slice covers indices startIndex up to startIndex + size - 1, for example 10 and 5
        // give items 10 to 14, and throws if that range exceeds the queue.
        val mediaList = queueList.subList(startIndex, startIndex + size)
        service.queue = queueList
        withContext(Dispatchers.Main) {
            loadQueueWindow(service, mediaList)
        }
    }
}
