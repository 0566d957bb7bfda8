package folderdetails

import com.bumptech.glide.E
import com.bumptech.glide.m
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class VideoDetailsObserver(
    @JvmField val activity: FolderDetailsActivity,
    @JvmField val kind: Int
) : Observer<Any?>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // Refresh asks the service to reload its videos on the background dispatcher rather than
        // the main thread; the folder list follows through its subscription.
        com.bumptech.glide.c_2.F(activity).launch(Dispatchers.IO) {
            activity.viewModel.refreshData(false, true, null)
        }
    }

    /**
     * The value's type depends on kind: 0 an optional resource id, 1 a Long progress, anything
     * else a Media.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val resId = value as Int?
                // A null resource id is still handed to the request and loaded into the play
                // button.
                Glide.with(activity).load(resId).into(activity.binding.sortButton)
            }
            1 -> {
                val progress = value as Long
                // The Long progress is truncated to Int, so values beyond Int range wrap.
                activity.binding.pagingBar.setProgress(progress.toInt())
            }
            else -> {
                val media = value as Media
                val duration = media.duration
                val pagingBar: ProgressBar = activity.binding.pagingBar
                // Throws when the media has no duration; the bar's maximum becomes the duration
                // truncated to Int.
                pagingBar.setMax(duration!!.toInt())
            }
        }
    }
}
