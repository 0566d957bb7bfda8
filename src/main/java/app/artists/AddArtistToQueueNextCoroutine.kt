/*
 * Fetches the artist's songs and passes them to updateQueue with the flag true, where
 * addArtistToQueue passes false. An empty result changes nothing.
 */
package app.artists

import app.base.updateQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

internal suspend fun addArtistToQueueNext(
    f: ArtistsFragment,
    summary: ArtistSummary
) {
    val list = f.viewModel.getSongsByArtist(summary.id)
    if (list.isEmpty()) return
    f.viewModel.updateQueue(list as ArrayList<Media>, true)
    withContext(Dispatchers.Main) {
        // Runs on the main thread because it shows a message from the fragment.
        queueAddedNotifier(summary, f)
    }
}
