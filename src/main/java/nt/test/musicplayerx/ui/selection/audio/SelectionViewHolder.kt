/*
 * Row holder keeping the item binding and its owning adapter, which onBindViewHolder uses for the
 * bind callback and the selection state.
 */
package nt.test.musicplayerx.ui.selection.audio

import androidx.recyclerview.widget.RecyclerView
import databinding.SelectionItemBinding

class SelectionViewHolder (
	val adapter: SelectionAdapter,
	val binding: SelectionItemBinding
) : RecyclerView.ViewHolder(binding.root)
