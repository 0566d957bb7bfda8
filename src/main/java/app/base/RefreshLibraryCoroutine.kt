/*
 * Stores the queue item first, then runs trimQueueOverflow on the main thread, so the trim runs
 * after the store completes.
 */
package app.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.QueueItem

suspend fun refreshLibrary(owner: PlayerViewModel, request: QueueItem) {
    owner.repo.upsertQueueItem(request)
    withContext(Dispatchers.Main) {
        owner.trimQueueOverflow()
    }
}
