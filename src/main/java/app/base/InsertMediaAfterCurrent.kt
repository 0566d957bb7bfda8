/*
 * Places a media item directly after the current one. A new item is inserted there, or appended to
 * an empty queue, then saved and announced on the main thread. An item already queued is moved
 * there instead, and the current item is left alone.
 */
package app.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media

internal suspend fun PlayerViewModel.insertMediaAfterCurrent(media: Media) {
    val queue = repo.getQueueSongs() as ArrayList<Media>
    val currentWindowMedia = repo.currentMedia.value as Media?

    if (currentWindowMedia == null || media.mediaId != currentWindowMedia.mediaId) {
        val existing = queue.find { it.mediaId == media.mediaId }
        if (existing == null) {
            if (queue.isEmpty()) {
                queue.add(media)
            } else {
                // With window index 2 the item lands at position 3, and later items shift one
                // place right.
                queue.add(repo.getWindowIndex() + 1, media)
            }
            saveQueue(queue.map { it.mediaId })
            viewModelScope.launch(Dispatchers.Main) {
                queueInsertedMedia(media, queue)
            }
        } else {
            val existingPosition = queue.indexOf(existing)
            val nextIndex = repo.getWindowIndex() + 1
            // An item already in the next slot is left where it is, so no move is launched.
            if (nextIndex != existingPosition) {
                viewModelScope.launch(Dispatchers.Main) {
                    moveMediaAfterCurrent(existing)
                }
            }
        }
    }
}
