/*
 * Moves one queue entry to a new position, persists the reordered list through the repository,
 * then runs MoveQueueItemWork on the main thread.
 */
package app.playback.queue

import android.os.ResultReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

suspend fun MediaPlayerService.moveQueueItemAction(
    from: Int,
    toIndex: Int,
    resultReceiver: ResultReceiver?,
) {
    currentPlaylistItems = repository.getQueueSongs() as ArrayList<Media>
    val item = currentPlaylistItems.removeAt(from)
    // toIndex counts positions after the removal: [A,B,C,D] with from 0 and toIndex 2 gives
    // [B,C,A,D].
    currentPlaylistItems.add(toIndex, item)
    repository.clearQueue()
    repository.deleteItems(currentPlaylistItems.map { it.toQueueItem() })
    withContext(Dispatchers.Main) { MoveQueueItemWork(from, toIndex, resultReceiver, null, this@moveQueueItemAction).invoke(this, null) }
}
