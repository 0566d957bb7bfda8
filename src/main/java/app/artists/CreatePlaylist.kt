/*
 * Checks a playlist name, then inserts a new playlist for the given song ids unless an equal one
 * already exists. Empty or blank names and duplicates show a toast on the main thread instead. The
 * CreatePlaylist wrapper packages this call as a coroutine block.
 */
package app.artists

import app.playlist.PlaylistActionLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.db.Playlist

suspend fun createPlaylist(
    name: String,
    fragment: ArtistsFragment,
    songs: ArrayList<Long>,
    onComplete: () -> Unit
) {
    // isBlank already covers the empty case, so a name made only of spaces, such as "   ", is also
    // rejected.
    if (name.isEmpty() || name.isBlank()) {
        withContext(Dispatchers.Main) {
            showInvalidNameMessage(fragment)
        }
        return
    }

    val playlist = Playlist(name = name)
    // Existence is checked against a Playlist built from the name alone.
    val exists = fragment.viewModel.repo.playlistExists(playlist)

    if (!exists) {
        fragment.viewModel.insertPlaylist(
            playlist,
            PlaylistActionLambda(fragment, songs, onComplete, 1)
        )
    } else {
        withContext(Dispatchers.Main) {
            showAlreadyPresentMessage(fragment)
        }
    }
}

/** The create-playlist block DialogActionHandler kind 5 launches for the artists tab. */
@Suppress("UNCHECKED_CAST")
fun CreatePlaylist(name: String, fragment: ArtistsFragment, songs: ArrayList<*>, onComplete: () -> Unit): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { createPlaylist(name, fragment, songs as ArrayList<Long>, onComplete) }
