/*
 * Reloads the queue and, if the shuffle state's current media is in it, runs SeekToQueueIndex on
 * the main thread with that entry's position.
 */
package app.playback.queue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

suspend fun MediaPlayerService.selectCurrentQueueItem() {
    currentPlaylistItems = repository.getQueueSongs() as ArrayList<Media>
    val currentMedia =
        currentPlaylistItems.firstOrNull {
            // currentMedia() is called again for every entry compared.
            it.mediaId == repository.shuffleState.currentMedia()?.mediaId
        }
    if (currentMedia != null) {
        val idx = currentPlaylistItems.indexOf(currentMedia)
        withContext(Dispatchers.Main) { SeekToQueueIndex(this@selectCurrentQueueItem, idx, null).invoke(this, null) }
    }
}
