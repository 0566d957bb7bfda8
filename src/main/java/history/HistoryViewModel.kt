package history

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.PlayerViewModel
import app.folder.FolderInfo
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model of the hidden-folders screen: the hidden folders that still hold songs, and unhide.
 */
class HistoryViewModel(serviceConnection: PlayerServiceConnection, repo: MediaRepository) :
    PlayerViewModel(serviceConnection, repo) {

    val repository: MediaRepository get() = repo

    val folderList: LiveData<List<FolderInfo>> = repo.dao.getHiddenFolders()

    /** Shows the folder in the library again; the service reloads its lists without the filter. */
    fun unhideFolder(folder: FolderInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.unhideFolder(folder.id)
            serviceConnection.sendCommand("notifyHiddenChanged", Bundle()) { _, _ -> }
        }
    }
}
