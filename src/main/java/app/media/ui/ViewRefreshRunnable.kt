package app.media.ui

import android.view.View
import app.media.AppUtils
import nt.test.musicplayerx.service.MediaPlayerService

class ViewRefreshRunnable(
    private val fragment: SongsFragment,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {

            // toggles empty-state vs list visibility
            0 -> {
                with(fragment.binding) {
                    // Empty state shows whenever no scan is running, and the list is then hidden.
                    lNoMediaFound.root.visibility = if (!MediaPlayerService.isScanning) View.VISIBLE else View.GONE
                    rvFragment.visibility = when (lNoMediaFound.root.visibility) {
                        View.VISIBLE -> View.GONE
                        else -> if (pbFragment.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    fragment.songsAdapter.notifyDataSetChanged()
                }
            }

            // scrolls to the top and refreshes fast scroller and adapter
            else -> {
                with(fragment.binding) {
                    // Scrolling to the top happens before the fast scroller is rebuilt for the new
                    // list.
                    rvFragment.scrollToPosition(0)
                    val y0 = fragment.viewModel.getQueueSize()
                    AppUtils.setupFastScroller(rvFragment, y0, fragment.songsAdapter.currentList.isEmpty(), 2)
                    val message2 = fragment.viewModel.getQueueSize()
                    with(fragment.viewModel) {
                        // Cache is invalidated before the adapter redraws so rebinding reads fresh
                        // data.
                        repo.invalidateCache()
                    }
                    with(fragment.songsAdapter) {
                        // The adapter's sortType is set from the queue size read here, not from a
                        // sort setting.
                        sortType = message2
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
