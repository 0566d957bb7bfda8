/*
 * Sends the details list's media ids to the view model as the queue and starts shuffle from a
 * randomly picked item. An empty list instead resets the screen through DetailsCallback on the
 * main thread.
 */
package app.ui.binders

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

suspend fun reloadTask(activity: DetailsActivity) {
    with(activity) {
        if (adapter.currentList.isEmpty()) {
            withContext(Dispatchers.Main) {
                DetailsCallback(activity, 0).onReset()
            }
            return
        }
        viewModel.setQueue(adapter.currentList.map { (it as DetailsItem).mediaId })
        if (adapter.itemCount < 1) return
        // With 4 items, the index is picked from 0 to 3.
        val index = (0 until adapter.itemCount).random()
        if (index >= 0 && index < adapter.itemCount) {
            val randomId = (adapter.currentList[index] as DetailsItem).mediaId
            viewModel.setShuffleMode(randomId)
        }
    }
}
