/*
 * Passes the media and its new video record to the view model's update, along with a
 * FeedbackAction that shows the renamed message.
 */
package app.recent

import ab.VideoItem
import nt.test.musicplayerx.data.Media

class UpdateMediaCoroutine(val owner: RecentVideosFragment, val media: Media, val item: VideoItem) {
    suspend fun run() {
        owner.viewModel.updateVideo(
            media,
            item,
            FeedbackAction(owner, 4)
        )
    }
}
