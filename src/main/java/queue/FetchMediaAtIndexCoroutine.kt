/*
 * Looks up media by id and passes it to onMediaRenamed only when it is found.
 */
package queue

import nt.test.musicplayerx.ui.queue.QueueActivity

suspend fun fetchMediaAtIndexCoroutine(activity: QueueActivity, mediaId: Long) {
    activity.viewModel.getMediaById(mediaId)?.also {
        activity.viewModel.onMediaRenamed(it)
    }
}
