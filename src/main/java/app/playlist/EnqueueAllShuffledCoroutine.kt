/*
 * Replaces the play queue with an album's songs, passing true to updateQueue, then shows a toast
 * on the main dispatcher.
 */
package app.playlist

import app.base.updateQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

internal suspend fun enqueueAllShuffled(fragment: ArtistsFragmentHolder, queueRequest: AlbumData) {
    val pvm = fragment.playerViewModel
    val items = pvm.getSongsByAlbum(queueRequest.albumId)
    // An empty album changes nothing and shows no toast.
    if (items.isNotEmpty()) {
        pvm.updateQueue(items as ArrayList<Media>, true)

        // The toast count comes from queueRequest.count.
        withContext(Dispatchers.Main) {
            queueToast(queueRequest, fragment)
        }
    }
}
