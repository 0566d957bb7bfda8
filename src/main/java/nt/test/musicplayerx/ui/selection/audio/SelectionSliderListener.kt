package nt.test.musicplayerx.ui.selection.audio

import p1.e0_2
import p1.g_2

class SelectionSliderListener(
    private val adapter: SelectionAdapter,
    private val tracker: g_2<Long>
) : e0_2<Long>() {

    override fun a(key: Long) {
        // Assigned only when the value differs.
        if (adapter.hasSelection != tracker.h()) adapter.hasSelection = tracker.h()
    }

    override fun b() {

        // Rebuilt from the whole current list, so the result keeps list order.
        val newSelectionList = adapter.currentList
            .filterIndexed { index, _ -> adapter.tracker?.j(adapter.getItemId(index)) ?: false }

        adapter.onSelectionChanged.invoke(newSelectionList)
    }
}
