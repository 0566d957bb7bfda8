/*
 * Holds one video row's binding as a RecyclerView holder, keeping the owning adapter as listener.
 */
package ui.media

import androidx.recyclerview.widget.RecyclerView
import app.ui.binders.DetailsAdapter
import databinding.VideoItemBinding

class VideoViewHolder(val listener: DetailsAdapter, val binding: VideoItemBinding) :
    RecyclerView.ViewHolder(binding.root)
