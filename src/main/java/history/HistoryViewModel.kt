/*
 * Exposes the repository and a LiveData of hidden folders taken straight from the DAO.
 */
package history

import androidx.lifecycle.LiveData
import app.base.PlayerViewModel
import app.folder.FolderInfo
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

/**
 * View model of the hidden-folders screen: the hidden folders that still hold songs. A row's
 * "show" button unhides its folder (ActionClickListener kind 6, LoadQueueItemCoroutine).
 */
class HistoryViewModel(serviceConnection: PlayerServiceConnection, repo: MediaRepository) :
    PlayerViewModel(serviceConnection, repo) {

    val repository: MediaRepository get() = repo

    /**
     * Built once when the view model is made; observers see whatever later values the DAO's
     * LiveData posts.
     */
    val folderList: LiveData<List<FolderInfo>> = repo.dao.getHiddenFolders()
}
