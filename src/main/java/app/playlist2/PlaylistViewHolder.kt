/*
 * Row holder that keeps an item binding and a listener, and uses the binding's root as its item
 * view.
 */
package app.playlist2

import equalizer2.EqualizerAdapter as PlaylistItemListener
import androidx.recyclerview.widget.RecyclerView
import databinding.SongItemBaseBinding

class PlaylistViewHolder(val listener: PlaylistItemListener, val  binding:SongItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
