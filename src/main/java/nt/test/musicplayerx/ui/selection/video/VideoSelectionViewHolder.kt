/*
 * Row holder keeping its data binding and the adapter that created it, which onBindViewHolder
 * reads back.
 */
package nt.test.musicplayerx.ui.selection.video

import androidx.recyclerview.widget.RecyclerView
import databinding.SelectionItemBinding2

class VideoSelectionViewHolder(val adapter: VideoSelectionAdapter, val binding: SelectionItemBinding2) : RecyclerView.ViewHolder(binding.root)
