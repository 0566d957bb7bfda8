/*
 * Finds the first queue entry matching mediaId, starts PlayAtIndexWork with its position and the
 * loaded list, then reports through ReportPlaybackResult on the main thread.
 */
package app.playback.queue

import android.os.ResultReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

suspend fun MediaPlayerService.playQueueItemById(
    mediaId: Long?,
    resultReceiver: ResultReceiver?,
) {
    val items = repository.getQueueSongs() as ArrayList<Media>
    val media = items.firstOrNull { it.mediaId == mediaId }
    if (media != null) {
        val idx = items.indexOf(media)
        if (idx >= 0 && idx < items.size) {
            // launch is not awaited, so the result below can be reported before this work runs.
            this@playQueueItemById.scope.launch { PlayAtIndexWork(idx, this@playQueueItemById, media, items, null).invoke(this, null) }
        }
        // currentPlaylistItems changes only when a match was found.
        currentPlaylistItems = items
    }
    withContext(Dispatchers.Main) { ReportPlaybackResult(resultReceiver, null, this@playQueueItemById).invoke(this, null) }
}
