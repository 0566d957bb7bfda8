/*
 * Row holder that keeps its adapter and binding, with binding.root as the row view.
 */
package app.media.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class PlaylistItemViewHolder(val presenter: SongsAdapter, val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)
