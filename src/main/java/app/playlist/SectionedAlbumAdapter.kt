/*
 * Serves one of three item lists, fixed by the constructor's viewType: 0 albums, 1 artists,
 * anything else genres. getSections scans currentList and rebuilds sectionPositions, so
 * getPositionForSection answers only for the list as of the last getSections call. setLayoutType
 * stores a LayoutMode whose value getItemViewType returns; onCreateViewHolder turns it back into a
 * mode with ColorUtils.layoutForIndex to pick grid or linear rows, and onBindViewHolder passes the
 * item and typed bindings to onDataBind.
 */
package app.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.AlbumItemBindingBase
import databinding.AlbumItemBaseBinding
import databinding.ArtistItemBinding2
import databinding.ArtistItemBinding
import databinding.GenreItemBinding
import databinding.MediaItemBinding
import app.ui.binders.MediaDiffCallback
import app.media.ColorUtils
import app.media.LayoutMode
import app.artists.ArtistSummary
import app.artists.ArtistViewHolder
import app.genre.tasks.GenreItem
import app.genre.tasks.GenreViewHolder
import app.wrapper.ListItemBinder
import java.util.Locale
import musicplayer.mp3player.musicapps.music.audioplayer.R

/**
 * Adapter for album, artist and genre lists with alphabetical section indexing
 * and a switchable grid/linear layout.
 */
