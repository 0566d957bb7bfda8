/*
 * Closes the queue screen once the queue has no songs, first marking the queue as cleared and
 * dropping the last-played entry.
 */
package queue

import android.view.View
import app.AppCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.queue.QueueActivity

suspend fun clearIfEmptyCoroutine(activity: QueueActivity) {
    if (activity.viewModel.repo.getQueueSongs().isEmpty()) {
        AppCallbacks.queueCleared = true
        activity.viewModel.clearLastPlayed()
        // The view change and finish run on the main thread.
        withContext(Dispatchers.Main) {
            AppCallbacks.resetNowPlaying()
            activity.binding.rootLayout.visibility = View.GONE
            activity.finish()
        }
    }
}
