package folder

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

/** View model index 7 of ViewModelLambda (Koin factory folderViewModel); callers use only the base members. */
class FolderViewModel(serviceConnection: PlayerServiceConnection, repo: MediaRepository) :
    PlayerViewModel(serviceConnection, repo)
