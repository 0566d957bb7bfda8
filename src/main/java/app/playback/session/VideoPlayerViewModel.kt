/*
 * Holds the video player's state and sends commands to the playback service. Construction sends
 * "hideNotification" and clearing sends "showNotification", while the lateinit ExoPlayer is
 * assigned from outside and released on clear. Repeat/shuffle mode cycles through four values kept
 * in tinyDb and is published through repeatShuffleMode2, which the queue sheet observes;
 * brightness and playback speed are kept there too. The queue, current media and index feed
 * playCurrentMedia, which either calls the transport controls with the media's URI and index or
 * hands the media to a callback. Media lists come from the repository, split into 500-id chunks
 * when the single query raises SQLiteException.
 */
package app.playback.session

import androidx.lifecycle.i
import android.support.v4.media.session.h
import android.support.v4.media.session.g
import android.support.v4.media.session.d
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import androidx.lifecycle.MutableLiveData
import app.base.PlaybackDefaults
import app.base.PlayerViewModel
import app.base.refreshLibrary
import app.concurrent.DelayedActionRunnable
import app.media.PlaybackSpeed
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import app.sort.MediaComparator
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import nt.test.musicplayerx.data.Media
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.QueueItem
import nt.test.musicplayerx.utils.adsManager.InterAdPair

