/*
 * Creates a named playlist for genre songs. A blank name, or a name that already exists in the
 * repository, shows a notifier on the main thread and stops there. Otherwise, the playlist is
 * inserted along with a PlaylistActionLambda that carries the ids and onDone.
 * PlaylistCreateCoroutine wraps this call as a coroutine block.
 */
package app.genre.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.db.Playlist
import app.playlist.PlaylistActionLambda

suspend fun createPlaylist(
    fragment: GenresFragment,
    playlistName: String,
    ids: ArrayList<Long>,
    onDone: () -> Unit
) {
    // isBlank already covers the empty case; a name of "   " is rejected as well.
    if (playlistName.isEmpty() || playlistName.isBlank()) {
        withContext(Dispatchers.Main) {
            InvalidNameNotifier(fragment = fragment)
        }
        return
    }
    val item = Playlist(name = playlistName)
    val vm = fragment.getViewModel()
    if (vm.repo.nameExists(item)) {
        withContext(Dispatchers.Main) {
            AlreadyPresentNotifier(fragment = fragment)
        }
    } else {
        vm.insertPlaylist(item, PlaylistActionLambda(fragment, ids, onDone, 3))
    }
}

/** The create-playlist block DialogActionHandler kind 7 launches for the genres tab. */
@Suppress("UNCHECKED_CAST")
fun PlaylistCreateCoroutine(name: String, fragment: GenresFragment, ids: ArrayList<*>, onDone: () -> Unit): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { createPlaylist(fragment, name, ids as ArrayList<Long>, onDone) }
