/*
 * Appends a media item to the end of the stored queue, unless it is the current item or is already
 * queued. It then saves the id list and refreshes the queue on the main thread.
 */
package app.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media

internal suspend fun PlayerViewModel.addMediaToQueue(media: Media) {
    val queue = repo.getQueueSongs() as ArrayList<Media>
    val currentWindowMedia = repo.currentMedia.value as Media?

    if (currentWindowMedia != null && media.mediaId == currentWindowMedia.mediaId) return

    val existsAfterCurrent = queue.find { it.mediaId == media.mediaId }
    if (existsAfterCurrent != null) return

    val list = queue
    val item = media

    list.add(item)

    saveQueue(list.map { it.mediaId })
    viewModelScope.launch(Dispatchers.Main) {
        refreshQueueAfterAdd(media)
    }
}
