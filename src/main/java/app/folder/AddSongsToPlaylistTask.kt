/*
 * Adds song ids to a playlist through the fragment's view model. Then, on the main thread, it
 * shows a count toast and runs the completion callback.
 */
package app.folder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

class AddSongsToPlaylistTask(
    private val songs: ArrayList<Long>,
    private val fragment: DriveModeFragment,
    private val playlistId: Long,
    private val onDone: () -> Unit
) {

    suspend fun run() {
        // With no ids, nothing is added, no toast appears and onDone is never called.
        if (songs.isEmpty()) return

        fragment.viewModel.addSongsToPlaylist(playlistId, songs)

        withContext(Dispatchers.Main) {
            ShowSongsAddedMessage(
                fragment,
                songs,
                onDone
            ).run()
        }
    }
}
