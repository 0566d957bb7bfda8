/*
 * Shows selectable song rows whose checked state lives in a SelectionTracker keyed by mediaId.
 * Each bind passes the row binding, the item, its selected flag and its position to onDataBind, so
 * the row's look is decided by the caller. The tracker is assigned from outside after
 * construction. The adapter also acts as a SectionIndexer for fast scrolling, with sections built
 * from title initials.
 */
package nt.test.musicplayerx.ui.selection.audio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.SelectionItemBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import androidx.recyclerview.selection.SelectionTracker
import java.util.Locale

class SelectionAdapter(
    val onDataBind: (SelectionItemBinding, SelectionActivity.Selection, Boolean, Int) -> Unit,
    val onSelectionChanged: (List<SelectionActivity.Selection>) -> Unit
) :

    ListAdapter<SelectionActivity.Selection, SelectionViewHolder>(
        SelectionDiffCallback()
    ),
    SectionIndexer {

    /**
     * Stays null until assigned. While null, rows bind as unselected, and toggling or selecting
     * all does nothing.
     */
    var tracker: SelectionTracker<Long>? = null
    /**
     * Mirrors tracker.hasSelection() and is kept current by SelectionSliderListener.
     */
    var hasSelection = false
    /**
     * Start index of each section in getSections order. It is rebuilt by every getSections call.
     */
    var mSectionPosition = ArrayList<Int>()

    init {
        // Stable ids make getItemId's mediaId the key that the tracker and RecyclerView match
        // across list updates.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SelectionViewHolder {

        val binding: SelectionItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.rv_item_selection,
            parent,
            false
        )

        return SelectionViewHolder(
            adapter = this,
            binding = binding
        )
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {

            val item = getItem(position)

            holder.adapter.onDataBind(
                holder.binding,
                item,
                holder.adapter.tracker?.isSelected(holder.adapter.getItemId(position)) ?: false,
                position
            )

        }
    }

    fun toggleSelectionAt(
        index: Int
    ) {
        if (index != RecyclerView.NO_POSITION) {
            val key = getItemId(index)
            // Flips the row's state, so toggling an already selected row deselects it.
            tracker?.let { if (it.isSelected(key)) it.deselect(key) else it.select(key) }
        }
    }

    /**
     * Sets every current row's key to the given state and returns null when no tracker is
     * attached.
     */
    fun selectAll(selectAll: Boolean) =

        tracker?.setItemsSelected(

            currentList.mapIndexed { index, _ ->
                getItemId(index)
            },

            selectAll)

    override fun getItemId(i: Int): Long {

        // mediaId has to be unique within the list because it is both the stable id and the
        // selection key.
        return currentList[i].mediaId
    }

    /**
     * Walks the list in order and opens a section at the first title whose title-cased first
     * character is an A–Z letter not yet seen. All other first characters share "#". For example,
     * titles Abba, 1999, Beat, acid give sections A, #, B at positions 0, 1, 2. Each title needs
     * at least one character.
     */
    override fun getSections(): Array<out Any> {

        val sections: ArrayList<String> = ArrayList(27)
        mSectionPosition = ArrayList(27)

        currentList.forEachIndexed { i, song ->

            val secondChar = song.title[0]

            val secondCharString = secondChar.titlecase(Locale.getDefault())

            val section = when (
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(
                    secondCharString
                )
            )
            {
                true -> secondCharString
                else -> "#"
            }

            if (! sections.contains(section)) {
                sections.add(section)
                mSectionPosition.add(i)
            }
        }

        return sections.toTypedArray()
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // Uses positions from the most recent getSections call, so that call must have run for the
        // current list.
        return mSectionPosition[sectionIndex]
    }

    /**
     * Every position maps to section 0.
     */
    override fun getSectionForPosition(position: Int) = 0
}