class VideoPlayerViewModel(
    serviceConnection: PlayerServiceConnection,
    repo: MediaRepository
) : PlayerViewModel(serviceConnection, repo) {
    init {
        // This command is paired with "showNotification" in onCleared, so the two commands bracket
        // the model's lifetime.
        connection.sendCommand(Bundle.EMPTY, "hideNotification")
    }

    var currentMedia: Media? = null
    /**
     * This must be set before playCurrentMedia(autoPlay = true), which unwraps it with !!.
     */
    var currentIndex: Int? = null
    var isPrepared = false
    var mediaIds: LongArray? = null
    /**
     * Starts as C.TIME_UNSET, ExoPlayer's marker for no position, and is exposed as
     * playbackPosition.
     */
    var seekPosition = C.TIME_UNSET

    var sessionToken: MediaControllerCompat? = null
    var mediaController: MediaControllerCompat.TransportControls? = null
    var mediaPlayerListener: MediaSessionConnector? = null
    /**
     * Reading this, or its aliases player and mediaPlayerControl, before a value is assigned
     * throws UninitializedPropertyAccessException. That is why onCleared and setCurrentQueue check
     * isInitialized first.
     */
    lateinit var exoPlayer: ExoPlayer
    var pendingAction: ActionCallback? = null
    var isServiceBound = false
    val queue = ArrayList<Media>()
    val playState = MutableLiveData(PlaybackDefaults.playbackState)
    /**
     * Seeded from the stored mode, so an observer that attaches before any toggle still gets the
     * saved button state.
     */
    val repeatShuffleMode2 = MutableLiveData(
        repo.tinyDb.getInt("repeatShuffleMode", 0)
    )
    val shuffleState = MutableLiveData(PlaybackDefaults.emptyMedia)

    /**
     * Describes the audio as movie content played for media usage.
     */
    val audioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
        .setUsage(C.USAGE_MEDIA)
        .build()
    /**
     * Java callers see this setter as setVideoActive instead of the default setActive.
     */
    @set:JvmName("setVideoActive")
    var isActive = true
    private val mainHandler = Handler(Looper.getMainLooper())

    val lastPosition = MutableLiveData(0L)
    var interAd: InterAdPair? = null
    var isAdShowing = false
    var nativeAd: NativeAd? = null
    var isAdLoaded = false

    companion object {
        /**
         * Delay in milliseconds before each progress runnable posted by postProgressUpdate runs.
         */
        fun getUpdateTotalDurationMillis() = 100L
    }

    fun getVideoBrightness(): Float {
        return repo.tinyDb.getVideoBrightness()
    }

    fun setVideoBrightness(brightnessValue: Float) {
        // Both ends are inclusive: 0f and 1f are stored, while 1.01f or -0.1f throws.
        if (brightnessValue in 0f..1f) {
            repo.tinyDb.setVideoBrightness(brightnessValue)
        } else {
            throw NumberFormatException("Value must be between 0f and 1f")
        }
    }

    fun getPlaybackSpeed(): PlaybackSpeed {
        // Stored codes 1..4 map to 0.5x, 1x, 1.5x and 2x. With nothing stored, the default 2 gives
        // 1x, and any other stored code makes this throw.
        val values = repo.tinyDb.getInt("videoPlaybackSpeed", 2)
        return when (values) {
            1 -> PlaybackSpeed.SPEED_0_5
            2 -> PlaybackSpeed.SPEED_1
            3 -> PlaybackSpeed.SPEED_1_5
            4 -> PlaybackSpeed.SPEED_2
            else -> throw IllegalArgumentException("Can't be other than 1, 2, 3 or 4")
        }
    }

    fun postProgressUpdate() {
        // Runs on the main looper after 100 ms. Each call posts one more runnable, so repeated
        // calls queue several.
        mainHandler.postDelayed(DelayedActionRunnable(this@VideoPlayerViewModel, 15), getUpdateTotalDurationMillis())
    }

    fun playCurrentMedia(autoPlay: Boolean = false, onReady: ((Media) -> Unit)? = null) {
        // Nothing happens when no media is current.
        currentMedia?.let { media ->
            if (autoPlay) {
                // With autoPlay, both currentIndex and the media's contentUri must be non-null, or
                // the !! throws NullPointerException.
                val bundle = Bundle().apply { putInt("currentVideoIndex", currentIndex!!) }
                mediaController?.d(media.contentUri!!, bundle)
                postProgressUpdate()
            } else {
                onReady?.invoke(media)
            }
        }
    }

    fun toggleRepeatShuffleMode() {
        // The mode is advanced and saved first, and the new value then picks the controller calls
        // and the value repeatShuffleMode2 receives. For example, a stored 3 becomes 0.
        when (getAndSetRepeatShuffleMode()) {
            0 -> {
                mediaController?.g(0)
                mediaController?.h(0)
                repeatShuffleMode2.i(0)
            }

            1 -> {
                mediaController?.g(1)
                repeatShuffleMode2.i(1)
            }

            2 -> {
                mediaController?.g(2)
                repeatShuffleMode2.i(2)
            }

            3 -> {
                mediaController?.h(1)
                mediaController?.g(2)
                repeatShuffleMode2.i(3)
            }
        }
    }

    private fun getAndSetRepeatShuffleMode(): Int {
        repo.tinyDb.let { db ->
            val value: Int = (getRepeatMode() + 1) % 4
            db.putInt("repeatShuffleMode", value)
        }
        // Reads tinyDb again, so the returned value is the one just stored.
        return getRepeatMode()
    }

    private fun getRepeatMode(): Int {
        return repo.tinyDb.getInt("repeatShuffleMode", 0)
    }

    /**
     * The single repository query is tried first. Only an SQLiteException switches to chunked
     * loading; other exceptions propagate to the caller.
     */
    private suspend fun loadMediaInChunks(ids: LongArray, applySort: Boolean): List<Media> {
        return try {
            ArrayList<Media>().apply {
                addAll(repo.getVideosByIds(ids = ids, applySort = applySort))
            }
        } catch (exc: SQLiteException) {
            val list = ArrayList<Media>()
            // With 1,200 ids, two full chunks cover indices 0..499 and 500..999, and the last
            // chunk takes 1,000..1,199.
            val chunkSize = 500
            var startIndex = 0
            var endIndex = chunkSize

            // Process chunks
            val remainingChunks = ids.size / chunkSize
            repeat(remainingChunks) {
                endIndex = (it + 1) * chunkSize
                val chunk = ids.copyOfRange(startIndex, endIndex)
                list.addAll(repo.getVideosByIds(ids = chunk, applySort = applySort))
                startIndex = endIndex
            }

            // Process the last chunk
            val finalChunk = ids.copyOfRange(endIndex, ids.size)
            list.addAll(repo.getVideosByIds(ids = finalChunk, applySort = applySort))
            // Sort by the saved sort order and sort type
            val orderQuery = if (repo.getVideosSortOrder() == 0) 5 else 9
            val sortQuery = repo.getVideosSortType()
            if (sortQuery in 0..3) {
                list.sortWith(MediaComparator(orderQuery + sortQuery))
            }
            list
        }
    }

    override fun onCleared() {
        super.onCleared()
        // exoPlayer is lateinit, so it is released only if it was assigned before the model is
        // cleared.
        if (this::exoPlayer.isInitialized) exoPlayer.apply {
            release()
        }

        connection.sendCommand(Bundle.EMPTY, "showNotification")
        mediaController?.i()
        isActive = false
    }

    

    // Names the video player screen and its helpers use.
    var callbacks: VideoPlayerCallbacks? = null
    /**
     * Alias of exoPlayer; its setter is one of the ways the lateinit player gets assigned.
     */
    var mediaPlayerControl: ExoPlayer
        get() = exoPlayer
        set(value) {
            exoPlayer = value
        }
    val connection: PlayerServiceConnection get() = serviceConnection
    /**
     * Reads and writes isServiceBound directly and keeps no state of its own.
     */
    var isLocked: Boolean
        get() = isServiceBound
        set(value) {
            isServiceBound = value
        }
    val currentVideo: Media? get() = currentMedia
    /**
     * Returns the queue list itself, not a copy, so changes a caller makes show up in queue.
     */
    val mediaList: ArrayList<Media> get() = queue

    // what SessionCallback (type 0) prepares the player from
    val player: ExoPlayer get() = exoPlayer
    val videos: List<Media> get() = queue
    val playbackPosition: Long get() = seekPosition

    /** The screen that receives player events. */
    fun setAudioFocusChangeListener(callbacks: VideoPlayerCallbacks) {
        this.callbacks = callbacks
    }

    suspend fun loadMediaList(ids: LongArray, applySort: Boolean): List<Media> = loadMediaInChunks(ids, applySort)

    /** The queue is read: the current video starts playing. */
    fun onQueueLoaded() = playCurrentMedia(autoPlay = true)

    /**
     * Always takes the non-autoplay path and hands the current media, if any, to onMediaChanged.
     */
    fun playCurrentMedia(onMediaChanged: (Any?) -> Unit) = playCurrentMedia(false) { onMediaChanged(it) }

    /** Seeks by [deltaMs] within the video and reports the new position (ms). */
    fun seekSeconds(deltaMs: Long, onSeek: (Any?) -> Unit) {
        // Duration is clamped at 0 because ExoPlayer reports a negative C.TIME_UNSET while it is
        // unknown. The target is then kept within 0..duration, and the clamped value is reported;
        // from 5,000 with delta -10,000 the seek goes to 0.
        val duration = exoPlayer.duration.coerceAtLeast(0L)
        val position = (exoPlayer.currentPosition + deltaMs).coerceIn(0L, duration)
        exoPlayer.seekTo(position)
        onSeek(position)
    }

    fun fastForwardFast() {
        mediaController?.fastForward()
    }

    fun fastRewindFast() {
        mediaController?.rewind()
    }

    /** After a resume the current index follows the player's item. */
    fun setCurrentQueue(reload: Boolean, sessionIsAhead: Boolean) {
        // The index follows the player only when the session is ahead and the player exists with
        // at least one item; otherwise currentIndex keeps its value.
        if (sessionIsAhead && this::exoPlayer.isInitialized && exoPlayer.mediaItemCount > 0) {
            currentIndex = exoPlayer.currentMediaItemIndex
        }
    }

    /** The repeat/shuffle button: next mode. */
    fun switchToBackground() = toggleRepeatShuffleMode()

    /** The video becomes the newest entry of the recent videos (RefreshLibraryCoroutine's body). */
    fun insertHistory(item: QueueItem) {
        // Runs on the IO dispatcher inside viewModelScope, so the work is cancelled if the model
        // is cleared first.
        viewModelScope.launch(Dispatchers.IO) { refreshLibrary(this@VideoPlayerViewModel, item) }
    }

    /** Playback speed (pref videoPlaybackSpeed: 1..4 = 0.5x..2x). */
    var videoPlaybackSpeed: PlaybackSpeed
        get() = getPlaybackSpeed()
        set(value) {
            // Stores the speed's code, which the getter maps back; it throws if the code is not
            // 1..4.
            repo.tinyDb.putInt("videoPlaybackSpeed", value.code)
        }

    fun applyPlaybackSpeed(speed: PlaybackSpeed) {
        // Changes only the running player, not the stored preference; set videoPlaybackSpeed as
        // well to keep the choice.
        exoPlayer.setPlaybackSpeed(speed.scale)
    }
}
