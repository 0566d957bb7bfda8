package folders.directory.actions

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

/**
 * All behaviour comes from PlayerViewModel.
 */
class MediaServiceRepository(serviceConnection: PlayerServiceConnection, repo: MediaRepository) :
    PlayerViewModel(serviceConnection, repo) {
}
