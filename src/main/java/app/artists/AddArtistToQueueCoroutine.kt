/*
 * Fetches all songs by the artist and appends them to the queue with the flag false. If none
 * exist, it returns without showing a message.
 */
package app.artists

import app.base.updateQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

internal suspend fun addArtistToQueue(
    f: ArtistsFragment,
    summary: ArtistSummary
) {
    val list = f.viewModel.getSongsByArtist(summary.id)
    if (list.isEmpty()) return
    f.viewModel.updateQueue(list as ArrayList<Media>, false)
    withContext(Dispatchers.Main) {
        // The shown count is summary.count, not the size of the fetched list.
        queueAddedToast(summary, f)
    }
}
