/*
 * Deletes the given playlist item through the repository, then runs loadQueueBlock on the main
 * thread.
 */
package app.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.loadQueueItem(itemId: Long) {
    repo.removePlaylistItem(itemId)
    withContext(Dispatchers.Main) {
        loadQueueBlock(application)
    }
}
