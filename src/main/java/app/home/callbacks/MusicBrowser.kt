package app.home.callbacks

import app.base.updateQueue
import androidx.lifecycle.MutableLiveData
import app.playback.queue.PlayerServiceConnection
import app.base.PlayerViewModel
import app.media.ThemeState
import app.folder.FolderInfo
import app.repository.MediaRepository
import app.ui.binders.ResultCallback
import nt.test.musicplayerx.data.Media

class MusicBrowser(
    playerServiceConnection: PlayerServiceConnection,
    repo: MediaRepository,
) : PlayerViewModel(playerServiceConnection, repo) {
    val rootItems = MutableLiveData<Any?>()
    val childItems = MutableLiveData<Any?>()

    /**
     * Each subscription wraps onResult in a new ResultCallback with mode 1.
     */
    fun subscribeToRoot(rootId: String, onResult: (List<Media>) -> Unit) {
        val callback = ResultCallback(onResult,1)
        serviceConnection.subscribe(rootId, callback)
    }

    fun unsubscribeFromRoot(rootId: String) {
        // Unsubscribing passes a new no-op callback instead of the one used to subscribe.
        val callback = ResultCallback({}, 1)
        serviceConnection.mediaBrowser.unsubscribe(rootId, callback)
    }

    // Names the tab screens call for the members above and for PlayerViewModel's.
    fun loadChildren(rootId: String, onResult: (List<Media>) -> Unit) = subscribeToRoot(rootId, onResult)
    fun release(rootId: String) = unsubscribeFromRoot(rootId)
    fun releaseTag(rootId: String) = unsubscribeFromRoot(rootId)
    fun themeId(): ThemeState = getAppTheme()
    fun currentTheme(): ThemeState = getAppTheme()
    fun themeSetting(): ThemeState = getAppTheme()
    fun getThemeType(): ThemeState = getAppTheme()
    @get:JvmName("appThemeProperty") val appTheme: ThemeState get() = getAppTheme()
    fun getSongs(unused: Any?): ArrayList<Media> = repo.getSongs()
    fun getSortType(): Int = repo.getSongsSortType()
    fun getVideosSortType(): Int = repo.getVideosSortType()
    suspend fun saveQueue(mediaIds: List<Long>) = setQueue(mediaIds)

    /** The folder's songs go to the end of the queue (the folder sheet's add-to-queue). */
    suspend fun queueFolderShuffled(folder: FolderInfo) {
        val songList = repo.getSongsByFolder(folder.name)
        if (songList.isNotEmpty()) updateQueue(songList, true)
    }

    /** Subscription with the tabs' shared list callback (androidx.work.n_2 is a functions.Callback). */
    fun subscribeToRoot(rootId: String, callback: functions.Callback) = subscribeToRoot(rootId) { callback.invoke(it) }
    fun clear(rootId: String) = unsubscribeFromRoot(rootId)
    /** The artists tab resubscribes on each connection change, as the albums and genres tabs do. */
    val artists get() = isConnected
    /** The video folders ("__VIDEOS_FOLDER__" children, one video per folder) the folder tab counts. */
    val mediaFolders: androidx.lifecycle.LiveData<List<Media>> by lazy {
        MutableLiveData<List<Media>>().also { data -> subscribeToRoot("__VIDEOS_FOLDER__") { data.postValue(it) } }
    }
    // Media-access flags of the videos tab (banners and their one-shot change events).
    val permissionSettingsVisible = MutableLiveData(false)
    val permissionVisible = MutableLiveData(false)
    val permissionStateChanged = MutableLiveData(false)
    val mediaAccessChanged = MutableLiveData(false)
    /** All videos ("__VIDEOS_ALL__" children) the all-videos tab lists. */
    val videos: androidx.lifecycle.LiveData<List<Media>> by lazy {
        MutableLiveData<List<Media>>().also { data -> subscribeToRoot("__VIDEOS_ALL__") { data.postValue(it) } }
    }
    // Names the song rows (ListItemBinder) read: the theme and the playing media.
    fun getThemeColor(): ThemeState = getAppTheme()
    val currentMedia: androidx.lifecycle.LiveData<Media?> get() = nowPlaying
}
