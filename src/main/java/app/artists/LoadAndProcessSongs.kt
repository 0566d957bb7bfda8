/*
 * Loads the artist's songs through the view model and, when there are any, opens the playlist
 * options dialog for them on the main thread.
 */
package app.artists

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAndProcessSongs(fragment: ArtistsFragment, sourceArtists: ArtistSummary) {
    val songs = fragment.viewModel.getSongsByArtist(sourceArtists.id)

    if (songs.isEmpty()) {
        return
    }

    withContext(Dispatchers.Main) {
        playlistOptionsDialogCoroutine(
            songs = songs,
            fragment = fragment
        )
    }
}
