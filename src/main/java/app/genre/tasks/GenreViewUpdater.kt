/*
 * Runnable that updates the genres screen: type 0 sets the no-media view and list visibility and
 * then refreshes the adapter, while any other type calls g0(0) on the list and refreshes the
 * adapter.
 */
package app.genre.tasks

import androidx.recyclerview.widget.g0
import android.view.View
import nt.test.musicplayerx.service.MediaPlayerService

class GenreViewUpdater(
    private val fragment: GenresFragment,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> updateEmptyState()
            else -> updateLayout()
        }
    }

    private fun updateEmptyState() {
        // The empty state follows MediaPlayerService.hasMedia, not the adapter's contents.
        fragment.binding.lNoMediaFound.root.visibility =
            if (MediaPlayerService.hasMedia) View.GONE else View.VISIBLE

        // The list is shown only while neither the empty state nor the progress bar is visible
        val isEmpty = fragment.binding.lNoMediaFound.root.visibility == View.VISIBLE ||
                fragment.binding.pbFragment.visibility == View.VISIBLE

        // Example: media exists but the progress bar is visible, so the empty view is GONE and the
        // list also stays GONE.
        fragment.binding.rvFragment.visibility = if (isEmpty) View.GONE else View.VISIBLE
        fragment.adapter.notifyDataSetChanged()
    }

    private fun updateLayout() {
        fragment.binding.rvFragment.g0(0)
        fragment.adapter.notifyDataSetChanged()
    }
}
