/*
 * Checks whether the repository holds any songs; if none, flags the library empty, clears the
 * last-played entry and finishes the activity on the main thread.
 */
package selection.tasks

import app.AppCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity

suspend fun EmptyCheckCoroutine(activity: SelectionActivity) {

    val isEmpty = activity.viewModel.repo.getSongs().isEmpty()

    if (isEmpty) {
        AppCallbacks.libraryEmpty = true

        // no songs stored: reset the last played entry
        activity.viewModel.clearLastPlayed()

        withContext(Dispatchers.Main) { activity.finish() }
    }
}
