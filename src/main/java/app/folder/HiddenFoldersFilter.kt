/*
 * Runs on the IO coroutine started by FolderListCallback. It makes two view-model lookups per
 * media, in list order, then passes the full list to SplitFoldersCoroutine on the main thread with
 * null as its second argument.
 */
package app.folder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

// Collects the song count and hidden flag of each media's folder, then passes the result on the main thread.
class HiddenFoldersFilter(
    private val mediaList: List<Media>,
    private val host: DriveModeFragment
) {
    suspend fun filter() {
        val infoList = ArrayList<FolderInfo>(mediaList.size)

        mediaList.forEach { media ->
            val folderId = media.folderId
            // A null folderId is looked up as -1 in both the count query and the hidden query.
            val count = host.viewModel.countFolderSongs(folderId ?: -1L)
            val isHidden = host.viewModel.repo.isFolderHidden(folderId ?: -1L)
            // folder and path must be non-null; otherwise !! throws, and no list reaches
            // SplitFoldersCoroutine.
            val info = FolderInfo(
                name = media.folder!!,
                path = media.path!!,
                folderId = media.mediaId,
                isHidden = isHidden

            ).apply {
                this.count = count
            }
            infoList += info
        }

        withContext(Dispatchers.Main) {
            SplitFoldersCoroutine(infoList, null, host).invokeSuspend(Unit)
        }
    }

}
