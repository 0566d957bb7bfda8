/*
 * Extends PlayerViewModel with two LiveData holders that the launcher observes, and exposes the
 * base class's repo under a public name; loadMedia fills the song list off the main thread.
 */
package launcher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media

/**
 * The launcher's view model: loads the library's songs and holds the products billing reports.
 */
class MiniPlayerViewModel(
    serviceConnection: PlayerServiceConnection,
    repo: MediaRepository
) : PlayerViewModel(serviceConnection, repo) {

    val repository: MediaRepository get() = repo

    val mediaLiveData = MutableLiveData<ArrayList<Media>>()

    /**
     * The element type is Any and the list is nullable, so the holder accepts whatever list, or
     * null, is posted to it.
     */
    val productsLiveData = MutableLiveData<List<Any>?>()

    fun loadMedia() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue rather than setValue, because this runs on an IO thread; observers get the
            // list later on the main thread.
            mediaLiveData.postValue(repo.getSongs())
        }
    }
}
