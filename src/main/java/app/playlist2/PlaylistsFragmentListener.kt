/*
 * One object serves the playlist fragment as swipe-refresh listener, LiveData observer and
 * activity-result callback. A swipe asks the service to reload its playlists. An observed change
 * reloads the playlist children and passes them to showPlaylists. An activity result asks a
 * HomeActivity host to refresh its UI.
 */
package app.playlist2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.home.HomeActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as PlaylistRefreshListener

class PlaylistsFragmentListener(
    val fragment: PlaylistFragment
) : PlaylistRefreshListener, Observer<Any>, ActivityResultCallback<ActivityResult> {

    override fun onChanged(isLast: Any) {
        // The cast throws if anything other than a Boolean is observed.
        val refreshed = isLast as Boolean
        fragment.viewModel.loadChildren("__PLAYLIST__") { playlists ->
            fragment.showPlaylists(playlists)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = (fragment as Fragment).activity
        if (activity is HomeActivity) {
            activity.postUiRefresh()
        }
    }

    override fun onRefresh() {
        // Launched on IO, but refreshPlaylistCoroutine sends the command on Main through
        // withContext.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
           refreshPlaylistCoroutine(fragment)
        }
    }
}

/** The service drops its cached playlists and reloads them; they come back through showPlaylists. */
suspend fun refreshPlaylistCoroutine(fragment: PlaylistFragment) = withContext(Dispatchers.Main) {
    fragment.viewModel.serviceConnection.sendCommandWithBundle(android.os.Bundle.EMPTY, "playlistChanged")
}
