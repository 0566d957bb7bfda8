/*
 * Fetches an album's songs and, if there are any, opens the add-to-playlist dialog for them on the
 * main dispatcher.
 */
package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAndOpenPlaylist(fragment: ArtistsFragmentHolder, request: AlbumData) {
    val pvm = fragment.playerViewModel
    val items = pvm.getSongsByAlbum(request.albumId)
    if (items.isNotEmpty()) {
        withContext(Dispatchers.Main) {
            openPlaylistDialog(items, fragment)
        }
    }
}
