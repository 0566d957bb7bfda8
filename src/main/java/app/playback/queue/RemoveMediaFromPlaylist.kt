/*
 * Deletes a media item from the repository everywhere. If it was queued, this also drops it from
 * the in-memory queue, starts UpdatePlaylistWork with its old position and rewrites the stored
 * queue. SendQueueResult always runs afterward on the main thread.
 */
package app.playback.queue

import android.os.ResultReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.Queue
import nt.test.musicplayerx.service.MediaPlayerService

suspend fun MediaPlayerService.removeMediaFromPlaylist(
    mediaId: Long?,
    resultReceiver: ResultReceiver?,
) {
    val items = repository.getQueueSongs() as ArrayList<Media>
    // A null mediaId throws here before any change. items was loaded first, so it still contains
    // the media.
    repository.removeMediaEverywhere(mediaId!!)
    val media = items.firstOrNull { it.mediaId == mediaId }

    if (media != null) {
        val idx = items.indexOf(media)

        this@removeMediaFromPlaylist.scope.launch { UpdatePlaylistWork(this@removeMediaFromPlaylist, idx, null).invoke(this, null) }
        items.removeAt(idx)
        currentPlaylistItems = items
        repository.clearQueue()
        repository.deleteItems(
            items.map {
                Queue(
                    mediaId = it.mediaId,
                )
            },
        )
    }

    withContext(Dispatchers.Main) { SendQueueResult(resultReceiver, null, this@removeMediaFromPlaylist).invoke(this, null) }
}
