/*
 * Keeps VideoSelectionAdapter in step with a SelectionTracker: item changes sync the adapter's
 * selectionActive flag with hasSelection, and every selection change sends the adapter's callback
 * a new list of the selected items.
 */
package nt.test.musicplayerx.ui.selection.video

import androidx.recyclerview.selection.SelectionTracker
import java.util.ArrayList

class SelectionChangeObserver(private val adapter: VideoSelectionAdapter, private val tracker: SelectionTracker<Long>) : SelectionTracker.SelectionObserver<Long>() {
    override fun onItemStateChanged(key: Long, selected: Boolean) {
        if (adapter.selectionActive != tracker.hasSelection()) {
            adapter.selectionActive = tracker.hasSelection()
        }
    }

    override fun onSelectionChanged() {
        // Rows are filtered by position through getItemId, so the snapshot keeps list order, and
        // it is empty while the adapter has no tracker.
        val listSnapshot: ArrayList<AcVideoSelection.VideoSelection> = adapter.getCurrentList().filterIndexedTo(ArrayList(), { index, item ->
            adapter.tracker?.isSelected(adapter.getItemId(index)) == true
        })
        adapter.selectionChangedCallback.invoke(listSnapshot)
    }
}
