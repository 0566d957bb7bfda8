/*
 * Adds nothing to PlayerViewModel; it only gives the lyrics screen its own view-model type.
 */
package app.lyrics.actions

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

class LyricsViewModel(
    playerServiceConnection: PlayerServiceConnection,
    repo: MediaRepository
) : PlayerViewModel(playerServiceConnection, repo) {}
