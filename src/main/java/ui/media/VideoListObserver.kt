/*
 * Observer for the all-videos screen, chosen by kind: kind 0 draws a received media list, and any
 * other kind waits for a true flag and then subscribes a kind 0 observer under the all-videos key.
 * Drawing stops the spinner and sets the progress and empty views before the list goes to the
 * adapter.
 */
package ui.media

import android.view.View
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.ui.home.HomeActivity
import web.callbacks.DelayedActionRunnable

class VideoListObserver(private val fragment: AllVideosFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Media>
                fragment.binding.refreshLayout.setRefreshing(false)
                // An empty list while playback is pending shows the progress bar, and an empty
                // list with nothing pending shows the no-media view. A non-empty list hides both.
                fragment.binding.progressBar.visibility =
                    if (list.isEmpty() && MediaPlayerService.isPlaybackPending) View.VISIBLE else View.GONE
                fragment.binding.noMediaInclude.root.visibility =
                    if (list.isEmpty() && !MediaPlayerService.isPlaybackPending) View.VISIBLE else View.GONE
                fragment.binding.emptyText.text = list.size.toString()
                val isActive = (fragment.activity as? HomeActivity)?.isResumed2 ?: false
                val adapter = fragment.adapter
                // Submitting null first clears the adapter, so the new list is inserted whole
                // rather than diffed against the old one.
                if (isActive) adapter.submitList(null)
                adapter.submitList(
                    list,
                    DelayedActionRunnable(fragment, 8),
                )
            }
            else -> {
                val isReady = value as Boolean
                if (isReady) {
                    fragment.getViewModel().observeMediaState(null)
                    fragment.getViewModel().h0(
                        "__VIDEOS_ALL__",
                        VideoListObserver(fragment, 0),
                    )
                }
            }
        }
    }
}
