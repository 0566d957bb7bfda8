/*
 * Serves one RecyclerView list whose row kind is fixed by viewType for each adapter instance.
 * onCreateViewHolder inflates the layout and holder for that kind, and onBindViewHolder casts the
 * holder and item to the matching types and passes binding, item and position to the stored
 * onDataBind function. The constructors pick the ListAdapter's diff callback from the same
 * viewType. The branches in both methods must stay paired, since a holder, binding or item of
 * another type fails its cast.
 */
package equalizer2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil as d_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.nowplaying.actions.MediaBindingUpdater
import app.nowplaying.actions.NowPlayingItemHolder
import app.playlist2.Playlist2
import app.playlist2.PlaylistViewHolder
import app.ui.binders.ItemBinder
import app.ui.binders.MediaDiffCallback
import databinding.EqualizerItemBinding
import databinding.FolderItemBinding2
import databinding.MediaItemBinding2
import databinding.SongItemBaseBinding
import databinding.ThemeItemBinding
import folders.directory.actions.DirectoryViewHolder
import java.io.File
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import queue2.QueueEntry
import queue2.QueueItemViewHolder

/**
 * onDataBind is kept untyped and cast to a concrete function type when rows are bound.
 */
class EqualizerAdapter private constructor(
    val onDataBind: Function<*>,
    val viewType: Int,
    diffCallback: MediaDiffCallback
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    
    /**
     * Always selects the default viewType branch, with diff callback argument 13.
     */
    constructor(updater: MediaBindingUpdater) : this(
        updater, 4, MediaDiffCallback(
            13
        )
    )
    
    /**
     * The diff callback argument follows viewType: viewType 2 gives 9, and 0 or anything above 3
     * gives 2.
     */
    constructor(binder: ItemBinder, viewType: Int) : this(
        binder,
        viewType,
        MediaDiffCallback(
            when (viewType) {
                1 -> 3
                2 -> 9
                3 -> 15
                else -> 2
            }
        )
    )
    
    /**
     * Every branch performs the same cast, so onDataBind must implement a three-argument function
     * for any viewType that reads this property.
     */
    val callback: Function3<Any, Any, Int, Any?>
        get() = when (this.viewType) {
            0 -> this.onDataBind as Function3<Any, Any, Int, Any?>
            1 -> this.onDataBind as Function3<Any, Any, Int, Any?>
            2 -> this.onDataBind as Function3<Any, Any, Int, Any?>
            else -> this.onDataBind as Function3<Any, Any, Int, Any?>
        }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            
            0 -> {
                val holder = holder as EqualizerViewHolder
                // -1 is RecyclerView.NO_POSITION, and binding is skipped for it.
                if (position != -1) {
                    val item: EqualizerBand = getItem(position) as EqualizerBand
                    // The holder was created with this adapter in onCreateViewHolder, so this
                    // reaches the same callback as the other branches.
                    holder.adapter.callback.invoke(holder.binding, item, position)
                }
            }
            
            1 -> {
                val holder = holder as DirectoryViewHolder
                if (position != -1) {
                    val item: File = getItem(position) as File
                    callback.invoke(holder.binding, item, position)
                }
            }
            
            2 -> {
                val holder = holder as PlaylistViewHolder
                if (position != -1) {
                    val playlist = getItem(position) as Playlist2
                    holder.listener.callback.invoke(holder.binding, playlist, position)
                }
            }
            
            3 -> {
                val viewHolder = holder as QueueItemViewHolder
                if (position != -1) {
                    val item = getItem(position) as QueueEntry
                    callback.invoke(viewHolder.binding, item, position)
                }
            }
            
            else -> {
                val viewHolder = holder as NowPlayingItemHolder
                if (position != -1) {
                    val item = getItem(position) as Media
                    // This branch passes a fourth argument, so it reads onDataBind through the
                    // holder's listener and casts it to a four-argument function instead of using
                    // callback.
                    val callback = viewHolder.listener.onDataBind as Function4<MediaItemBinding2, Media, Int, Boolean, Any?>
                    val position = position
                    // The flag is false for position 0 and for the last position of the listener's
                    // itemCount, and true otherwise: with itemCount 5, positions 0 and 4 get false
                    // and 1 to 3 get true; a single row gets false.
                    val z = if (position != 0) {
                        if (position == viewHolder.listener.itemCount - 1) false else true
                    } else {
                        false
                    }
                    callback.invoke(
                        viewHolder.binding,
                        item,
                        position,
                        z
                    )
                }
            }
        }
    }
    
    /**
     * The i argument is ignored; every row gets the layout for this adapter's viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder =
        when (this.viewType) {
            0 -> EqualizerViewHolder(
                this,
                d_2.c(
                    LayoutInflater.from(parent.context),
                    R.layout.rv_item_equalizer,
                    parent
                ) as EqualizerItemBinding
            )
            1 -> DirectoryViewHolder(
                null,
                d_2.c(
                    LayoutInflater.from(parent.context),
                    R.layout.rv_item_directories,
                    parent
                ) as FolderItemBinding2
            )
            2 -> PlaylistViewHolder(
                this,
                d_2.c(
                    LayoutInflater.from(parent.context),
                    R.layout.rv_item_playlist,
                    parent
                ) as SongItemBaseBinding
            )
            3 -> QueueItemViewHolder(
                this,
                d_2.c(
                    LayoutInflater.from(parent.context),
                    R.layout.rv_item_theme_grid,
                    parent
                ) as ThemeItemBinding
            )
            else -> NowPlayingItemHolder(
                this,
                d_2.c(
                    LayoutInflater.from(parent.context),
                    R.layout.fr_song_cover,
                    parent
                ) as MediaItemBinding2
            )
        }
}
