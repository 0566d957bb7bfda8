package queue

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

/**
 * Adds no members and passes both constructor arguments straight to PlayerViewModel.
 */
class AlbumViewModel(playerServiceConnection: PlayerServiceConnection, repo: MediaRepository)
    : PlayerViewModel(playerServiceConnection, repo) {

}