class SectionedAlbumAdapter(
    val onDataBind: ListItemBinder,
    private val viewType: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    MediaDiffCallback(
        when (viewType) {
            /**
             * viewType 1 passes 6 and 2 passes 8; 0 and any other value, such as 3, pass 5, though
             * 3 is bound as a genre list elsewhere.
             */
            1 -> 6
            2 -> 8
            else -> 5
        }
    )
), SectionIndexer {

    // Entry i is the position of the first item in section i; replaced on every getSections call.
    private var sectionPositions = ArrayList<Int>()
    // One mode for every row; starts as LINEAR until setLayoutType runs.
    private var layoutType = LayoutMode.LINEAR

    override fun getSections(): Array<out Any> = buildSections()

    // Throws IndexOutOfBoundsException for an index past the last found section, or before
    // getSections has run once, when the list is still empty.
    override fun getPositionForSection(sectionIndex: Int): Int = sectionPositions[sectionIndex]

    // Every position reports section 0, whatever its letter.
    override fun getSectionForPosition(position: Int): Int = 0

    // Sections are the first letters A-Z; anything else falls under "#"
    private fun buildSections(): Array<String> {
        // 27 slots: 26 letters plus "#".
        val sections = ArrayList<String>(27)
        sectionPositions = ArrayList(27)
        // currentIndex tracks each item's position, so only the first item of a new letter is
        // recorded.
        var currentIndex = 0
        when (viewType) {
            0 -> {
                for (item in currentList) {
                    // Example: albums "abba", "Adele", "99 Hits", "Beatles" give sections [A, #,
                    // B] with positions [0, 2, 3]; sections follow list order, not alphabetical
                    // order, and an empty name throws here.
                    val firstChar = (item as AlbumData).albumName[0]
                    // titlecase can return a non-ASCII letter such as "É" for "é", or more than
                    // one character, and neither is found in the alphabet string, so both land in
                    // "#".
                    var section = firstChar.titlecase(Locale.getDefault())
                    if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(section)) {
                        section = "#"
                    }
                    // A letter seen again later in the list, e.g. a second run of A after B, keeps
                    // its first position only.
                    if (!sections.contains(section)) {
                        sections.add(section)
                        sectionPositions.add(currentIndex)
                    }
                    currentIndex++
                }
            }

            1 -> {
                for (item in currentList) {
                    // Same rules as albums, keyed on the artist name; an empty name throws.
                    val firstChar = (item as ArtistSummary).name[0]
                    var section = firstChar.titlecase(Locale.getDefault())
                    if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(section)) {
                        section = "#"
                    }
                    if (!sections.contains(section)) {
                        sections.add(section)
                        sectionPositions.add(currentIndex)
                    }
                    currentIndex++
                }
            }

            else -> {
                for (item in currentList) {
                    // Cast throws ClassCastException if the list holds anything other than
                    // GenreItem.
                    val genre = item as GenreItem
                    var firstChar = ""
                    try {
                        // Catching here lets an empty genre name skip the character lookup instead
                        // of aborting the whole scan.
                        firstChar = genre.name[0].titlecase(Locale.getDefault())
                    } catch (e: Exception) {
                        // Ignore empty names
                    }
                    var section = firstChar
                    if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(firstChar)) {
                        section = "#"
                    }
                    if (!sections.contains(section)) {
                        sections.add(section)
                        sectionPositions.add(currentIndex)
                    }
                    currentIndex++
                }
            }
        }
        // Index i here and in sectionPositions refers to the same section.
        return sections.toTypedArray()
    }

    /**
     * Dynamically swaps the view type layout
     */
    fun setLayoutType(newType: LayoutMode) {
        // Every branch stores the same value, so the list kind does not change the result.
        when (viewType) {
            0 -> {
                layoutType = newType
            }

            1 -> {
                layoutType = newType
            }

            else -> {
                layoutType = newType
            }
        }
    }

    // Each position returns the same value; a new mode changes the view type, so RecyclerView
    // inflates holders for it instead of reusing old ones.
    override fun getItemViewType(position: Int) = when (viewType) {
        0 -> layoutType.value
        1 -> layoutType.value
        else -> layoutType.value
    }

    // The parameter viewType is the layout value from getItemViewType; this.viewType is the list
    // kind.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                // For Albums
                // Check if we should use Grid or Linear layout
                val binding =
                    if (ColorUtils.layoutForIndex(viewType) == LayoutMode.GRID) {
                        // GRID Layout
                        DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(parent.context), R.layout.rv_item_album_grid, parent, false
                        )
                    } else {
                        // LINEAR Layout
                        DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(parent.context), R.layout.rv_item_album_linear, parent, false
                        )
                    }
                return AlbumViewHolder(this, binding)
            }

            // Artists test for LINEAR, albums and genres for GRID, so a mode that is neither gives
            // grid rows here but linear rows for the others.
            1 -> {
                // For Artists
                // Check if we should use Grid or Linear layout
                val binding =
                    if (ColorUtils.layoutForIndex(viewType) == LayoutMode.LINEAR) {
                        // LINEAR Layout
                        DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(parent.context), R.layout.rv_item_artist_linear, parent, false
                        )
                    } else {
                        // GRID Layout
                        DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(parent.context), R.layout.rv_item_artist_grid, parent, false
                        )
                    }
                return ArtistViewHolder(this, binding)
            }

            else -> {
                // For Genres
                // Check if we should use Grid or Linear layout
                val binding =
                    if (ColorUtils.layoutForIndex(viewType) == LayoutMode.GRID) {
                        // GRID Layout
                        DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(parent.context), R.layout.rv_item_genre_grid, parent, false
                        )
                    } else {
                        // LINEAR Layout
                        DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(parent.context), R.layout.rv_item_genre_linear, parent, false
                        )
                    }
                return GenreViewHolder(this, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The cast holds because onCreateViewHolder built holders by the same viewType.
                val h = (holder as AlbumViewHolder)
                if (position != RecyclerView.NO_POSITION) {
                    val data = getItem(position) as AlbumData
                    // Each as? yields null when the binding is not that type, so onDataBind gets
                    // the matching binding and null for the other.
                    h.adapter.onDataBind.invoke(
                        h.binding as? AlbumItemBindingBase,
                        h.binding as? AlbumItemBaseBinding,
                        data,
                        position
                    )
                }
            }

            1 -> {
                val h = (holder as ArtistViewHolder)
                if (position != RecyclerView.NO_POSITION) {
                    val data = getItem(position) as ArtistSummary
                    h.adapter.onDataBind.invoke(
                        h.binding as? ArtistItemBinding,
                        h.binding as? ArtistItemBinding2,
                        data,
                        position
                    )
                }
            }

            else -> {
                val h = (holder as GenreViewHolder)
                if (position != RecyclerView.NO_POSITION) {
                    val data = getItem(position) as GenreItem
                    h.adapter.onDataBind.invoke(
                        h.binding as? MediaItemBinding,
                        h.binding as? GenreItemBinding,
                        data,
                        position
                    )
                }
            }
        }
    }
}
