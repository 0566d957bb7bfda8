/*
 * Row holder for the now-playing list that keeps the item listener and binding, with the binding's
 * root as its view.
 */
package app.nowplaying.actions

import androidx.recyclerview.widget.c2_2
import app.listeners.MediaItemListener
import databinding.MediaItemBinding2

internal class NowPlayingItemHolder(
    val listener: MediaItemListener,
    itemBinding: MediaItemBinding2,
) : c2_2(itemBinding.root) {
    val itemBinding = itemBinding
}
