/*
 * Calls addToPlaylist with the playlist's id and index, then shows the added-to-playlist toast for
 * that playlist.
 */
package app.ui.binders

import app.playlist2.Playlist2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

suspend fun DetailsActivity.restorePlaybackJob(
    playlist: Playlist2,
    index: Long
) {
    viewModel.addToPlaylist(playlist.id, index)

    // The toast must run on the main thread.
    withContext(Dispatchers.Main) {
        AddToPlaylistSuspend(this@restorePlaybackJob, playlist).showAddedToast(null)
    }
}
