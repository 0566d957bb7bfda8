/*
 * Drives the now-playing cover pager through ListAdapter. Submitted queue lists are diffed with
 * the given callback, and only changed pages are rebound. Each page is a data-binding layout
 * filled by MediaBindingUpdater.
 */
package mb

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.nowplaying.actions.MediaBindingUpdater
import databinding.MediaItemBinding2
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media

/** Pager adapter of the now-playing queue: one cover page (fr_song_cover) per queue item. */
class MediaPagerAdapter(diff: DiffUtil.ItemCallback<Media>) : ListAdapter<Media, MediaPagerAdapter.Holder>(diff) {

    /**
     * Keeps the data-binding object so that binding can reach the inflated page's views.
     */
    class Holder(val binding: MediaItemBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.fr_song_cover, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * Fills the binding from the item and its position. invalidateAll then marks every binding
         * expression dirty, so a recycled page does not keep values from its previous item.
         */
        MediaBindingUpdater(holder.binding, getItem(position), position, false)
        holder.binding.invalidateAll()
    }
}
