/*
 * Replaces the queue with every repository song in the order returned, then plays the first one.
 * An empty library leaves the queue untouched.
 */
package queue

import nt.test.musicplayerx.ui.queue.QueueActivity

suspend fun queueAllCoroutine(activity: QueueActivity) {
    val mediaList = activity.viewModel.repo.getSongs()
    if (mediaList.isNotEmpty()) {
        activity.viewModel.setQueue(mutableListOf<Long>().apply {
            mediaList.forEach {
                add(it.mediaId)
            }
        })
        activity.viewModel.playMedia(mediaList[0].mediaId)
    }
}
