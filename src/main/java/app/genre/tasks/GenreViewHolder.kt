/*
 * Holds one genre row's data binding and its adapter, and uses the binding's root as the row view.
 */
package app.genre.tasks

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import playlist.GenreAdapter

class GenreViewHolder(
    val adapter: GenreAdapter,
    val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root)
