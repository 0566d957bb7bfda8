/*
 * RecyclerView holder wrapping a ThemeItemBinding root, with an optional presenter that may be
 * null.
 */
package queue2

import androidx.recyclerview.widget.RecyclerView
import databinding.ThemeItemBinding
import presenter.QueuePresenter

class QueueItemViewHolder(
    val presenter: QueuePresenter?,
    val binding: ThemeItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
}
