/*
 * Adapts a list to RecyclerView rows in a mode fixed at construction: modes 0 to 4, plus a
 * catch-all used as mode 5 by the ListItemBinder constructor. The mode picks the item type the
 * list must hold, the row layout and holder, and the value passed to MediaDiffCallback. The mode
 * also drives fast scrolling: getSections rebuilds the section letters and sectionPositions from
 * currentList, and getPositionForSection then reads that stored list. That makes
 * getPositionForSection depend on getSections having run for the current items. Binding goes
 * through each holder's adapter reference, whose binder is cast to a function that receives the
 * row binding, the item and its position. Only mode 5 mixes two row kinds, header and folder,
 * which getItemViewType tells apart.
 */
package app.ui.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.databinding.DataBindingUtil as d_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.folder.FolderHolder
import databinding.FolderItemBaseBinding
import databinding.FolderItemBinding3
import databinding.HeaderItemBaseBinding
import databinding.LottieItemBaseBinding
import databinding.MediaItemBinding3
import databinding.VideoItemBinding
import app.wrapper.ListItemBinder
import hiddenfolders.HiddenFolderViewHolder
import app.folder.FolderInfo
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import java.util.Locale

/**
 * binder is held untyped and cast where it is used; viewType is the adapter's mode, not
 * RecyclerView's per-row view type, and it stays fixed for the adapter's life.
 */
