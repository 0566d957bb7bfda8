/*
 * Loads the artist's songs and, when there are any, shares their file paths on the main thread. An
 * empty result shares nothing.
 */
package app.artists

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendArtistMedia(
    f: ArtistsFragment,
    summary: ArtistSummary
) {
    val list = f.viewModel.getSongsByArtist(summary.id)
    if (list.isEmpty()) return
    withContext(Dispatchers.Main) {
        sendMediaPaths(list, f)
    }
}
