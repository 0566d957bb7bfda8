/*
 * Creates a playlist from a name. A blank name or a name already in use shows a toast on the main
 * thread; otherwise it inserts the playlist with a PlaylistInsertCallback.
 */
package folders.directory.actions

import app.ui.binders.PlaylistInsertCallback
import kotlinx.coroutines.Dispatchers
import nt.test.musicplayerx.data.db.Playlist
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import kotlinx.coroutines.withContext

suspend fun AcDirectories.createPlaylist(name: String, form: Long?, api: () -> Unit) {
    if (name.isEmpty() || name.isBlank()) {
        withContext(Dispatchers.Main) { showInvalidPlaylistName(this@createPlaylist) }
        return
    }
    val playlist = Playlist(name = name)
    // Only an explicit true blocks creation; any other result goes on to the insert.
    if (viewModel.repo.isPlaylistNameTaken(playlist) == true) {
        withContext(Dispatchers.Main) { showAlreadyPresent(this@createPlaylist) }
    } else {
        viewModel.insertPlaylist(playlist, PlaylistInsertCallback(this, form, name, api, 1))
    }
}
