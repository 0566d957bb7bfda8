/*
 * Adds nothing to PlayerViewModel, only passing its service connection and repository through.
 */
package videosearch

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

class VideoSearchViewModel(playerServiceConnection: PlayerServiceConnection, repo: MediaRepository) : PlayerViewModel(playerServiceConnection, repo)
