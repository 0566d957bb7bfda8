/*
 * Acts as a four-argument item binder that stores the given media in the binding's mediaItem
 * property.
 */
package app.nowplaying.actions

import databinding.MediaItemBinding2
import nt.test.musicplayerx.data.Media

object MediaBindingUpdater : (MediaItemBinding2, Media, Int, Boolean) -> Unit {
    override fun invoke(binding: MediaItemBinding2, media: Media, index: Int, selected: Boolean) {
        binding.mediaItem = media
    }
}
