/*
 * Extends app.base.PlayerViewModel with aliases so the player screens read its state under their
 * own names; every property is a getter that reads the base or repository value on each access.
 * Several names share one source: currentP and queue both return repo, progress and position both
 * return repo.progress, and refresh and refreshPlayback both reload with a null callback.
 */
package player

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import nt.test.musicplayerx.data.Media

/**
 * The player screens' view model (now playing, drive mode, lock screen): app.base.PlayerViewModel
 * plus the names those screens read its state under.
 */
class PlayerViewModel(serviceConnection: PlayerServiceConnection, repo: MediaRepository) :
    app.base.PlayerViewModel(serviceConnection, repo) {

    /** The repository, read for its prefs and live data. */
    val currentP: MediaRepository get() = repo
    val queue: MediaRepository get() = repo
    /**
     * Builds a new PlayerSettings wrapper around the repository's preferences on every read.
     */
    val settings: PlayerSettings get() = PlayerSettings(repo.tinyDb)

    /** The app's preferences as the player screens read them. */
    class PlayerSettings(val prefs: app.media.PreferenceStore)

    /** Connection state: the now-playing screen sets up its observers once it reports true. */
    val currentMedia: LiveData<Boolean> get() = isConnected
    val playState: LiveData<PlaybackStateCompat> get() = repo.playbackState
    val progress: LiveData<Long> get() = repo.progress
    val position: LiveData<Long> get() = repo.progress
    /** The play/pause button icon (drawable res) that follows the playback state. */
    val duration: LiveData<Int> get() = mediaButtonRes
    val repeatMode: LiveData<Int> get() = repeatShuffleMode

    /** The queue list the now-playing pager shows. */
    fun playbackEvents(): LiveData<List<Media>> = getQueue()

    /** Runs the screen's observer setup once the service is connected. */
    fun showAfterDelay(setup: () -> Any) = observeMediaState { setup() }

    fun playMediaDefaults(mediaId: Long) = playMedia(mediaId)

    /** Adds the media to the end of the queue. */
    fun addToQueue(media: Media) = addMediaToQueue(media)

    /**
     * Both flags pass through unchanged, with null as the third argument.
     */
    fun refresh(reloadAudios: Boolean, reloadVideos: Boolean) = refreshData(reloadAudios, reloadVideos, null)
    fun refreshPlayback(reloadAudios: Boolean, reloadVideos: Boolean) = refreshData(reloadAudios, reloadVideos, null)
}
