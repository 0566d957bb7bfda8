/*
 * Replaces the play queue with an album's songs in their stored order, then shows the queued toast
 * on the main dispatcher.
 */
package app.playlist

import app.base.updateQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

internal suspend fun enqueueAll(fragment: ArtistsFragmentHolder, queueRequest: AlbumData) {
    val pvm = fragment.playerViewModel
    val items = pvm.getSongsByAlbum(queueRequest.albumId)
    // An album with no songs leaves the queue unchanged and shows no toast.
    if (items.isNotEmpty()) {
        pvm.updateQueue(items as ArrayList<Media>, false)

        // The toast uses queueRequest.count, not the number of songs fetched.
        withContext(Dispatchers.Main) {
            songsQueuedToast(queueRequest, fragment)
        }
    }
}
