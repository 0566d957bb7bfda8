/*
 * Creates a playlist from a dialog name for the albums fragment. Invalid names and existing
 * playlists produce a toast on the main thread. Otherwise the view model inserts the playlist,
 * with a callback carrying the ids and onDone. ArtistsPlaylistTask wraps this as a coroutine
 * block.
 */
package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import nt.test.musicplayerx.data.db.Playlist

suspend fun createPlaylist(name: String, fragment: AlbumsFragment, ids: ArrayList<Long>, onDone: () -> Unit) {
    // isBlank alone covers the empty case, so both "" and "   " are rejected.
    if (name.isEmpty() || name.isBlank()) {
        withContext(Dispatchers.Main) { fragment.showMessage("Invalid playlist name") }
        return
    }
    val playlist = Playlist(name = name)
    // check duplicate
    val viewModel = fragment.viewModel
    // The lookup runs on the caller's dispatcher; only the toasts switch to Main.
    val exists = viewModel.repo.playlistExists(playlist)
    if (exists) {
        withContext(Dispatchers.Main) { fragment.showMessage("Playlist already present....") }
    } else {
        viewModel.insertPlaylist(playlist, PlaylistActionLambda(fragment, ids, onDone, 0))
    }
}

/** The create-playlist block DialogActionHandler kind 4 launches for the albums tab. */
@Suppress("UNCHECKED_CAST")
fun ArtistsPlaylistTask(name: String, fragment: AlbumsFragment, ids: ArrayList<*>, onDone: () -> Unit): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { createPlaylist(name, fragment, ids as ArrayList<Long>, onDone) }
