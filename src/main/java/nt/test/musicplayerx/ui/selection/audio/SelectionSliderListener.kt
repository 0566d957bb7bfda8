/*
 * Watches the tracker. It keeps adapter.hasSelection in step with it and, after each selection
 * change, reports the selected items in list order through adapter.onSelectionChanged.
 */
package nt.test.musicplayerx.ui.selection.audio

import androidx.recyclerview.selection.SelectionTracker

class SelectionSliderListener(
    private val adapter: SelectionAdapter,
    private val tracker: SelectionTracker<Long>
) : SelectionTracker.SelectionObserver<Long>() {

    override fun onItemStateChanged(key: Long, selected: Boolean) {
        if (adapter.hasSelection != tracker.hasSelection()) adapter.hasSelection = tracker.hasSelection()
    }

    override fun onSelectionChanged() {

        // Reads through adapter.tracker rather than the tracker field. If the adapter has no
        // tracker, the reported list is empty.
        val newSelectionList = adapter.currentList
            .filterIndexed { index, _ -> adapter.tracker?.isSelected(adapter.getItemId(index)) ?: false }

        adapter.onSelectionChanged.invoke(newSelectionList)
    }
}
