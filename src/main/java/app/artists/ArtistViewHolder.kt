/*
 * Row holder of the artists list: it keeps the sectioned adapter and its data binding, whose root
 * is the row view.
 */
package app.artists

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.playlist.SectionedAlbumAdapter

class ArtistViewHolder(val adapter: SectionedAlbumAdapter, val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)
