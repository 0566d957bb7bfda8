/*
 * Shows a list of Media as either linear or grid items in a RecyclerView, and supplies letter
 * sections for fast scrolling. The owner sets the layout mode, and getItemViewType reports it as
 * the view type, so onCreateViewHolder inflates the matching layout. Binding is handed to the
 * injected ListItemBinder, which receives whichever of the two binding types the holder holds and
 * null for the other. getSections rebuilds the section-start list that getPositionForSection
 * reads, so it must run first.
 */
package app.media.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import app.media.ColorUtils
import app.media.LayoutMode as LayoutType
import app.ui.binders.MediaDiffCallback
import app.wrapper.ListItemBinder
import androidx.recyclerview.widget.DiffUtil
import databinding.MediaItemBaseBinding as SongGridItemBinding
import databinding.SongItemBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import java.util.Locale

class SongsAdapter(private val bindCallback: ListItemBinder) : ListAdapter<Media, PlaylistItemViewHolder>(
    @Suppress("UNCHECKED_CAST") (MediaDiffCallback(10) as DiffUtil.ItemCallback<Media>)
), SectionIndexer {
    /**
     * Chooses which comparator string each item gives for its section letter; the list is not
     * reordered here.
     */
    var sortType = 0
    var layoutType: LayoutType = LayoutType.LINEAR
    private var sectionPositions = ArrayList<Int>()

    override fun getItemViewType(position: Int): Int {
        return layoutType.value
    }

    override fun getSections(): Array<String> {
        val sectionList = ArrayList<String>(27)
        // Rebuilt on every call, so positions match the list as it is now.
        sectionPositions = ArrayList<Int>(27)

        // Example: Apple, apricot, 9 Lives, Bravo give sections A, #, B at positions 0, 2, 3.
        // Sections follow the order in which they first appear, not the alphabet.
        currentList.forEachIndexed { index, media ->
            val firstLetter = media.getComparator(sortType)[0].uppercase(Locale.getDefault())
            // Anything outside A-Z is grouped under "#"
            val section = if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(firstLetter)) firstLetter else "#"

            if (!sectionList.contains(section)) {
                sectionList.add(section)
                sectionPositions.add(index)
            }
        }
        return sectionList.toTypedArray()
    }

    override fun onBindViewHolder(holder: PlaylistItemViewHolder, position: Int) {
        if (position != -1) {
            val binding = holder.binding
            // Each as? cast yields null when the holder has the other binding type.
            bindCallback.invoke(binding as? SongItemBinding, binding as? SongGridItemBinding, getItem(position), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistItemViewHolder {
        val binding = if (ColorUtils.layoutForIndex(viewType) == LayoutType.LINEAR) {
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.rv_item_song_linear,
                parent,
                false
            )
        } else {
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.rv_item_song_grid,
                parent,
                false
            )
        }
        return PlaylistItemViewHolder(this, binding)
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // The index must fall within the list built by the last getSections call, or this throws.
        return sectionPositions[sectionIndex]
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }
}
