package folderdetails

import com.bumptech.glide.E
import com.bumptech.glide.m
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import concurrent.DispatcherProvider
import launcher.CoroutineLauncher
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import refresh.RefreshListener

class VideoDetailsObserver(
    @JvmField val activity: FolderDetailsActivity,
    @JvmField val kind: Int
) : Observer<Any?>, RefreshListener {

    override fun onRefresh() {
        // Refresh runs RefreshBlock on the background dispatcher rather than the main thread.
        CoroutineLauncher.launchJob(com.bumptech.glide.c_2.F(activity), DispatcherProvider.background, RefreshBlock(activity, null), 2)
    }

    /**
     * The value's type depends on kind: 0 an optional resource id, 1 a Long progress, anything
     * else a Media.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val resId = value as Int?
                val request = com.bumptech.glide.b_2.g(activity).m(resId)
                // A null resource id is still handed to the request and loaded into the sort
                // button.
                request.E(activity.binding.sortButton)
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
