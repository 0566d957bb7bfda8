/*
 * An Observer that DetailsActivity registers once per kind of data, where the type fixed at
 * construction decides how each emitted value updates the screen. Once the service reports a
 * connection, it starts media state observation and registers a second instance for now-playing
 * changes. Artwork, progress and now-playing values then drive the thumbnail, the progress bar and
 * the highlighted row.
 */
package app.ui.binders

import android.view.View

import androidx.lifecycle.Observer

import kotlinx.coroutines.launch

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers


import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

class DetailsCallback(
    @JvmField val activity: DetailsActivity,
    @JvmField val type: Int
) : Observer<Any?> {

    // Any other type value is handled as the now playing media.
    private companion object {
        const val SERVICE_CONNECTED = 1
        const val ARTWORK = 2
        const val PROGRESS = 3
        const val NOW_PLAYING = 4
    }

    fun onReset() {
        // Clears the rows and hides the empty view before the refresh refills them.
        activity.adapter.submitList(null)
        activity.binding.layoutNoMediaFound.root.visibility = View.GONE
        // reloads the songs on a background dispatcher
        com.bumptech.glide.c_2.F(activity).launch(Dispatchers.IO) {
            activity.viewModel.refreshData(true, false, null)
        }
    }

    override fun onChanged(data: Any?) {
        when (type) {
            SERVICE_CONNECTED -> {
                // A false value does nothing, so observation starts only after a connection.
                if (data as Boolean) {
                    activity.viewModel.observeMediaState(null)
                    activity.viewModel.nowPlaying.observe(
                        activity, DetailsCallback(activity, NOW_PLAYING)
                    )
                }
            }

            ARTWORK -> Glide.with(activity).load(data as Int).into(activity.binding.ivThumbnail)

            // The Long position is truncated to Int to match the max, which is set from the media
            // duration.
            PROGRESS -> activity.binding.pbPlayback.progress = (data as Long).toInt()

            else -> {
                val media = data as Media
                activity.highlightMedia(media)
                activity.binding.pbPlayback.max = media.duration?.toInt()!!
            }
        }
    }
}
