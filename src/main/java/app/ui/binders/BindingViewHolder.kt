/*
 * Pairs a row's LottieItemBaseBinding with a DetailsAdapter, rooting the row at binding.root.
 */
package app.ui.binders

import androidx.recyclerview.widget.RecyclerView

import databinding.LottieItemBaseBinding

class BindingViewHolder(
  val adapter: DetailsAdapter,
  val binding: LottieItemBaseBinding
) : RecyclerView.ViewHolder(binding.root)
