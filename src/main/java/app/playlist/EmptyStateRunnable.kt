/*
 * Updates the album screen on the UI side: action 0 chooses between the empty state and the list,
 * and any other id calls g0(0) on the list; both then refresh the adapter.
 */
package app.playlist

import android.view.View
import nt.test.musicplayerx.service.MediaPlayerService

class EmptyStateRunnable(
    val actionId: Int,
    val fragment: ArtistsFragmentHolder
) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                // The empty state shows only when MediaPlayerService.hasMedia is false.
                fragment.binding.noMediaFound.root.visibility = if (MediaPlayerService.hasMedia) View.GONE else View.VISIBLE
                // The list is shown only while neither the empty state nor the progress bar is visible
                fragment.binding.recyclerView.visibility =
                    if ((fragment.binding.noMediaFound.root.visibility == View.VISIBLE || fragment.binding.progressBar.visibility == View.VISIBLE)) View.GONE else View.VISIBLE
                // The adapter is notified after the visibility changes so the list redraws in its
                // new state.
                fragment.adapter.notifyDataSetChanged()
            }
            else -> {
                fragment.binding.recyclerView.g0(0)
                fragment.adapter.notifyDataSetChanged()
            }
        }

    }
}
