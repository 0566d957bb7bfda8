/*
 * Computes whether the media's playlist size is above zero, then hands that flag to
 * setFlagCoroutine on the main thread.
 */
package queue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

internal suspend fun QueueOptionsSheet.favouriteStateCoroutine(media: Media) {
        val isInPlaylistState = viewModel.getPlaylistSize(media.mediaId) > 0
        withContext(Dispatchers.Main) { setFlagCoroutine(this@favouriteStateCoroutine, isInPlaylistState) }
    }
