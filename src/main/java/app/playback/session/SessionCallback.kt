/*
 * Acts as the media session's playback preparer and custom-command handler, and routes every
 * request by the constructor's type. Type 0 means the context is a VideoPlayerActivity, and any
 * other value means it is a MediaPlayerService. If the context does not match the type, the cast
 * throws a ClassCastException. Prepare requests either rebuild the video player's list from its
 * view model or load a single URI into the service's player. Custom commands are matched by string
 * and read their arguments from extras with sentinel defaults. Each then acts at once or launches
 * queue work on the service's coroutine scope, replying through the optional ResultReceiver with
 * its own result code.
 */
package app.playback.session

import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.playback.queue.MediaQueueRestorer
import app.playback.queue.MediaQueueSyncer
import app.playback.queue.QueueWindowLoader
import kotlin.jvm.internal.Ref
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity
import app.playback.queue.addToQueueAction
import app.playback.queue.moveQueueItemAction
import app.playback.queue.multiItemsDeletedAction
import app.playback.queue.multiVideosDeletedAction
import app.playback.queue.notifyNowPlaying
import app.playback.queue.queueAddItem
import app.playback.queue.queueInsertItem
import app.playback.queue.refreshDataAction
import app.playback.queue.syncQueue
import app.playback.queue.videoDeletedAction
import app.playback.queue.onFavouritesChanged
import app.playback.queue.playQueueItemById
import app.playback.queue.removeMediaFromPlaylist
import app.playback.queue.removeQueueItemAction
import app.playback.queue.selectCurrentQueueItem

