/*
 * Row holder that keeps its adapter and item binding and uses the binding's root as its view.
 */
package folderdetails

import androidx.recyclerview.widget.RecyclerView
import app.ui.binders.DetailsAdapter
import databinding.MediaItemBinding3

class VideoViewHolder(
    val adapter: DetailsAdapter,
    val binding: MediaItemBinding3
)
    : RecyclerView.ViewHolder(binding.root)
