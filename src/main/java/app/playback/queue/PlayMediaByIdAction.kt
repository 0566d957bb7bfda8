/*
 * Reloads the queue into currentPlaylistItems and starts PlayMediaWork for the first entry whose
 * mediaId matches.
 */
package app.playback.queue

import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

suspend fun MediaPlayerService.playMediaByIdAction(mediaId: Long?) {
    val items = repository.getQueueSongs() as ArrayList<Media>
    currentPlaylistItems = items
    val media = items.firstOrNull { it.mediaId == mediaId }
    // With no match, nothing is played, but the queue refresh above still happens.
    if (media != null) {
        this@playMediaByIdAction.scope.launch { PlayMediaWork(this@playMediaByIdAction, media, null).invoke(this, null) }
    }
}
