/*
 * Stores the song ids for the artist through the view model, then on the main thread runs the
 * callback and reports the count; an empty list does nothing.
 */
package app.artists

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addSongsToPlaylist(
    songs: ArrayList<Long>,
    fragment: ArtistsFragment,
    artistId: Long,
    onComplete: () -> Unit
) {
    if (songs.isEmpty()) return

    fragment.viewModel.addSongsToPlaylist(artistId, songs)

    withContext(Dispatchers.Main) {
        showSongsAddedMessage(onComplete, songs, fragment)
    }
}
