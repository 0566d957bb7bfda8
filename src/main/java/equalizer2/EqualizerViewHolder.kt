/*
 * Holds an equalizer row binding together with the adapter whose callback binds it.
 */
package equalizer2

import androidx.recyclerview.widget.RecyclerView
import databinding.EqualizerItemBinding

class EqualizerViewHolder constructor(
    val adapter: EqualizerAdapter,
    val binding: EqualizerItemBinding
) : RecyclerView.ViewHolder(binding.root)
