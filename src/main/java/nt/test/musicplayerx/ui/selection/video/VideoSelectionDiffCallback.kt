/*
 * Both diff checks use isEquals, so an item that fails isEquals against its old copy is diffed as
 * removed and reinserted, never as changed.
 */
package nt.test.musicplayerx.ui.selection.video

import androidx.recyclerview.widget.DiffUtil

class VideoSelectionDiffCallback : DiffUtil.ItemCallback<AcVideoSelection.VideoSelection>() {
    override fun areItemsTheSame(oldItem: AcVideoSelection.VideoSelection, newItem: AcVideoSelection.VideoSelection): Boolean {
        return oldItem.isEquals(newItem)
    }

    override fun areContentsTheSame(oldItem: AcVideoSelection.VideoSelection, newItem: AcVideoSelection.VideoSelection): Boolean {
        return oldItem.isEquals(newItem)
    }
}
