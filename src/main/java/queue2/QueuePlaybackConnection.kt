/*
 * PlayerViewModel subclass that forwards both constructor arguments unchanged and adds no members
 * of its own.
 */
package queue2

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

class QueuePlaybackConnection(
    serviceConnection: PlayerServiceConnection,
    repo: MediaRepository,
) : PlayerViewModel(serviceConnection, repo)
