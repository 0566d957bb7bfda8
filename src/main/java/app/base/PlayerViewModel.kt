/*
 * Connects the player screens to a media browser connection and a MediaRepository. Playback
 * requests go out through the connection's transport controls and its custom commands. Library,
 * queue and playlist changes go to the repository and are followed by a refetch. Most playback
 * calls read the public playbackState var to decide whether to resume the current item or start a
 * new one, and that var keeps its default until it is assigned. connect must succeed, and
 * observeMediaState must then run with isConnected true, before the forever observers are
 * registered; onCleared removes them again.
 */
package app.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.Album
import nt.test.musicplayerx.data.db.Artist
import nt.test.musicplayerx.data.db.Playlist
import nt.test.musicplayerx.data.db.Queue
import nt.test.musicplayerx.data.db.Song
import app.playback.queue.PlayerServiceConnection
import app.playback.queue.PlayerTimer
import app.repository.MediaRepository
import app.folder.FolderInfo
import model.QueueItem as RecentVideo
import model.VideoItem
import app.playlist2.Playlist2
import app.media.ThemeState
import app.media.ColorUtils
import app.media.LogUtils
import app.receiver.PlayerStateBridge
import app.base.addMediaToQueue as appendMediaToQueue
import app.base.updateNowPlaying as postNowPlaying

