/*
 * Resets the home screen to a stopped state when the repository holds no songs; when songs are
 * present it does nothing.
 */
package app.home.callbacks

import android.view.View
import app.common.AppCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.home.HomeActivity

class LoadPlaylistsCoroutine(
    private val activity: HomeActivity
) {

    suspend fun run() {
        if (activity.viewModel.repo.getSongs().isEmpty()) {
            AppCallbacks.playbackStopped = true
            activity.viewModel.clearLastPlayed()
            activity.viewModel.reloadRoots(true, true, null)
            // View visibility must change on the main thread, so only this part switches
            // dispatcher.
            withContext(Dispatchers.Main) {
                AppCallbacks.onPlaybackStopped()
                activity.binding.clNowPlaying.visibility = View.GONE
            }
        }
    }
}
