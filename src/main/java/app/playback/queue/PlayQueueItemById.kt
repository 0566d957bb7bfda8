package app.playback.queue

import android.os.ResultReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

context(MediaPlayerService)
suspend fun playQueueItemById(
    mediaId: Long?,
    resultReceiver: ResultReceiver,
) {
    // Items are matched by mediaId. A null mediaId matches only items whose mediaId is null.
    val items = repository.getQueueSongs() as ArrayList<Media>
    val media = items.firstOrNull { it.mediaId == mediaId }
    if (media != null) {
        val idx = items.indexOf(media)
        if (idx >= 0 && idx < items.size) {
            // playAtIndexWork runs in the service scope without being awaited, so the result below
            // may be reported before playback starts.
            this@MediaPlayerService.scope.launch { playAtIndexWork(idx, media, items) }
        }
        currentPlaylistItems = items
    }
    // The result is sent even when no item matched.
    withContext(Dispatchers.Main) { reportPlaybackResult(resultReceiver) }
}
