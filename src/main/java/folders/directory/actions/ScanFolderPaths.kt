/*
 * Sends the paths of the files currently in the adapter to playSongPaths, along with the given
 * integer.
 */
package folders.directory.actions

import nt.test.musicplayerx.ui.folders.directory.AcDirectories

suspend fun AcDirectories.scanFolderPaths(paths: Int) {
    viewModel.playSongPaths(ArrayList(adapter.currentList.map { it.path }), paths)
}
