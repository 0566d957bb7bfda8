/*
 * Read-only aliases onto MediaRepository's LiveData, plus a few repository helpers. The helpers
 * are an id lookup that posts the current item, a path lookup through the song list, and a Room
 * invalidation-tracked live query of the queue. A per-repository sleep-time holder is also kept
 * outside the class, in a weak map.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.playlist.dao.PlaylistSongDao
import app.repository.MediaRepository
import java.util.WeakHashMap
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.Song

/*
 * Names under which PlayerViewModel reads the player state that MediaRepository holds under other
 * names: the current item (shuffleState, posted by ControllerCallback), the connection flag
 * (isLoading, posted by ConnectionCallback), the audio session id (selectedIndex, set from the
 * "getSessionId" result), the play/pause icons and the position.
 */
val MediaRepository.nowPlaying: MutableLiveData<Media> get() = shuffleState
/**
 * nowPlaying and currentMedia return the same LiveData object, so a value posted through either
 * name shows on both.
 */
val MediaRepository.currentMedia: MutableLiveData<Media> get() = shuffleState
/**
 * This is the same object as isLoading, so observers of either name see the same connection flag.
 */
val MediaRepository.isConnected: MutableLiveData<Boolean> get() = isLoading
val MediaRepository.audioSessionId: MutableLiveData<Int> get() = selectedIndex
val MediaRepository.mediaButtonRes: MutableLiveData<Int> get() = pauseIcon
val MediaRepository.mediaButtonResCirBackground: MutableLiveData<Int> get() = pauseCircularIcon
val MediaRepository.timeStamp: MutableLiveData<Long> get() = progress

/**
 * Weak keys let a repository and its sleep-time LiveData be collected together. Access is
 * synchronized because WeakHashMap is not thread-safe. The first read creates the LiveData with
 * -1, and later reads return that same instance.
 */
private val sleepTimes = WeakHashMap<MediaRepository, MutableLiveData<Long>>()

/**
 * The sleep time (-1 = off); PlayerViewModel forwards it to currentMediaId, where SleepTimer posts
 * the remaining time.
 */
val MediaRepository.sleepTimerTime: MutableLiveData<Long>
    get() = synchronized(sleepTimes) { sleepTimes.getOrPut(this) { MutableLiveData(-1L) } }

/**
 * The step of PlayerViewModel.resetSleepTimer, which the favourite toggles call with a media id to
 * take it out of the favourites: removes the song from playlist 1 (the repository's addToQueue).
 */
fun MediaRepository.setSleepTimer(mediaId: Long) = addToQueue(mediaId)

/** Posts the item with this id as the current one. */
fun MediaRepository.updateNowPlaying(id: Long) {
    // For an unknown id nothing is posted and the current item stays. postValue lets this run off
    // the main thread, and the value is delivered later on the main thread.
    getMediaById(id)?.let { shuffleState.postValue(it) }
}

/**
 * This is a linear search of all songs by exact path. The first match's media id is then looked up
 * again as a Song, and no match gives null.
 */
fun MediaRepository.getSongByPath(path: String): Song? =
    getSongs().firstOrNull { it.path == path }?.let { getSongByMediaId(it.mediaId) }

/** The queue's songs, read again (off the main thread) whenever the tables of getQueueSongs change. */
fun MediaRepository.getQueueLiveData(): LiveData<List<Media>> =
    (dao as PlaylistSongDao).__db.invalidationTracker.createLiveData(arrayOf("queue", "song", "folder"), false) { getQueueSongs() }
