package app.ui.binders

import android.os.Bundle
import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import nt.test.musicplayerx.data.Media

open class DetailsViewModel(
    serviceConnection: PlayerServiceConnection,
    repo: MediaRepository
) : PlayerViewModel(serviceConnection, repo) {

    /**
     * Subscribes to the children of [rootId]; the loaded items are passed to [onResult].
     */
    fun loadChildren(rootId: String, subRoot: String, onResult: (List<Media>) -> Unit) {
        // An empty root id subscribes to nothing, so onResult is never called.
        if (rootId.isEmpty()) return

        // Kind 0 delivers results from both callback overloads, with no exception catching.
        val callback = ResultCallback(onResult, 0)

        // [subRoot] is sent to the service as a subscription option
        val extras = Bundle().apply { putString("rootIdSubQuery", subRoot) }
        serviceConnection.subscribe(rootId, extras, callback)
    }

}