class DetailsAdapter private constructor(
    val binder: Any,
    val viewType: Int,
    diffUtil: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(MediaDiffCallback(diffUtil)), SectionIndexer {
    /**
     * Maps the mode to the MediaDiffCallback argument: for example, mode 2 passes 4 and mode 4
     * passes 12, while any mode outside 1 to 4, including 0, passes 0.
     */
    constructor(onDataBind: OnItemClickListener, viewType: Int) : this(
        onDataBind,
        viewType,
        when (viewType) {
            1 -> 1
            2 -> 4
            3 -> 11
            4 -> 12
            else -> 0
        }
    )

    /**
     * Folder-list mode: fixes the mode at 5 and passes 7 to MediaDiffCallback; here the binder is
     * later cast to a four-argument function in onBindViewHolder rather than through getListener.
     */
    constructor(onDataBind: ListItemBinder) : this(
        onDataBind, 5, 7
    )

    /**
     * Index i holds the adapter position of the first item in section i; every buildSections
     * branch replaces it, so it matches the last sections array returned.
     */
    var sectionPositions = ArrayList<Int>()

    /**
     * Unchecked cast: at runtime only the Function3 interface is checked, so a binder that is not
     * a three-argument function fails here with ClassCastException, while wrong argument types
     * surface only inside the call.
     */
    @Suppress("UNCHECKED_CAST")
    fun getListener(): Function3<Any?, Any?, Int, Any?> {
        return binder as Function3<Any?, Any?, Int, Any?>
    }

    override fun getItemViewType(position: Int): Int {
        // Only the folder list has headers: items with id -1
        return if (viewType == 5) {
            // Assumes every item in mode 5 is a FolderInfo; header rows get 0 and are given
            // rv_item_folder_header in onCreateViewHolder, and all other rows get 1.
            if ((currentList[position] as FolderInfo).id != -1L) {
                1
            } else {
                0
            }
        } else {
            0
        }
    }

    /**
     * Each branch walks currentList once and opens a section whenever an item's first character,
     * titlecased, gives a value not seen yet. Sections keep first-seen order and are not sorted.
     * Example: the titles apple, Banana, 1984, avocado give [A, B, #] with positions [0, 1, 2],
     * and avocado adds nothing.
     */
    fun buildSections(): Array<String> {
        return when (viewType) {
            0 -> {
                val sections = ArrayList<String>(27)
                sectionPositions = ArrayList(27)
                for ((index, item) in currentList.withIndex()) {
                    // titlecase returns a String, and `in` tests it as a substring of the
                    // alphabet, so É, or the two-letter "Ss" from ß, lands in "#". Each title must
                    // be non-empty, since its first character is read.
                    val firstLetter = (item as DetailsItem).title[0].titlecase(Locale.getDefault())
                    val section =
                        if (firstLetter in "ABCDEFGHIJKLMNOPQRSTUVWXYZ") firstLetter else "#"
                    // One entry per letter; with at most 27 distinct values (A to Z and #), the
                    // linear search stays short, which is also why both lists are sized 27.
                    if (section !in sections) {
                        sections.add(section)
                        sectionPositions.add(index)
                    }
                }
                sections.toTypedArray()
            }

            // Modes 1, 3 and 4 repeat the mode 0 logic, reading Media titles instead.
            1 -> {
                val sections = ArrayList<String>(27)
                sectionPositions = ArrayList(27)
                for ((index, item) in currentList.withIndex()) {
                    val firstLetter = (item as Media).title[0].titlecase(Locale.getDefault())
                    val section =
                        if (firstLetter in "ABCDEFGHIJKLMNOPQRSTUVWXYZ") firstLetter else "#"
                    if (section !in sections) {
                        sections.add(section)
                        sectionPositions.add(index)
                    }
                }
                sections.toTypedArray()
            }

            2 -> {
                val sections = ArrayList<String>(27)
                sectionPositions = ArrayList(27)
                for ((index, item) in currentList.withIndex()) {
                    val folderInfo = item as FolderInfo
                    // Only items whose getItemViewType is 1 can open a section; name must be
                    // non-null because of the !!.
                    val viewHolderType = getItemViewType(index) // Get the view holder type
                    if (viewHolderType == 1) {
                        val firstLetter = folderInfo.name!![0].titlecase(Locale.getDefault())
                        val section =
                            if (firstLetter in "ABCDEFGHIJKLMNOPQRSTUVWXYZ") firstLetter else "#"
                        if (section !in sections) {
                            sections.add(section)
                            sectionPositions.add(index)
                        }
                    }
                }
                sections.toTypedArray()
            }

            3 -> {
                val sections = ArrayList<String>(27)
                sectionPositions = ArrayList(27)
                for ((index, item) in currentList.withIndex()) {
                    val firstLetter = (item as Media).title[0].titlecase(Locale.getDefault())
                    val section =
                        if (firstLetter in "ABCDEFGHIJKLMNOPQRSTUVWXYZ") firstLetter else "#"
                    if (section !in sections) {
                        sections.add(section)
                        sectionPositions.add(index)
                    }
                }
                sections.toTypedArray()
            }

            4 -> {
                val sections = ArrayList<String>(27)
                sectionPositions = ArrayList(27)
                for ((index, item) in currentList.withIndex()) {
                    val firstLetter = (item as Media).title[0].titlecase(Locale.getDefault())
                    val section =
                        if (firstLetter in "ABCDEFGHIJKLMNOPQRSTUVWXYZ") firstLetter else "#"
                    if (section !in sections) {
                        sections.add(section)
                        sectionPositions.add(index)
                    }
                }
                sections.toTypedArray()
            }

            else -> {
                val sections = ArrayList<String>(27)
                sectionPositions = ArrayList(27)
                for ((index, item) in currentList.withIndex()) {
                    val folderInfo = item as FolderInfo
                    val viewHolderType = getItemViewType(index) // Get the view holder type
                    // Skips header rows (id -1) and folders whose path is "*-*"; these never open
                    // a section, but later items still keep their real adapter positions.
                    if (viewHolderType == 1 && folderInfo.path != "*-*") {
                        val firstLetter = folderInfo.name!![0].titlecase(Locale.getDefault())
                        val section =
                            if (firstLetter in "ABCDEFGHIJKLMNOPQRSTUVWXYZ") firstLetter else "#"
                        if (section !in sections) {
                            sections.add(section)
                            sectionPositions.add(index)
                        }
                    }
                }
                sections.toTypedArray()
            }
        }
    }


    /**
     * Rebuilds on every call, which also refreshes sectionPositions for getPositionForSection.
     */
    override fun getSections(): Array<out Any> = buildSections()

    override fun getPositionForSection(sectionIndex: Int): Int {
        // Valid only for indexes into the last array getSections returned; any other index throws
        // IndexOutOfBoundsException.
        return sectionPositions[sectionIndex]
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    /**
     * Picks the layout and holder by the adapter mode; the itemViewType argument matters only in
     * the catch-all folder mode. Each d_2.c result is cast to the binding class its holder
     * expects, so a layout with another binding class fails here with ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = d_2.c(
                    LayoutInflater.from(parent.context),
                    R.layout.rv_item_details, parent
                ) as LottieItemBaseBinding
                BindingViewHolder(this, binding)
            }

            1 -> {
                val binding = d_2.c(
                    LayoutInflater.from(parent.context),
                    R.layout.rv_item_folder_details, parent
                ) as MediaItemBinding3
                folderdetails.VideoViewHolder(this, binding)
            }

            2 -> {
                val binding3 = d_2.c(
                    LayoutInflater.from(parent.context),
                    R.layout.rv_item_hidden_folder, parent
                ) as FolderItemBaseBinding
                HiddenFolderViewHolder(this, binding3)
            }

            // Modes 3 and 4 share rv_item_video but wrap it in different VideoViewHolder classes.
            3 -> {
                val binding2 = d_2.c(
                    LayoutInflater.from(parent.context),
                    R.layout.rv_item_video, parent
                ) as VideoItemBinding
                ui.media.VideoViewHolder(this, binding2)
            }

            4 -> {
                val binding2 = d_2.c(
                    LayoutInflater.from(parent.context),
                    R.layout.rv_item_video, parent
                ) as VideoItemBinding
                app.recent.VideoViewHolder(this, binding2)
            }

            else -> {
                // Inflate the appropriate layout based on viewType
                if (itemViewType == 0) {
                    val binding = d_2.c(
                        LayoutInflater.from(parent.context),
                        R.layout.rv_item_folder_header, parent
                    ) as HeaderItemBaseBinding
                    FolderHolder(this, binding)
                } else {
                    val binding = d_2.c(
                        LayoutInflater.from(parent.context),
                        R.layout.rv_item_folder, parent
                    ) as FolderItemBinding3
                    FolderHolder(this, binding)
                }
            }
        }
    }

    /**
     * Every branch casts the holder and the item to the types its mode creates and holds, so a
     * list holding other item types throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val bindingViewHolder = holder as BindingViewHolder
                // The NO_POSITION guard keeps getItem from being called with -1.
                if (position != RecyclerView.NO_POSITION) {
                    val item = getItem(position) as DetailsItem
                    // The listener comes from the holder's own adapter reference and receives the
                    // binding, the item and the position, in that order.
                    bindingViewHolder.adapter.getListener().invoke(bindingViewHolder.binding, item, position)
                }
            }

            1 -> {
                val bindingViewHolder = holder as folderdetails.VideoViewHolder
                if (position != RecyclerView.NO_POSITION) {
                    val folderMedia = getItem(position) as Media
                    bindingViewHolder.adapter.getListener().invoke(bindingViewHolder.binding, folderMedia, position)
                }
            }

            2 -> {
                val bindingViewHolder = holder as HiddenFolderViewHolder
                if (position != RecyclerView.NO_POSITION) {
                    val folderInfo = getItem(position) as FolderInfo
                    bindingViewHolder.adapter.getListener().invoke(bindingViewHolder.binding, folderInfo, position)
                }
            }

            3 -> {
                val bindingViewHolder = holder as ui.media.VideoViewHolder
                if (position != RecyclerView.NO_POSITION) {
                    val currentMedia = getItem(position) as Media
                    bindingViewHolder.listener.getListener().invoke(bindingViewHolder.binding, currentMedia, position)
                }
            }

            4 -> {
                val bindingViewHolder = holder as app.recent.VideoViewHolder
                if (position != RecyclerView.NO_POSITION) {
                    val currentMedia = getItem(position) as Media
                    // This holder's adapter is nullable; when it is null, the row is left unbound.
                    bindingViewHolder.adapter?.getListener()?.invoke(bindingViewHolder.binding, currentMedia, position)
                }
            }

            else -> {
                val bindingViewHolder = holder as FolderHolder
                if (position != RecyclerView.NO_POSITION) {
                    val item = getItem(position) as FolderInfo

                    val binding = bindingViewHolder.binding
                    val listener = bindingViewHolder.listener
                    // Kind 0 is a header: the four-argument binder gets null first and the header
                    // binding second, and folder rows get the reverse, so the binder can tell the
                    // two kinds apart by which argument is non-null.
                    when (bindingViewHolder.kind) {
                        0 -> (listener.binder as Function4<Any?, Any?, Any?, Int, Any?>)
                            .invoke(null, binding as HeaderItemBaseBinding, item, position)
                        else -> (listener.binder as Function4<Any?, Any?, Any?, Int, Any?>)
                            .invoke(binding as FolderItemBinding3, null, item, position)
                    }
                }
            }
        }
    }
}
