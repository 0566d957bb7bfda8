/*
 * Queues the folder's songs shuffled via the view model, then shows the count-based queue notice
 * on the main dispatcher.
 */
package app.folder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueueFolderAltCoroutine(
  private val fragment: DriveModeFragment,
  private val folder: FolderInfo
) {

  suspend fun execute() {
    fragment.getViewModel().queueFolderShuffled(folder)

    withContext(Dispatchers.Main) {
      AddFolderToQueueNotice(folder, fragment).execute()
    }
  }
}
