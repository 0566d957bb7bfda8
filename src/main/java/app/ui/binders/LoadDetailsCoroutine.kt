/*
 * Closes the details screen once its adapter is empty. It sets a shared cleared flag and clears
 * the last-played record on the calling dispatcher. It then notifies listeners, hides the details
 * container and finishes the activity on the main thread.
 */
package app.ui.binders

import android.view.View
import app.AppCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

class LoadDetailsCoroutine(private val activity: DetailsActivity) {
    suspend fun invokeSuspend() {
        // Returns at once while any item remains.
        if (activity.adapter.itemCount != 0) return
        AppCallbacks.listCleared = true
        activity.viewModel.clearLastPlayed()

        // Hide the now-playing bar and close the screen once the list is empty.
        withContext(Dispatchers.Main) {
            AppCallbacks.notifyListCleared()
            activity.binding.clDetails.visibility = View.GONE
            activity.finish()
        }
    }
}
