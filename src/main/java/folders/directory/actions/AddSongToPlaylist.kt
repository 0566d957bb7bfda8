/*
 * Adds a song to a playlist through the view model, returning early when mediaId is null, then
 * shows a toast and runs onComplete on the main thread.
 */
package folders.directory.actions

import kotlinx.coroutines.Dispatchers
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import kotlinx.coroutines.withContext

suspend fun AcDirectories.addSongToPlaylist(mediaId: Long?, playlistId: Long, name: String, onComplete: () -> Unit) {
    if (mediaId == null) return
    viewModel.addToPlaylist(playlistId, mediaId)
    withContext(Dispatchers.Main) { showPlaylistAdded(this@addSongToPlaylist, name, onComplete) }
}
