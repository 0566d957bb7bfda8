/*
 * Row holder pairing an item's binding with its adapter for binding callbacks.
 */
package app.playlist

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class AlbumViewHolder(val adapter: SectionedAlbumAdapter, val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)
