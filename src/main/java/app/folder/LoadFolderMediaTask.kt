/*
 * Loads a folder's songs by the folder's name. If any exist, it opens the add-to-playlist dialog
 * for them on the main thread; an empty folder does nothing.
 */
package app.folder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

class LoadFolderMediaTask(
    private val folderInfo: FolderInfo,
    private val fragment: DriveModeFragment
) {

    suspend fun run() {
        val viewModel = fragment.viewModel
        val albums = viewModel.repo
            .getSongsByFolder(folderInfo.name)

        if (albums.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                AddFolderToPlaylistTask(albums, fragment).run()
            }
        }
    }

}
