/*
 * Adds a song to a playlist through the details screen's view model, then runs the callback and
 * toast on the main thread.
 */
package app.ui.binders

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

suspend fun addSongToPlaylistCoroutine(
    playlistId: Long?,
    activity: DetailsActivity,
    songId: Long,
    action: () -> Unit,
    name: String
) {
    // A null playlist id ends the call silently.
    playlistId ?: return
    activity.viewModel.addToPlaylist(songId, playlistId)

    withContext(Dispatchers.Main) {
        showAddedToPlaylistCoroutine(action, activity, name)
    }
}
