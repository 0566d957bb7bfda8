package nt.test.musicplayerx.ui.selection.video

import common.LazyUtils

/**
 * Identity and content use the same isEquals check, so an item whose fields change counts as a
 * different item, not an updated one.
 */
class VideoSelectionDiffCallback : LazyUtils() {
    override fun areItemsTheSame(oldValue: Any, newValue: Any): Boolean {
        // Any value that is not a VideoSelection makes this cast throw.
        val oldItem = oldValue as AcVideoSelection.VideoSelection
        val newItem = newValue as AcVideoSelection.VideoSelection
        return oldItem.isEquals(newItem)
    }

    override fun areContentsTheSame(oldValue: Any, newValue: Any): Boolean {
        val oldItem = oldValue as AcVideoSelection.VideoSelection
        val newItem = newValue as AcVideoSelection.VideoSelection
        return oldItem.isEquals(newItem)
    }
}
