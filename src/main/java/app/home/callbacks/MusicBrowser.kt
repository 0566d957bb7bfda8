package app.home.callbacks

import androidx.lifecycle.MutableLiveData
import app.playback.queue.PlayerServiceConnection
import app.base.PlayerViewModel
import app.repository.MediaRepository
import app.ui.binders.ResultCallback

class MusicBrowser(
    playerServiceConnection: PlayerServiceConnection,
    repo: MediaRepository,
) : PlayerViewModel(playerServiceConnection, repo) {
    val rootItems = MutableLiveData<Any?>()
    val childItems = MutableLiveData<Any?>()

    /**
     * Each subscription wraps onResult in a new ResultCallback with mode 1.
     */
    fun subscribeToRoot(rootId: String, onResult: (Any?) -> Unit) {
        val callback = ResultCallback(onResult,1)
        serviceConnection.subscribe(rootId, callback)
    }

    fun unsubscribeFromRoot(rootId: String) {
        // Unsubscribing passes a new no-op callback instead of the one used to subscribe.
        val callback = object : android.support.v4.media.s_2() {
            override fun a(
                parentId: String,
                children: ArrayList<*>
            ) {
                // No-op
            }
        }
        serviceConnection.unsubscribe(rootId, callback)
    }
}
