/*
 * Turns each list of Media from the service into VideoSelection rows for the selection screen's
 * adapter, applies the intent's pre-selected index once, and closes the screen when the list is
 * empty.
 */
package nt.test.musicplayerx.ui.selection.video

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media

class VideoListObserver(val activity: AcVideoSelection) : (List<Media>) -> Unit {
    override fun invoke(list: List<Media>) {
        val isNotEmpty = list.isNotEmpty()
        if (isNotEmpty) {
            val videos =
                list.map { media ->
                    AcVideoSelection.VideoSelection(mediaId = media.mediaId, title = media.title, contentUri = media.contentUri!!, path = media.path, size = media.size, folder = media.folder, resolution = media.resolution, duration = media.duration)
                }
            activity.adapter.submitList(videos)
            // An index outside the new list stays pending: index 7 with 5 items does nothing now
            // and is tried again on the next list.
            if (activity.preSelectedIndex != -1 && activity.preSelectedIndex < activity.adapter.itemCount) {
                activity.binding.recyclerView.scrollToPosition(activity.preSelectedIndex)
                val position = activity.preSelectedIndex
                val itemId = activity.adapter.getItemId(position)
                activity.adapter.toggleSelection(itemId)
                // Reset to -1 so that later list updates leave the user's selection alone.
                activity.preSelectedIndex = -1
            }
        } else {
            // No video left to select: the screen closes.
            activity.finish()
        }
    }
}
