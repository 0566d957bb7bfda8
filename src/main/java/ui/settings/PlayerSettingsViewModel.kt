package ui.settings

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

/**
 * Adds nothing to PlayerViewModel and passes both dependencies straight through.
 */
class PlayerSettingsViewModel(
    playerServiceConnection: PlayerServiceConnection,
    repo: MediaRepository
) :
    PlayerViewModel(playerServiceConnection, repo)
