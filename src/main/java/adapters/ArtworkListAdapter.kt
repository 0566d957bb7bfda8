/*
 * Binds each QueueEntry to a swatch whose background comes from c_2.k0, shows a tick when the
 * entry is selected, and on click reports the row's current adapter position. Diff lets submitList
 * rebind only the rows that changed.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ThemeItemBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import queue2.QueueEntry

/** The theme swatches of ThemeCustomizer (layout rv_item_theme_grid); a tap reports the row's position. */
class ArtworkListAdapter(private val onClick: (Int) -> Unit, val spanCount: Int) :
    ListAdapter<QueueEntry, ArtworkListAdapter.Holder>(Diff) {

    class Holder(val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.rv_item_theme_grid, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.themeBackground.background = com.bumptech.glide.c_2.k0(holder.itemView.context, item)
        /**
         * Only the selected entry shows the tick; GONE also frees the tick's layout space.
         */
        holder.binding.tickIcon.visibility = if (item.selected) android.view.View.VISIBLE else android.view.View.GONE
        /**
         * The position is read at click time, not captured at bind time, so it follows rows that
         * moved since binding.
         */
        holder.binding.root.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    object Diff : DiffUtil.ItemCallback<QueueEntry>() {
        /**
         * Rows match by id; an entry with the same id but different fields counts as a change and
         * is rebound.
         */
        override fun areItemsTheSame(oldItem: QueueEntry, newItem: QueueEntry) = oldItem.id == newItem.id
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: QueueEntry, newItem: QueueEntry) = oldItem == newItem
    }
}
