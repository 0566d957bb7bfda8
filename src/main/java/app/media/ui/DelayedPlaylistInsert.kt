/*
 * Adds one song to a playlist, then shows the song-added message on the main thread and runs
 * onDone. The function form passes its songId as delay and its playlistId as timeout.
 */
package app.media.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DelayedPlaylistInsert(private val delay: Long?,private val viewModel: SongsFragment,private val timeout: Long,private val name: String,private val onDone: () -> Unit) {
    suspend fun invoke() {
        // When delay is null, nothing is added, no message is shown and onDone never runs.
        val songId = delay ?: return
        viewModel.viewModel.addToPlaylist(timeout, songId)
        withContext(Dispatchers.Main) {
            SongAddedNotifier(viewModel, name, onDone).invoke()
        }
    }
}

/** Function form of [DelayedPlaylistInsert] that app.ui.binders.PlaylistActionLambda (mode 2) calls. */
suspend fun delayedPlaylistInsert(songId: Long?, fragment: SongsFragment, playlistId: Long, name: String, onDone: () -> Unit) =
    DelayedPlaylistInsert(songId, fragment, playlistId, name, onDone).invoke()
