/*
 * Checks a playlist name and creates the playlist unless it already exists. A blank name or a
 * duplicate only shows a message on the main thread. Otherwise insertPlaylist receives a
 * PlaylistInsertCallback carrying parentId, name and onDone. invoke suspends, so it must run in a
 * coroutine.
 */
package app.media.ui

import app.ui.binders.PlaylistActionLambda as PlaylistInsertCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.db.Playlist

class CreatePlaylistTask(private val name: String,private val viewModel: SongsFragment,private val parentId: Long?,private val onDone: () -> Unit) {

    suspend fun invoke() {
        // A name made only of spaces, such as "   ", counts as blank and is rejected.
        if (name.isEmpty() || name.isBlank()) {
            withContext(Dispatchers.Main) {
                InvalidNameNotifier(viewModel).invoke()
            }
        } else {
            val playlist = Playlist(name = name)
            // This lookup runs on the caller's dispatcher; only the notifiers switch to Main.
            val exists = viewModel.viewModel.repo.isPlaylistPresent(playlist)
            if (exists) {
                withContext(Dispatchers.Main) {
                    AlreadyPresentNotifier(viewModel).invoke()
                }
            } else {
                viewModel.viewModel.insertPlaylist(playlist, PlaylistInsertCallback(viewModel, parentId, name, onDone, 2))
            }
        }
    }
}

/** The create-playlist block DialogActionHandler kind 10 launches for the songs tab. */
fun SongsPlaylistTask(name: String, fragment: SongsFragment, mediaId: Long, onDone: () -> Unit): suspend CoroutineScope.() -> Unit =
    { CreatePlaylistTask(name, fragment, mediaId, onDone).invoke() }
