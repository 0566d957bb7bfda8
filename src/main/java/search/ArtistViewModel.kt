package search

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

/**
 * View model of the audio search screen; all behaviour comes from PlayerViewModel.
 */
class ArtistViewModel(serviceConnection: PlayerServiceConnection, repo: MediaRepository) :
    PlayerViewModel(serviceConnection, repo)
