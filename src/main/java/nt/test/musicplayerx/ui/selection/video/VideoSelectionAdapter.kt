/*
 * List adapter for selectable video rows: it creates data-bound holders, and on bind it asks the
 * tracker whether the row's id is selected, then passes binding, item, state and position to the
 * onDataBind callback. Row ids are item mediaIds, which link the tracker's Long keys to list
 * items, and selection only works once the owner assigns tracker.
 */
package nt.test.musicplayerx.ui.selection.video

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import databinding.SelectionItemBinding2
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.ArrayList
import musicplayer.mp3player.musicapps.music.audioplayer.R
import androidx.recyclerview.selection.SelectionTracker

class VideoSelectionAdapter(
    onDataBind: (SelectionItemBinding2, AcVideoSelection.VideoSelection, Boolean?, Int) -> Unit,
    onSelectionChanged: (ArrayList<AcVideoSelection.VideoSelection>) -> Unit
) : ListAdapter<AcVideoSelection.VideoSelection, VideoSelectionViewHolder>(VideoSelectionDiffCallback()) {

    val onBindCallback: (
        binding: SelectionItemBinding2,
        item: AcVideoSelection.VideoSelection,
        isSelected: Boolean?,
        position: Int
    ) -> Unit = onDataBind
    val selectionChangedCallback: (ArrayList<AcVideoSelection.VideoSelection>) -> Unit = onSelectionChanged
    /**
     * Null until the owner assigns it; while null, setAllSelected returns null, toggleSelection
     * does nothing and every row binds as unselected.
     */
    var tracker: SelectionTracker<Long>? = null
    var selectionActive=false

    init {
        // Stable ids come from getItemId, so tracker keys follow items across list diffs rather
        // than positions.
        setHasStableIds(true)
    }

    fun setAllSelected(isSelected: Boolean): Boolean? {
        val t = tracker ?: return null
        // One id per current row, e.g. three rows give three mediaIds changed in a single tracker
        // call whose result is returned.
        val mediaIds = currentList.mapIndexed { index, _ -> getItemId(index) }
        return t.setItemsSelected(mediaIds, isSelected)
    }

    override fun onBindViewHolder(holder: VideoSelectionViewHolder, position: Int) {
        if (position != -1) {
            val item: AcVideoSelection.VideoSelection = getItem(position)
            // holder.adapter is this adapter, set in onCreateViewHolder.
            val isSelected = holder.adapter.tracker?.isSelected(holder.adapter.getItemId(position)) ?: false
            holder.adapter.onBindCallback.invoke(holder.binding, item, isSelected, position)
        }
    }

    /**
     * Two items with the same mediaId share one selection key.
     */
    override fun getItemId(position: Int): Long = currentList[position].mediaId

    /** Selects the row with [itemId], or clears it when it is selected. */
    fun toggleSelection(itemId: Long) {
        val t = tracker ?: return
        if (t.isSelected(itemId)) t.deselect(itemId) else t.select(itemId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoSelectionViewHolder {
        val binding = DataBindingUtil.inflate<SelectionItemBinding2>(LayoutInflater.from(parent.context), R.layout.rv_item_video_selection, parent, false)!!
        return VideoSelectionViewHolder(this, binding)
    }
}