abstract class PlayerViewModel(
    @JvmField
    val serviceConnection: PlayerServiceConnection,
    @JvmField
    val repo: MediaRepository
) : ViewModel() {
    /**
     * Main-looper handler, used here only to delay the first postPosition call in
     * observeMediaState by 100 ms.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Starts the browser connection only when it is neither connected nor already connecting.
     * connecting is set only after connect() returns without throwing, so a failed attempt leaves
     * it false and the next call tries again. In every other case the service is asked to refresh
     * its data instead.
     */
    fun connect() {
        if (!serviceConnection.browser.isConnected &&
            !serviceConnection.connecting) {
            try {
                serviceConnection.browser.connect()
                serviceConnection.connecting = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            serviceConnection.postCommand(Bundle.EMPTY, "refreshData")
        }
    }
    /**
     * Guard for refreshData: it is set before the command is sent and cleared only in the
     * command's result callback, so calls made while a refresh is pending are dropped, not queued.
     */
    var refreshing = false
    /**
     * Buffering, playing and paused count as prepared. When a prepared player already holds the
     * requested id, nothing restarts: playing or buffering runs extras and hands pauseAllowed to
     * repo.resume, while paused resumes only if the actions allow it. Any other case starts the id
     * from scratch, asks for the notification and updates nowPlaying. Example: with item 7 paused
     * and ACTION_PLAY_PAUSE set, playMedia(7) sends play(), while playMedia(8) starts item 8.
     */
    fun playMedia(mediaId: Long, pauseAllowed: Boolean = false, extras: (() -> Unit)? = null) {
        // The shared paused flag is cleared on every path, including the early return.
        PlayerStateBridge.paused = false
        val isPrepared = playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                playbackState.state == PlaybackStateCompat.STATE_PAUSED
        val transportControls = serviceConnection.transportControls

        val current = repo.nowPlaying.value
        if (isPrepared && current != null && mediaId == current.mediaId) {
            when (playbackState.state) {
                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_BUFFERING -> {
                    extras?.invoke()
                    viewModelScope.launch(Dispatchers.Main) {
                        repo.resume(pauseAllowed)
                    }
                }

                else -> {
                    val controls = playbackState.actions
                    // ACTION_PLAY alone is enough, but ACTION_PLAY_PAUSE counts only while paused;
                    // togglePlayPause uses the same canPlay rule.
                    if (controls and PlaybackStateCompat.ACTION_PLAY != 0L ||
                        (
                                controls and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L &&
                                        playbackState.state == PlaybackStateCompat.STATE_PAUSED
                                )
                    ) {
                        transportControls?.play()

                        viewModelScope.launch(Dispatchers.Main) {
                            repo.play()
                        }
                    }
                }
            }
            return
        }
        LogUtils.d("Play from media Id : $mediaId")

        transportControls?.playFromMediaId(
            mediaId.toString(),
            Bundle.EMPTY
        )

        serviceConnection.postCommand(Bundle.EMPTY, "showNotification")

        updateNowPlaying(mediaId)
    }

    /**
     * These are pass-through views of repository LiveData: map { it } hands them out as read-only
     * LiveData, so callers cannot set them.
     */
    val isConnected: LiveData<Boolean> = repo.isConnected.map { it }
    @JvmField
    val nowPlaying: LiveData<Media?> = repo.nowPlaying.map { it }
    val audioSessionId: LiveData<Int> = repo.audioSessionId.map { it }

    val mediaButtonRes: LiveData<Int> = repo.mediaButtonRes.map { it }
    val mediaButtonResCirBackground: LiveData<Int> =
        repo.mediaButtonResCirBackground.map { it }

    /**
     * Seeded once from tinyDb, with 0 when the key is unset, and afterwards changed only by
     * cycleRepeatShuffleMode; setShuffleMode writes 3 to tinyDb without updating this LiveData.
     */
    val repeatShuffleMode = MutableLiveData<Int>(
        repo.tinyDb.getInt("repeatShuffleMode", 0)
    )
    val timeStamp: LiveData<Long> = repo.timeStamp.map { it }

    val sleepTimerTime = repo.sleepTimerTime.map { it }
    /**
     * Both reload flags travel in the command bundle. extras runs only after the service answers,
     * and only for a call that the refreshing guard let through.
     */
    fun refreshData(reloadAudios: Boolean, reloadVideos: Boolean, extras: (() -> Unit)?) {
        if (refreshing) return
        refreshing = true
        val mediaArgs = Bundle().apply {
            putBoolean("reloadAudios", reloadAudios)
            putBoolean("reloadVideos", reloadVideos)
        }
        serviceConnection.sendCommand(
            "refreshData",
            mediaArgs
        ) { _, _ ->
            refreshing = false
            extras?.invoke()
        }
    }
    /**
     * Stores the new timer value, then refetches songs with an empty callback.
     */
    suspend fun resetSleepTimer(time: Long) {
        repo.setSleepTimer(time)
        fetchAudios { _, _ -> }
    }
    fun pausePlayback() {
        serviceConnection.transportControls?.pause()
    }
    /**
     * time is in minutes, so 5 becomes 5 * 60 * 1000 = 300000 ms; the Long literals keep the
     * product out of Int range. The previous timer is cancelled before it is replaced, so at most
     * one timer started here runs on the connection.
     */
    fun startSleepTimer(time: Int) {
        serviceConnection.let {
            it.timer?.cancel()
            it.timer =
                PlayerTimer(
                    it, time * 60L * 1000L
                )
            it.timer?.start()
        }
    }
    /**
     * Set once in observeMediaState and never reset, so the three forever observers are added at
     * most once per view model.
     */
    var observing = false

    /**
     * Does nothing unless isConnected holds true, and a null value counts as false. When
     * connected, it registers the observers on the first call only and runs extras on every call.
     */
    fun observeMediaState(extras: (() -> Unit)?) {
        val connected = isConnected.value ?: false
        if (connected) {
            if (!observing) {
                observing = true
                repo.nowPlaying.observeForever(nowPlayingObserver)
                repo.playbackState.observeForever(streamListener)
                repo.sleepTimerTime.observeForever(sleepTimerListener)
                handler.postDelayed({
                    postPosition()
                }, 100)
            }
            extras?.invoke()
        }
    }

    /**
     * Writes step 3 to tinyDb, the same value cycleRepeatShuffleMode uses for shuffle, and sends
     * the shuffle mode before playFromMediaId.
     */
    fun setShuffleMode(mediaId: Long) {
        PlayerStateBridge.paused = false
        val transportControls = serviceConnection.transportControls
        repo.tinyDb.putInt("repeatShuffleMode", 3)
        transportControls?.setShuffleMode(
            PlaybackStateCompat.SHUFFLE_MODE_ALL
        )
        transportControls?.playFromMediaId(mediaId.toString(), Bundle.EMPTY)
        updateNowPlaying(mediaId)
    }
    /**
     * Last known playback state. playMedia, togglePlayPause, both skips and playFolder read its
     * state or actions, and until it is assigned it holds PlaybackDefaults.defaultPlaybackState.
     */
    var playbackState: PlaybackStateCompat =
        PlaybackDefaults.defaultPlaybackState

    /**
     * Uses the controller directly when the state advertises ACTION_SKIP_TO_NEXT, and otherwise
     * launches repo.skipNext on IO. play() is sent right away in both cases, without waiting for
     * that coroutine.
     */
    fun skipToNext() {
        val transportControls = serviceConnection.transportControls
        if (playbackState.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L) {
            transportControls?.skipToNext()
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                repo.skipNext(transportControls)
            }
        }
        transportControls?.play()
    }

    /**
     * Mirrors skipToNext. In the advertised case, seekTo(0) is sent before skipToPrevious.
     */
    fun skipToPrevious() {
        val transportControls = serviceConnection.transportControls
        if (playbackState.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) {
            transportControls?.seekTo(0L)
            transportControls?.skipToPrevious()
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                repo.skipPrevious()
            }
        }
        transportControls?.play()
    }
    /**
     * Pauses when playing or buffering, and plays when paused and canPlay holds. Any other state
     * goes through repo.play on IO instead, again only when canPlay holds. Example: STATE_PAUSED
     * with only ACTION_PLAY_PAUSE set gives canPlay true and sends play().
     */
    fun togglePlayPause() {
        PlayerStateBridge.paused = false
        val transportControls = serviceConnection.transportControls
        val isPrepared = playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                playbackState.state == PlaybackStateCompat.STATE_PAUSED

        val playOrPause = playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L
        val play = playbackState.actions and PlaybackStateCompat.ACTION_PLAY != 0L
        val canPlay =
            play || (playOrPause && playbackState.state == PlaybackStateCompat.STATE_PAUSED)
        if (isPrepared) {
            if (playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                playbackState.state == PlaybackStateCompat.STATE_BUFFERING
            ) {
                transportControls?.pause()
            } else {
                if (canPlay) {
                    transportControls?.play()
                }
            }
        } else {
            if (canPlay) {
                viewModelScope.launch(Dispatchers.IO) {
                    repo.play()
                }
            }
        }
    }

    /**
     * Steps the stored mode 0→1→2→3→0, writes it back and then applies it: 0 clears repeat and
     * shuffle, 1 is repeat one, 2 is repeat all, 3 is shuffle all. Steps 1 to 3 each set only one
     * of the two modes, so step 3 leaves the repeat mode from step 2 in place. Example: a stored 3
     * gives (3 + 1) % 4 = 0.
     */
    fun cycleRepeatShuffleMode() {
        val transportControls = serviceConnection.transportControls
        val mode = (repo.tinyDb.getInt("repeatShuffleMode", 0) + 1) % 4
        repo.tinyDb.putInt("repeatShuffleMode", mode)
        val stateValue = repo.tinyDb.getInt("repeatShuffleMode", 0)
        when (stateValue) {
            0 -> {
                transportControls?.apply {
                    setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE)
                    setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE)
                }
                repeatShuffleMode.value = stateValue
            }

            1 -> {
                transportControls?.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE)
                repeatShuffleMode.value = stateValue
            }

            2 -> {
                transportControls?.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL)
                repeatShuffleMode.value = stateValue
            }

            3 -> {
                transportControls?.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL)
                repeatShuffleMode.value = stateValue
            }
        }
    }

    /**
     * Only tells the service which id was deleted; extras runs in the result callback.
     */
    fun deleteMedia(media: Media, extras: (() -> Unit)?) {
        val mediaArgs = Bundle().apply {
            putLong("deletedItemId", media.mediaId)
        }
        serviceConnection.sendCommand(
            "itemDeleted",
            mediaArgs
        ) { _, _ -> extras?.invoke() }
    }

    /**
     * Loads songs on IO and calls back on Main; the second callback argument is always null.
     */
    fun fetchAudios(callback: (List<Media>, Any?) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            val audios = withContext(Dispatchers.IO) { repo.getSongs() }

            callback.invoke(audios, null)
        }
    }

    /**
     * Loads playlists on IO, then notifies the service and calls back on Main with null as the
     * second argument.
     */
    fun fetchVideos(callback: (List<Media>, Any?) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            val videos = withContext(Dispatchers.IO) { repo.getPlaylists() }
            // After a playlist change: the service drops its cached playlists and reloads the tab's.
            serviceConnection.sendCommandWithBundle(Bundle.EMPTY, "playlistChanged")

            callback.invoke(videos, null)
        }
    }

    /**
     * Hands off to playLastItemCoroutine on IO and passes playWhenReady through unchanged.
     */
    fun playLastItem(playWhenReady: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { playLastItemCoroutine(playWhenReady) }
    }

    /**
     * Removes the last played id and its timestamp together, so neither key outlives the other.
     */
    fun clearLastPlayed() {
        repo.tinyDb.remove("lastPlayed")
        repo.tinyDb.remove("lastPlayedTimeStamp")
    }
    /**
     * observeForever registrations are not tied to a lifecycle, so without this removal the
     * repository's LiveData would keep this view model reachable after it is cleared. active turns
     * false afterwards.
     */
    override fun onCleared() {
        repo.unregister()
        active = false
    }

    fun deleteVideo(media: Media, extras: (() -> Unit)?) {
        val mediaArgs = Bundle().apply {
            putLong("deletedVideoId", media.mediaId)
        }
        serviceConnection.sendCommand(
            "videoDeleted",
            mediaArgs
        ) { _, _ -> extras?.invoke() }
    }

    /**
     * Starts true and is set false only in onCleared.
     */
    var active = true

    /**
     * These exact instances are passed to observeForever and later to removeObserver, so they must
     * stay the same objects for the removal in onCleared to match.
     */
    private val nowPlayingObserver = ObserverCallback(this@PlayerViewModel, 0)
    private val sleepTimerListener = ObserverCallback(this@PlayerViewModel, 1)
    private val streamListener = ObserverCallback(this@PlayerViewModel, 2)
    fun getPlaylistSize(playlistId: Long) = repo.getPlaylistSize(playlistId)
    fun getMediaById(id: Long) = repo.getMediaById(id)
    /**
     * Genre, album and artist ids are turned into strings before they reach the repository.
     */
    fun getSongsByGenre(genreId: Long) = repo.getSongsByGenre(genreId.toString())
    fun getSongsByAlbum(albumId: Long) = repo.getSongsByAlbum(albumId.toString())
    fun getSongsByArtist(artistId: Long) = repo.getSongsByArtist(artistId.toString())

    /**
     * Runs the repository update on IO without waiting, so nowPlaying may still hold the previous
     * item when this returns.
     */
    fun updateNowPlaying(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.updateNowPlaying(id)
        }
    }

    /**
     * Like refreshData, but with no refreshing guard and an empty callback.
     */
    fun notifyAllRoots(reloadAudios: Boolean, reloadVideos: Boolean) {
        val mediaArgs = Bundle().apply {
            putBoolean("reloadAudios", reloadAudios)
            putBoolean("reloadVideos", reloadVideos)
        }
        serviceConnection.sendCommand(
            "notifyAllRoots",
            mediaArgs
        ) { _, _ -> }
    }

    /**
     * Returns at once for an empty folder. If the current item comes from this folder and the
     * queue already holds the folder's songs, the existing queue is resumed or played. Otherwise
     * the queue is replaced by the folder's songs in repository order and the first one is
     * started.
     */
    suspend fun playFolder(folder: FolderInfo) {
        PlayerStateBridge.paused = false
        val transportControls = serviceConnection.transportControls
        val folderSongList = repo.getSongsByFolder(folder.name)
        if (folderSongList.isEmpty()) return
        // If nothing is playing, the folder is queued and started from its first song.
        val current = repo.nowPlaying.value
        if (current != null && current.folder == folder.name) {
            val queueSongs = repo.getQueueSongs()
            val currentFolderSongs = repo.getSongsByFolder(folder.name)
            // The queue already holds exactly this folder's songs
            val sameSongs = queueSongs.size == currentFolderSongs.size &&
                    queueSongs.all { media -> currentFolderSongs.any { it.mediaId == media.mediaId } }
            if (sameSongs) {
                val state = playbackState.state
                if (state == PlaybackStateCompat.STATE_BUFFERING ||
                    state == PlaybackStateCompat.STATE_PLAYING
                ) {
                    viewModelScope.launch(Dispatchers.Main) {
                        repo.resume(false)
                    }
                    return
                }
                transportControls?.play()
                viewModelScope.launch(Dispatchers.Main) {
                    repo.play()
                }
                return
            }
        }
        // The queue is rewritten before the first song is requested.
        setQueue(folderSongList.map { it.mediaId })
        val firstId = folderSongList[0].mediaId
        transportControls?.playFromMediaId(firstId.toString(), Bundle.EMPTY)
        updateNowPlaying(firstId)
    }

    /**
     * Clears first, then inserts one Queue row per id in list order, so duplicate ids become
     * duplicate rows.
     */
    suspend fun setQueue(mediaIds: List<Long>) {
        repo.clearQueue()
        repo.insertQueue(mediaIds.map { Queue(mediaId = it) })
    }

    /**
     * Expects a non-empty list, because songList[0] is read without a check. The queue is
     * rewritten on IO, and the first song then starts through setShuffleMode or through playMedia
     * with default arguments.
     */
    fun playAll(songList: ArrayList<Media>, shuffle: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            setQueue(songList.map { it.mediaId })
            val firstId = songList[0].mediaId
            if (shuffle) {
                setShuffleMode(firstId)
            } else {
                playMedia(firstId)
            }
        }
    }

    /**
     * Only a non-empty folder reaches updateQueue, and the repository's list is cast to ArrayList
     * for it.
     */
    suspend fun enqueueFolder(folder: FolderInfo) {
        val songList = repo.getSongsByFolder(folder.name)
        if (songList.isNotEmpty()) updateQueue(songList as ArrayList<Media>, false)
    }

    /**
     * Paths the repository cannot resolve are skipped, so song positions can differ from path
     * positions, and the start item is matched by path. Example: with paths [p0, p1, p2], p0
     * unknown and startIndex 2, songs are [s1, s2] and s2 is found at index 1, which goes to
     * setWindowIndex. startIndex must be a valid index into paths.
     */
    suspend fun playSongPaths(paths: ArrayList<String>, startIndex: Int) {
        PlayerStateBridge.paused = false
        val songs = ArrayList<Song>()
        for (path in paths) {
            repo.getSongByPath(path)?.let { songs.add(it) }
        }
        setQueue(songs.map { it.mediaId })
        val song = songs.firstOrNull { it.path == paths[startIndex] }
        if (song != null) {
            val index = songs.indexOf(song)
            if (index in songs.indices) {
                repo.setWindowIndex(index)
                playMedia(songs[index].mediaId, true)
            }
        }
    }

    /**
     * Copies only the id and name into a Playlist row, then refetches playlists; extras runs in
     * that refetch's Main callback.
     */
    suspend fun createPlaylistAndAdd(playlist: Playlist2, extras: (() -> Unit)?) {
        val newPlaylist = Playlist(
            playlist.id, playlist.name
        )
        repo.createPlaylist(newPlaylist)
        fetchVideos { _, _ -> extras?.invoke() }
    }

    /**
     * Null media is ignored; otherwise the insert runs on IO without waiting.
     */
    fun queueNext(media: Media?) {
        if (media != null) {
            viewModelScope.launch(Dispatchers.IO) {
                repo.insertAfterCurrent(media)
            }
        }
    }

    /**
     * An unset key gives theme index 0.
     */
    fun getAppTheme(): ThemeState {
        val colorId = repo.tinyDb.getInt("appTheme", 0)
        return ColorUtils.themeForIndex(colorId)
    }

    /**
     * Falls back to "en" when no language code is stored.
     */
    fun getLanguageCode() = repo.tinyDb.getString("selectedLanguageCode", "en")

    fun getQueue(): LiveData<List<Media>> = repo.getQueueLiveData()

    suspend fun hasVisibleSongs(): Boolean {
        return repo.countVisibleSongs() > 0
    }

    /**
     * nowPlaying is replaced only when the renamed item is the current one. LiveData.value must be
     * set on the main thread, so this must be called from there. The service is told about the
     * rename in both cases.
     */
    fun onMediaRenamed(media: Media) {
        val current = repo.nowPlaying.value
        if (current != null && current.mediaId == media.mediaId) {
            repo.nowPlaying.value = media
        }
        val mediaArgs = Bundle().apply {
            putLong("renamedItemId", media.mediaId)
        }
        serviceConnection.sendCommand(
            "itemRenamed",
            mediaArgs
        ) { _, _ -> }
    }

    /**
     * The callback gets the updated row count on Main.
     */
    suspend fun updatePlaylist(playlist: Playlist, callback: (Int) -> Unit) {
        val updatedRows = repo.updatePlaylist(playlist)
        withContext(Dispatchers.Main) {
            callback(updatedRows)
        }
    }

    /**
     * A null id from the repository reaches the callback as -1.
     */
    suspend fun insertPlaylist(playlist: Playlist, callback: (Long) -> Unit) {
        val playlistId = repo.insertPlaylist(playlist)
        withContext(Dispatchers.Main) {
            callback(playlistId ?: -1L)
        }
    }

    suspend fun updateVideo(video: VideoItem): Int = repo.updateVideo(video)

    /**
     * extras waits for the service's reply to the rename command.
     */
    fun onVideoRenamed(extras: (() -> Unit)?) {
        serviceConnection.let {
            it.sendCommand(
                "videoRenamed",
                Bundle.EMPTY
            ) { _, _ -> extras?.invoke() }
        }
    }

    /**
     * Same as enqueueFolder, except that updateQueue gets true.
     */
    suspend fun addMediaToFolder(folder: FolderInfo) {
        val folderSongList = repo.getSongsByFolder(folder.name)
        if (folderSongList.isNotEmpty()) updateQueue(
            folderSongList as ArrayList<Media>,
            true
        )
    }

    /**
     * The song row is always inserted. Album and artist rows are inserted only when their id is 0
     * or more; null ids map to -1 and are skipped, and missing names become "Unknown". Example:
     * albumId null with artistId 12 inserts the song and artist 12 only.
     */
    suspend fun insertMediaWithDetails(media: Media) {
        val songItem = media.toSongItem()
        repo.insertSong(songItem)
        val albumId = media.albumId ?: -1
        if (albumId > -1) {
            val mAlbum = Album(
                media.albumId ?: -1,
                media.album ?: "Unknown",
                media.path ?: ":)"
            )
            repo.insertAlbum(mAlbum)
        }

        val artistId = media.artistId ?: -1
        if (artistId > -1) {
            val mArtist = Artist(
                media.artistId ?: -1,
                media.artist ?: "Unknown",
                media.path ?: ":)"
            )
            repo.insertArtist(mArtist)
        }
    }

    suspend fun addToQueue(mediaId: Long) {
        repo.addToQueue(mediaId)
        fetchAudios { _, _ -> }
    }

    // Playlist 3 is capped at 25 songs: the last one is dropped before a new one is added
    suspend fun markPlayed(mediaId: Long) {
        // Below 25 the id is simply added. At 25 or more, the last entry returned by
        // getPlaylistSongs is removed first, so a list of 25 stays at 25; if that list is empty,
        // the removal is skipped.
        if (repo.countPlaylistSongs(3L) < 25) {
            repo.addToHistory(mediaId)
            fetchVideos { _, _ -> }
            return
        }
        val history = repo.getPlaylistSongs(3L)
        if (history.isNotEmpty()) {
            repo.removeFromPlaylist(3L, history[history.lastIndex].mediaId)
        }
        repo.addToHistory(mediaId)
        fetchVideos { _, _ -> }
    }

    // Playlist 4 is capped at 25 songs: the last one is dropped before a new one is added
    suspend fun onSongPlayed(mediaId: Long) {
        // Same counts and order as markPlayed, applied to playlist 4 through addToMostPlayed.
        if (repo.countPlaylistSongs(4L) < 25) {
            repo.addToMostPlayed(mediaId)
            fetchVideos { _, _ -> }
            return
        }
        val mostPlayed = repo.getPlaylistSongs(4L)
        repo.removeFromPlaylist(4L, mostPlayed[mostPlayed.lastIndex].mediaId)
        repo.addToMostPlayed(mediaId)
        fetchVideos { _, _ -> }
    }

    /**
     * extras runs only when the id was already current: the check reads nowPlaying just after
     * updateNowPlaying was launched, without waiting for it.
     */
    fun startPlayback(mediaId: Long, extras: () -> Unit) {
        PlayerStateBridge.paused = false
        serviceConnection.transportControls?.playFromMediaId(mediaId.toString(), Bundle.EMPTY)
        serviceConnection.postCommand(Bundle.EMPTY, "showNotification")
        updateNowPlaying(mediaId)
        val current = repo.nowPlaying.value
        if (current != null && mediaId == current.mediaId) {
            extras.invoke()
        }
    }

    fun getQueueSize() = repo.getSongsSortType()
    fun getHistorySize() = repo.getHistorySize()
    suspend fun countFolderSongs(folderId: Long): Int = repo.countFolderSongs(folderId)
    /**
     * Null media is ignored; the append runs on IO.
     */
    fun addMediaToQueue(media: Media?) {
        if (media != null) {
            viewModelScope.launch(Dispatchers.IO) {
                repo.addMediaToQueue(media)
            }
        }
    }

    /**
     * Counts stop clicks in tinyDb and runs extras on the click that reaches maxClicks, then
     * resets the count. Example: with maxClicks 3 the count goes 0→1→2, and the third click runs
     * extras and stores 0. A stored count already above maxClicks is incremented and then reset to
     * 0 by the check below.
     */
    fun handleStopClick(maxClicks: Int, extras: () -> Unit) {
        val currentClicks = repo.tinyDb.getInt("stopClickCount", 0)
        when (currentClicks) {
            maxClicks - 1 -> {
                extras.invoke()
                repo.tinyDb.putInt("stopClickCount", 0)
            }
            else -> {
                repo.tinyDb.putInt("stopClickCount", repo.tinyDb.getInt("stopClickCount", 0) + 1)
            }
        }
        if (maxClicks < repo.tinyDb.getInt("stopClickCount", 0)) {
            repo.tinyDb.putInt("stopClickCount", 0)
        }
    }

    /**
     * Playlists are always refetched; for playlist 1 the songs are refetched as well.
     */
    suspend fun addSongsToPlaylist(playlistId: Long, songIds: ArrayList<Long>) {
        repo.insertPlaylistSongs(playlistId, songIds)
        fetchVideos { _, _ -> }
        if (playlistId == 1L) {
            fetchAudios { _, _ -> }
        }
    }

    /**
     * Single-song form of addSongsToPlaylist, with the same refetches.
     */
    suspend fun addToPlaylist(playlistId: Long, songId: Long) {
        repo.insertPlaylistSong(playlistId, songId)
        fetchVideos { _, _ -> }
        if (playlistId == 1L) {
            fetchAudios { _, _ -> }
        }
    }

    /**
     * Only playlist 1 triggers a refetch here, and it is a song refetch; playlists are not
     * refetched.
     */
    suspend fun clearPlaylist(playlistId: Long) {
        repo.clearPlaylist(playlistId)
        if (playlistId == 1L) {
            fetchAudios { _, _ -> }
        }
    }

    /**
     * Replaces the video row for media.mediaId with video, then looks up the recent entry under
     * the old id. extras runs on Main after all repository steps.
     */
    suspend fun recordRecentVideo(media: Media, video: VideoItem, extras: (() -> Unit)?) {
        repo.deleteVideo(media.mediaId)
        repo.insertVideo(video)
        val recent = repo.getRecentVideo(media.mediaId)
        if (recent != null) {
            // Moves the recent-video entry over to the new video, keeping its last played time
            repo.insertRecentVideo(RecentVideo(video.mediaId, recent.lastPlayed))
            repo.deleteRecentVideo(recent.mediaId)
        }
        withContext(Dispatchers.Main) {
            extras?.invoke()
        }
    }

    // Player calls this view model makes on repo: they reach the service through the connection.
    private fun MediaRepository.play() {
        // Sends play() through the connection; the receiver repository itself is not used.
        serviceConnection.transportControls?.play()
    }

    private fun MediaRepository.resume(pauseAllowed: Boolean) {
        // Pauses only when pauseAllowed is true; false does nothing.
        if (pauseAllowed) serviceConnection.transportControls?.pause()
    }

    private fun MediaRepository.skipNext(controls: android.support.v4.media.session.MediaControllerCompat.TransportControls?) {
        // Skips through the controls passed in, which skipToNext supplies.
        controls?.skipToNext()
    }

    private fun MediaRepository.skipPrevious() {
        serviceConnection.transportControls?.skipToPrevious()
    }

    private fun MediaRepository.unregister() {
        // Removes the same three observer instances that observeMediaState registered.
        nowPlaying.removeObserver(nowPlayingObserver)
        playbackState.removeObserver(streamListener)
        sleepTimerTime.removeObserver(sleepTimerListener)
    }

    /** Puts the item right after the current one in the queue table and in the player (InsertMediaAfterCurrent). */
    private suspend fun MediaRepository.insertAfterCurrent(media: Media) = insertMediaAfterCurrent(media)

    /** Appends the item to the queue table and the player unless it is queued already (AddMediaToQueue). */
    private suspend fun MediaRepository.addMediaToQueue(media: Media) = appendMediaToQueue(media)

    /**
     * The IO step of updateNowPlaying, which playMedia, setShuffleMode, playFolder and startPlayback
     * run once they start an item: it becomes the current one, and its play is counted (Recently
     * Played, play count, Top Tracks: incrementPlayCount), as the widget counts the items it starts.
     */
    private suspend fun MediaRepository.updateNowPlaying(id: Long) {
        // The item is made current before its play is counted.
        postNowPlaying(id)
        incrementPlayCount(id)
    }

    // Static forms the Java coroutine bodies of this package call (decompiled $default/state-machine names).
    companion object {
        /** playMedia with defaults: bit 2 of mask takes the default pauseAllowed, bit 4 the default extras. */
        @JvmStatic
        fun playMediaDefaults(viewModel: PlayerViewModel, mediaId: Long, pauseAllowed: Boolean, extras: (() -> Unit)?, mask: Int) =
            viewModel.playMedia(mediaId, if (mask and 2 != 0) false else pauseAllowed, if (mask and 4 != 0) null else extras)

        /** History (playlist 3) upkeep for a played id: markPlayed. */
        @JvmStatic
        suspend fun trimQueueFront(viewModel: PlayerViewModel, mediaId: Long) = viewModel.markPlayed(mediaId)

        /** Most-played (playlist 4) upkeep for a played id: onSongPlayed. */
        @JvmStatic
        suspend fun trimQueueBack(viewModel: PlayerViewModel, mediaId: Long) = viewModel.onSongPlayed(mediaId)
    }
}