class SessionCallback(
    private val context: ContextWrapper,
    private val type: Int
) : MediaSessionConnector.PlaybackPreparer {

    /**
     * The actions are combined into one bit mask covering media-id and URI prepare and play.
     * Search actions are left out of the mask.
     */
    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PREPARE_FROM_URI or PlaybackStateCompat.ACTION_PLAY_FROM_URI

    /**
     * A plain prepare with no target is ignored for both types.
     */
    override fun onPrepare(playWhenReady: Boolean) {}


    override fun onPrepareFromMediaId(
        mediaId: String,
        playWhenReady: Boolean,
        extras: Bundle?
    ) {
        // The video activity ignores media-id requests. The service resolves the id through
        // playMediaId and receives the extras unchanged.
        when (type) {
            0 -> {}

            else -> (context as MediaPlayerService).apply {
                playMediaId(
                    mediaId,
                    playWhenReady,
                    extras
                )
            }
        }
    }

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
        when (type) {
            0 -> {}

            // the service does nothing with search queries
            else -> context as MediaPlayerService
        }
    }

    override fun onPrepareFromUri(
        uri: Uri,
        playWhenReady: Boolean,
        extras: Bundle?
    ) {
        when (type) {
            // The uri itself is not loaded. Instead the whole list is rebuilt from the view
            // model's videos, starting at the extras index and at the view model's saved
            // playbackPosition. For example, index 2 with position 15000 resumes the third video
            // at that position. Playback is forced on whatever playWhenReady says.
            0 -> {
                (context as VideoPlayerActivity).let { video ->
                    (video.viewModel.player as ExoPlayer).stop()
                    // getInt gives 0 for a missing key, so the ?: 0 fallback below only matters
                    // when extras is null, and both cases start at the first video.
                    val videoIndex = extras?.getInt("currentVideoIndex")
                    (video.viewModel.player as ExoPlayer).setMediaItems(
                        video.viewModel.videos.map { it.toExoMediaItem() },
                        videoIndex ?: 0,
                        video.viewModel.playbackPosition
                    )
                    (video.viewModel.player as ExoPlayer).playWhenReady = true
                    (video.viewModel.player as ExoPlayer).prepare()
                    (video.viewModel.player as ExoPlayer).play()
                }
            }

            else -> (context as MediaPlayerService).let { service: MediaPlayerService ->
                service.queueItems.clear()

                // Playback is stopped before the list is replaced, after queueItems has been
                // emptied, so the new uri starts from an empty queue.
                service.player().stop()

                // The list is built from the uri alone, with no media id or metadata.
                val mediaItem = MediaItem.Builder().setUri(uri).build()
                val mediaItems = ImmutableList.of(mediaItem)
                // Replaces the player's list with this one item, from its start.
                service.player().setMediaItems(mediaItems, true)

                // Unlike the video branch, this one honours the caller's playWhenReady. prepare
                // must come after setMediaItems so the new item is the one that loads.
                service.player().playWhenReady = playWhenReady
                service.player().prepare()
            }
        }
    }

    override fun onCommand(
        player: Player,
        command: String,
        extras: Bundle?,
        cb: ResultReceiver?
    ): Boolean {
        // The video activity returns false, leaving every command unhandled by this preparer. For
        // the service, every command returns true, including one matched by no branch below.
        return when (type) {
            0 -> false

            else -> {
                val service: MediaPlayerService = context as MediaPlayerService

                // each handled command answers with its own result code
                if (command == "notifyAllRoots") {
                    // A missing key or null extras turns a flag into false, so a bare
                    // notifyAllRoots passes false for both.
                    service.reloadMedia(
                        reloadAudios = extras?.getBoolean("reloadAudios", false) == true,
                        reloadVideos = extras?.getBoolean("reloadVideos", false) == true,
                    )

                    cb?.send(470, Bundle.EMPTY)
                }
                else if (command == "sortOrderOrTypeChanged") {
                    service.notifyParentChanged("/")

                    cb?.send(457, Bundle.EMPTY)
                }
                else if (command == "getSessionId") {
                    cb?.send(
                        456,
                        Bundle()
                            .apply {
                                // The player argument must be an ExoPlayer or this cast throws.
                                // The reply bundle carries the audio session id under the
                                // command's own name.
                                val exoPlayer = player as ExoPlayer
                                putInt("getSessionId", exoPlayer.audioSessionId)
                            }
                    )
                }
                else if (command == "playlistChanged") {
                    service.notifyParentChanged("__PLAYLIST__")

                    cb?.send(464, Bundle.EMPTY)
                }
                else if (command == "favouriteChanged") {
                    // Only audio is reloaded before the favourites update runs.
                    service.reloadMedia(reloadAudios = true, reloadVideos = false)

                    service.onFavouritesChanged()

                    // The notification's favourite action is redrawn; with null extras it is not.
                    extras?.apply {
                        if (isEmpty)
                            service.notificationHelper?.let { it.notificationManager.invalidate() }
                        else
                            service.notificationHelper?.let { it.notificationManager.invalidate() }
                    }

                    cb?.send(474, Bundle.EMPTY)
                }
                else when (command) {
                    "removeFromQueue" -> {
                        // -1 marks an absent index, and null extras also fall back to -1. In that
                        // case nothing is launched and no reply is sent, because the receiver only
                        // reaches removeQueueItemAction.
                        val indexToRemove = extras?.getInt("queueItemRemovedFrom", -1) ?: -1
                        if (indexToRemove != -1) {
                            service.serviceScope.launch { service.removeQueueItemAction(indexToRemove, cb) }
                        }
                    }

                    "updateQueueItems" -> {
                        // No arguments are read. The current queue item is reselected on the
                        // service scope and no reply is sent here.
                        service.serviceScope.launch { service.selectCurrentQueueItem() }
                    }

                    "queueItemsChanged" -> {
                        // The move is launched only when both indices are present. The
                        // notification below is rebound in either case.
                        val mediaItemMovedFromIndex =
                            extras?.getInt("queueItemMovedFrom", -1) ?: -1
                        val mediaItemMovedToIndex =
                            extras?.getInt("queueItemMovedTo", -1) ?: -1

                        if (mediaItemMovedFromIndex != -1 && mediaItemMovedToIndex != -1)
                            service.serviceScope.launch { service.moveQueueItemAction(mediaItemMovedFromIndex, mediaItemMovedToIndex, cb) }

                        // The player is detached and then reattached. If the notification was
                        // showing, it is marked hidden and its player cleared, so the second block
                        // always finds it hidden and binds player(). A helper that is present
                        // therefore always ends up showing with the current player.
                        with(service) {
                            notificationHelper?.let {
                                if (it.isShowing) {
                                    it.isShowing = false
                                    it.notificationManager.setPlayer(null)
                                }
                            }

                            player().let { exoPlayer ->
                                notificationHelper?.let {
                                    if (!it.isShowing) {
                                        it.isShowing = true
                                        it.notificationManager.setPlayer(exoPlayer)
                                    }
                                }
                            }
                        }
                    }

                    "queueInsertItem" -> {
                        // getLong gives -1L for a missing key. The null check covers absent
                        // extras.
                        val mediaId = extras?.getLong("queueItemId", -1L)

                        if (mediaId != null && mediaId != -1L)
                            service.serviceScope.launch { queueInsertItem(service, mediaId) }
                    }

                    "queueInsertList" -> {
                        // A window is loaded on the IO dispatcher. A start of -1 or a size of 0 or
                        // less, which includes both defaults, skips the load. For example, start
                        // 20 with size 50 hands exactly those two values to QueueWindowLoader.
                        val mediaIdsListStartIndex =
                            extras?.getInt("insertListStartIndex", -1) ?: -1
                        val mediaIdsListSize = extras?.getInt("insertListSize", 0) ?: 0

                        if (mediaIdsListStartIndex != -1 && mediaIdsListSize > 0)
                            service.serviceScope.launch(Dispatchers.IO) { QueueWindowLoader(service, mediaIdsListStartIndex, mediaIdsListSize).load() }
                    }

                    "queueDeleteList" -> {
                        val mediaIdsList = extras?.getIntegerArrayList("deleteListArraylistKey")
                        if (!mediaIdsList.isNullOrEmpty()) {
                            // Indices are removed from highest to lowest so each removal leaves
                            // the lower indices pointing at the same items. With [1, 4] in
                            // ascending order, removing 1 first would shift the old 4 to 3.
                            mediaIdsList.sortedDescending()
                                .forEach {
                                    // Each index is handled on its own. An out-of-range index
                                    // throws, the trace is printed, and the loop moves on. The
                                    // saved queue index is rewritten after every player removal,
                                    // because the current index can shift.
                                    try {
                                        service.player().removeMediaItem(it)
                                        service.appPreferences.saveQueueIndex(service.player().currentMediaItemIndex)
                                        service.queueItems.removeAt(it)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                        }
                    }

                    "queueDeleteAndInsertItem" -> {
                        val mediaId = extras?.getLong("queueItemId", -1L)
                        // The index goes to queueAddItem in a mutable box. runCatching turns a
                        // throwing player read into -1, which skips the launch just as a missing
                        // queueItemId does.
                        val currentIndex = Ref.IntRef()
                        currentIndex.element = runCatching {
                            service.player().currentMediaItemIndex
                        }
                            .getOrDefault(-1)

                        if (mediaId != null && mediaId != -1L && currentIndex.element != -1)
                            service.serviceScope.launch { queueAddItem(service, mediaId, currentIndex) }
                    }

                    "queueAddToQueue" -> {
                        val mediaId = extras?.getLong("queueItemId", -1L)

                        if (mediaId != null && mediaId != -1L)
                            service.serviceScope.launch { addToQueueAction(service, mediaId) }
                    }

                    "itemRenamed" -> {
                        val mediaId = extras?.getLong("renamedItemId", -1L)

                        if (mediaId != null && mediaId != -1L)
                            // With a valid renamedItemId, playQueueItemById runs with the
                            // receiver, so any reply comes from that call.
                            service.serviceScope.launch { service.playQueueItemById(mediaId, cb) }
                    }

                    "itemDeleted" -> {
                        val mediaId = extras?.getLong("deletedItemId", -1L)

                        if (mediaId != null && mediaId != -1L)
                            // Any reply for a deleted item comes from removeMediaFromPlaylist,
                            // which also receives the receiver.
                            service.serviceScope.launch { service.removeMediaFromPlaylist(mediaId, cb) }
                    }

                    "genreDeleted" -> {
                        val genreId = extras?.getLong("deletedGenreId", -1L)

                        if (genreId != null && genreId != -1L)
                            // Each of the genre, album and artist branches runs its queue work on
                            // IO with its own id. A missing or -1 id launches nothing, and none of
                            // these branches replies.
                            service.serviceScope.launch(Dispatchers.IO) { MediaQueueSyncer(service, genreId).sync() }
                    }

                    "albumDeleted" -> {
                        val albumId = extras?.getLong("deletedAlbumId", -1L)

                        if (albumId != null && albumId != -1L)
                            service.serviceScope.launch(Dispatchers.IO) { MediaQueueRestorer(service, albumId).restore() }
                    }

                    "artistDeleted" -> {
                        val artistId = extras?.getLong("deletedArtistId", -1L)

                        if (artistId != null && artistId != -1L)
                            service.serviceScope.launch(Dispatchers.IO) { syncQueue(service, artistId) }
                    }

                    "notifyHiddenChanged" -> {
                        // ExoPlayer must be accessed from its application thread, so the
                        // timeline's window count is read here, before the work moves to
                        // Dispatchers.IO.
                        service.player().currentTimeline.windowCount.let { itemCount ->
                            service.serviceScope.launch(Dispatchers.IO) { notifyNowPlaying(service, itemCount) }
                        }

                        // The reply goes out right away and does not wait for the IO work or the
                        // audio reload.
                        cb?.send(484, Bundle.EMPTY)

                        service.reloadMedia(reloadAudios = true, reloadVideos = false)
                    }

                    "multiItemsDeleted" -> {
                        // A missing or empty array launches nothing and sends no reply. Otherwise
                        // the action receives the receiver and answers itself. The video branch
                        // below follows the same rule.
                        val deletedItemsList = extras?.getLongArray("deletedItemsArrayId")

                        if (deletedItemsList != null && deletedItemsList.isNotEmpty())
                            service.serviceScope.launch(Dispatchers.IO) { multiItemsDeletedAction(cb, service, deletedItemsList) }
                    }

                    "multiVideosDeleted" -> {
                        val deletedItemsList = extras?.getLongArray("deletedItemsArrayId")

                        if (deletedItemsList != null && deletedItemsList.isNotEmpty())
                            service.serviceScope.launch(Dispatchers.IO) { multiVideosDeletedAction(cb, service, deletedItemsList) }
                    }

                    "playLastItem" -> {
                        // The last item resumes only while the player is not playing. The stored
                        // path serves as the media id, and the saved position travels in extras
                        // under playbackPosition. No reply is sent when playback is already
                        // running.
                        val wasPlaying = extras?.getBoolean("playWhenReady", false) ?: false
                        val lastPlayedPath =
                            service.appPreferences.preferences.getString("lastPlayed", "")

                        if (lastPlayedPath != null && service.player().isPlaying.not()) {
                            service.playMediaId(
                                lastPlayedPath,
                                wasPlaying,
                                Bundle().apply {
                                    putLong("playbackPosition", service.appPreferences.getPlaybackPosition())
                                },
                            )

                            cb?.send(471, Bundle.EMPTY)
                        }
                    }

                    "refreshData" -> {
                        // If neither flag is set, nothing runs and no reply is sent. Otherwise the
                        // reply is sent from the lambda handed to refreshDataAction.
                        val reloadAudios = extras?.getBoolean("reloadAudios", false) ?: false
                        val reloadVideos = extras?.getBoolean("reloadVideos", false) ?: false

                        if (reloadAudios || reloadVideos)
                            // r0_2 kind 8: the refresh answers 473 to the caller.
                            service.serviceScope.launch { refreshDataAction(service, reloadAudios, reloadVideos) { cb?.send(473, Bundle.EMPTY) } }
                    }

                    "videoDeletedFromHistory" -> {
                        // The three video reload commands each reload only videos and reply at
                        // once with their own code.
                        service.reloadMedia(
                            reloadAudios = false,
                            reloadVideos = true
                        )

                        cb?.send(479, Bundle.EMPTY)
                    }

                    "videoDeleted" -> {
                        val deletedVideoId = extras?.getLong("deletedVideoId", -1L)

                        if (deletedVideoId != null && deletedVideoId != -1L)
                            // Any reply for a deleted video comes from videoDeletedAction. A
                            // missing or -1 id sends none.
                            service.serviceScope.launch { videoDeletedAction(service, deletedVideoId, cb) }
                    }

                    "videoRenamed" -> {
                        service.reloadMedia(reloadAudios = false, reloadVideos = true)

                        cb?.send(476, Bundle.EMPTY)
                    }

                    "videoAddedToRecent" -> {
                        service.reloadMedia(reloadAudios = false, reloadVideos = true)

                        cb?.send(481, Bundle.EMPTY)
                    }

                    "showNotification" -> {
                        // The notification is shown again only if hideNotification recorded it as
                        // showing. Otherwise nothing happens and no reply is sent.
                        if (service.notificationWasShowing) {
                            service.notificationHelper?.let { helper ->
                                val exoPlayer = service.player()
                                if (!helper.isShowing) {
                                    helper.isShowing = true
                                    helper.notificationManager.setPlayer(exoPlayer)
                                }
                            }

                            cb?.send(478, Bundle.EMPTY)
                        }
                    }

                    "hideNotification" -> {
                        val helper = service.notificationHelper
                        // The visibility is recorded before hiding, so a later showNotification
                        // restores the notification only in that case. A null helper records
                        // false. The reply is sent even when nothing was hidden.
                        service.notificationWasShowing = helper != null && helper.isShowing

                        if (helper != null && helper.isShowing) {
                            helper.isShowing = false
                            helper.notificationManager.setPlayer(null)
                        }

                        cb?.send(477, Bundle.EMPTY)
                    }
                }

                // Coroutines launched above may still be running when this result is returned.
                true
            }
        }
    }
}
