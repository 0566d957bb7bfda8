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
                    // Empty state shows for an empty list while no scan is running, and the list is then hidden.
                    emptyState.root.visibility = if (fragment.songsAdapter.itemCount == 0 && !MediaPlayerService.isScanning) View.VISIBLE else View.GONE
                    recyclerView.visibility = when (emptyState.root.visibility) {
                        View.VISIBLE -> View.GONE
                        else -> if (loadingBar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    fragment.songsAdapter.notifyDataSetChanged()
                }
            }

            // scrolls to the top and refreshes fast scroller and adapter
            else -> {
                with(fragment.binding) {
                    // Scrolling to the top happens before the fast scroller is rebuilt for the new
                    // list.
                    recyclerView.scrollToPosition(0)
                    val y0 = fragment.viewModel.getQueueSize()
                    AppUtils.setupFastScroll(recyclerView)
                    val message2 = fragment.viewModel.getQueueSize()
                    // The repository keeps no cache of its own, so nothing is invalidated before the redraw.
                    with(fragment.songsAdapter) {
                        // The adapter's sortType is the songs' sort setting read here; it picks the
                        // letters of the fast scroller's index.
                        sortType = message2
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
