/*
 * Enqueues the folder through the view model, and only after that call returns shows the queue
 * message on the main dispatcher.
 */
package app.folder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueueFolderCoroutine(
  private val fragment: DriveModeFragment,
  private val folder: FolderInfo
) {

  suspend fun execute() {
    fragment.getViewModel().enqueueFolder(folder)

    withContext(Dispatchers.Main) {
      AddFolderToQueueMessage(fragment, folder).execute()
    }
  }
}
