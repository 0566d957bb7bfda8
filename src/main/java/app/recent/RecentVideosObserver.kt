/*
 * Serves the fragment in two roles. After a launched activity returns, it asks the home activity
 * for a rating prompt. When the connection flag becomes true, it clears the media list, shows the
 * loading spinner and loads the history-videos playlist.
 */
package app.recent

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import nt.test.musicplayerx.ui.home.HomeActivity

class RecentVideosObserver(private val fragment: RecentVideosFragment) :
    ActivityResultCallback<ActivityResult>, Observer<Boolean> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = fragment.mContext as? HomeActivity
        activity?.showRating()
    }

    override fun onChanged(connected: Boolean) {
        if (connected) {
            fragment.viewModel.setMediaList(null)
            fragment.binding.pbLoading.visibility = View.VISIBLE
            fragment.viewModel.loadPlaylist("__HISTORY_VIDEOS__", RecentVideosListCallback(fragment))
        }
    }

}
