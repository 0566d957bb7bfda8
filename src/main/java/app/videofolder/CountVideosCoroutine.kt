/*
 * Builds one FolderInfo per media folder, querying the repository for each folder's video count.
 * It then hands the list to showFolders on the main thread.
 */
package app.videofolder

import app.folder.FolderInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

suspend fun VideoFolderFragment.countVideos(mediaFolders: List<Media>) {
    val videoFolders = ArrayList<FolderInfo>(mediaFolders.size)
    for (folder in mediaFolders) {
        val videoCount = viewModel.repo.getVideoCount(folder.folder)
        // A null folder name or path throws here.
        videoFolders.add(
            FolderInfo(folder.mediaId, folder.folder!!, folder.path!!)
                .apply { count = videoCount }
        )
    }
    withContext(Dispatchers.Main) {
        showFolders(videoFolders)
    }
}
