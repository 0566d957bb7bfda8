package app.ui.binders

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

    /** Emits when the connection to the media service changes; the details screen loads on it. */
    val mediaItems: LiveData<Boolean> get() = isConnected

    /** The rows of the collection last delivered by [loadDetails]. */
    val details = MutableLiveData<List<DetailsItem>>()

    /**
     * Loads the songs of the collection [mediaId] (or of the folder [folderName]) under
     * [rootType] into [details].
     */
    fun loadDetails(rootType: String?, mediaId: String?, folderName: String?) {
        loadChildren(rootType ?: "", mediaId ?: folderName ?: "") { list ->
            details.postValue(list.map {
                DetailsItem(it.mediaId, it.title, it.size ?: 0L, it.path, it.thumbnailPath, it.duration, it.year, it.artist)
            })
        }
    }

    /** refreshData under the name PlayAllTask calls. */
    fun playAll(reloadAudios: Boolean, reloadVideos: Boolean, extras: (() -> Unit)?) =
        refreshData(reloadAudios, reloadVideos, extras)
}
