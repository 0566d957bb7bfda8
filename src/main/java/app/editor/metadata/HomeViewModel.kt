package app.editor.metadata

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

/**
 * Adds nothing to PlayerViewModel. The editor code casts viewModel to this type.
 */
class HomeViewModel(
    serviceConnection: PlayerServiceConnection,
    repo: MediaRepository
) : PlayerViewModel(serviceConnection, repo) {



}
