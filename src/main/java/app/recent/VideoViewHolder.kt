/*
 * Holds one video item binding and an optional adapter reference, using the binding's root as the
 * item view.
 */
package app.recent

import androidx.recyclerview.widget.RecyclerView
import databinding.VideoItemBinding
import app.ui.binders.DetailsAdapter

class VideoViewHolder(val adapter: DetailsAdapter?, val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root)
