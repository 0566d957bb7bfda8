/*
 * Removes the entry at index in memory, runs RemoveQueueItemWork on the main thread, persists the
 * shortened list, then runs NotifyQueueChanged.
 */
package app.playback.queue

import android.os.ResultReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

suspend fun MediaPlayerService.removeQueueItemAction(
    index: Int,
    resultReceiver: ResultReceiver?,
) {
    currentPlaylistItems = repository.getQueueSongs() as ArrayList<Media>
    currentPlaylistItems.removeAt(index)
    // withContext suspends until this main-thread work finishes, so it completes before the stored
    // queue is rewritten.
    withContext(Dispatchers.Main) { RemoveQueueItemWork(this@removeQueueItemAction, index, null).invoke(this, null) }
    repository.clearQueue()
    repository.deleteItems(currentPlaylistItems.map { it.toQueueItem() })
    withContext(Dispatchers.Main) { NotifyQueueChanged(resultReceiver, null).invoke(this, null) }
}
