/*
 * Lets queue rows be dragged in any direction but not swiped, and keeps the first row fixed. The
 * adapter reorders rows live in onMove. Meanwhile the callback keeps where the drag began, set at
 * drag start, and the last accepted target. When the row is released, it reports a single move to
 * the adapter.
 */
package queue

import androidx.core.view.ViewCompat
import androidx.recyclerview.R
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class QueueItemSwipeCallback(
    private val adapter: QueueAdapter
) : ItemTouchHelper.Callback() {

    private var fromPosition = 0

    private var toPosition = 0

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int = makeFlag(
        ItemTouchHelper.ACTION_STATE_DRAG,
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
    )

    /**
     * Drops are allowed only when neither row is at position 0.
     */
    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = current.absoluteAdapterPosition > 0 && target.absoluteAdapterPosition > 0

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Only the latest valid target is kept; the row moves along, and the move is reported on release.
        target.absoluteAdapterPosition.let {
            if (it > 0) {
                toPosition = it
                adapter.moveRow(source.absoluteAdapterPosition, it)
            }
        }
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (viewHolder != null) {
                fromPosition = viewHolder.absoluteAdapterPosition
                // -1 matches no position, so a drag with no accepted move reports nothing on
                // release.
                toPosition = -1
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Example: dragging from 2 to 5 calls onMove three times, leaving toPosition at 5, so a
        // single onItemMoved(2, 5) follows.
        if (viewHolder.absoluteAdapterPosition == toPosition) {
            adapter.onItemMoved(fromPosition, toPosition)
        }
        // Restores the elevation ItemTouchHelper saved under its tag and clears the drag offset.
        viewHolder.itemView.apply {
            val prevElevation = getTag(R.id.item_touch_helper_previous_elevation)
            if (prevElevation is Float) {
                ViewCompat.setElevation(this, prevElevation)
            }
            setTag(R.id.item_touch_helper_previous_elevation, null)
            translationX = 0f
            translationY = 0f
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
