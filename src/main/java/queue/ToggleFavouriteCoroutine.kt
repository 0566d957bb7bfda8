/*
 * Flips the item's favourite state, where a playlist size above zero counts as favourite, and
 * reports the new state on the main thread.
 */
package queue

import app.base.addToFavourites
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

internal suspend fun QueueOptionsSheet.toggleFavouriteCoroutine(media: Media) {
        val isInPlaylist = viewModel.getPlaylistSize(media.mediaId) > 0
        // The new state is the opposite of the current one
        val currNewState = (!isInPlaylist).also {
            if (it)
                viewModel.addToFavourites(media.mediaId)
            else
                viewModel.resetSleepTimer(media.mediaId)
        }
        // deleteOptionCoroutine reads this value back as the reported flag.
        binding.enabled = currNewState
        withContext(Dispatchers.Main) { deleteOptionCoroutine() }
    }
