/*
 * Checks whether visible songs exist in the caller's context, then hands that result, the playlist
 * ID and the callback to PlaylistSaveCoroutine on the main thread.
 */
package app.home.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.home.HomeActivity

class PlaylistCheckCoroutine(
    private val activity: HomeActivity,
    private val playlistId: Long,
    private val callback: () -> Unit
) {

    suspend fun run() {
        val hasSongs = activity.viewModel.hasVisibleSongs()
        // Then switch to Main to update UI
        withContext(Dispatchers.Main) {
            PlaylistSaveCoroutine(hasSongs, activity,playlistId,callback).run()
        }
    }
}
