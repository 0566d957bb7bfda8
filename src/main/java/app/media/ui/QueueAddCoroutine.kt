/*
 * Saves the adapter list as the queue and the index as its position before playback, whose
 * callback opens the now-playing screen.
 */
package app.media.ui

import nt.test.musicplayerx.data.Media

internal suspend fun queueAdd(fragment: SongsFragment, index: Int, media: Media) {
    fragment.viewModel.saveQueue(fragment.songsAdapter.currentList.asIterable().map { it.mediaId })
    fragment.viewModel.repo.setQueuePosition(index)
    fragment.viewModel.playMedia(media.mediaId, true, MediaActionLambda(fragment, 6))
}
