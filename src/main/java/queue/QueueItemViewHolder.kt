/*
 * Holds a queue row's binding and the adapter it belongs to.
 */
package queue

import androidx.recyclerview.widget.RecyclerView
import databinding.SongItemBinding2

class QueueItemViewHolder(
    val adapter: QueueAdapter,
    val binding: SongItemBinding2
) : RecyclerView.ViewHolder(binding.root)
