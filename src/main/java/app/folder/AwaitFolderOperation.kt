/*
 * Asks the fragment's view model to play the folder, from a coroutine.
 */
package app.folder

class AwaitFolderOperation(
  private val fragment: DriveModeFragment,
  private val folder: FolderInfo
) {

  suspend fun execute() {
    fragment.getViewModel().playFolder(folder)
  }
}
