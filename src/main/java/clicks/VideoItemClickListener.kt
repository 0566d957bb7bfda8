/*
 * A function object that runs a list row's tap. Each kind casts item and owner to its own screen's
 * types, so a kind paired with the wrong owner fails with a ClassCastException.
 */
package clicks

import app.playback.session.VideoQueueSheet
import app.recent.RecentVideosFragment
import app.ui.binders.DetailsItem
import app.ui.binders.itemRemovalJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

/**
 * Row tap of the lists bound by ItemBinder; kind picks the screen: 1 details song, 2 recent
 * video, 3 video queue entry.
 */
class VideoItemClickListener(
    private val item: Any,
    private val owner: Any,
    private val position: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 1 or 2 goes to the queue sheet.
        when (kind) {
            1 -> {
                val activity = owner as DetailsActivity
                // The song list becomes the queue and playback starts at the tapped row.
                com.bumptech.glide.c_2.F(activity).launch(Dispatchers.IO) {
                    activity.itemRemovalJob(position, item as DetailsItem)
                }
            }

            2 -> (owner as RecentVideosFragment).shareMedia(item as Media)

            else -> (owner as VideoQueueSheet).onQueueItemClicked(item as Media, position)
        }
    }
}
