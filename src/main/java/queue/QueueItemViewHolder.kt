package queue

import androidx.recyclerview.widget.RecyclerView
import databinding.QueueItemBinding

/**
 * Holds one queue row's binding together with the adapter it belongs to.
 */
class QueueItemViewHolder(
    private val adapter: QueueAdapter,
    private val binding: QueueItemBinding
) : RecyclerView.ViewHolder(binding.root)
