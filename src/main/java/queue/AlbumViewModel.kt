package queue

import android.os.Bundle
import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

/**
 * View model of the queue screen: PlayerViewModel plus the "remove from queue" command.
 */
class AlbumViewModel(playerServiceConnection: PlayerServiceConnection, repo: MediaRepository)
    : PlayerViewModel(playerServiceConnection, repo) {

    /** Asks the service to take the item at [index] out of the playing queue. */
    fun removeFromQueue(index: Int, extras: (() -> Unit)?) {
        val args = Bundle().apply { putInt("queueItemRemovedFrom", index) }
        serviceConnection.sendCommand("removeFromQueue", args) { _, _ -> extras?.invoke() }
    }
}
