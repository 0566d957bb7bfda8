/*
 * Fetches a media item by id and hands it to onMediaRenamed; an id with no item is ignored.
 */
package search

import nt.test.musicplayerx.ui.search.audio.SearchActivity

suspend fun loadMediaCoroutine(
    activity: SearchActivity,
    mediaId: Long
) {
    val item = activity.viewModel.getMediaById(mediaId)
    if (item != null) activity.viewModel.onMediaRenamed(item)
}
