package app.playback.session

import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import androidx.lifecycle.r0_2
import c5.e_2
import c5.h0_2
import c5.h2_2
import c5.x0_2
import app.playback.queue.AddToQueueAction
import app.playback.queue.ArtistDeletedAction
import app.playback.queue.HiddenChangedAction
import app.playback.queue.MediaQueueRestorer
import app.playback.queue.MediaQueueSyncer
import app.playback.queue.MoveQueueItemAction
import app.playback.queue.MultiItemsDeletedAction
import app.playback.queue.MultiVideosDeletedAction
import app.playback.queue.PlayQueueItemById
import app.playback.queue.QueueAddItem
import app.playback.queue.QueueInsertItem
import app.playback.queue.QueueWindowLoader
import app.playback.queue.RefreshDataAction
import app.playback.queue.RemoveMediaFromPlaylist
import app.playback.queue.RemoveQueueItemAction
import app.playback.queue.SelectCurrentQueueItem
import app.playback.queue.VideoDeletedAction
import h5.d_2
import kotlin.jvm.internal.Ref
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity
import app.media.AppUtils
import ta.onFavouritesChanged

class SessionCallback(
    private val context: ContextWrapper,
    private val type: Int
) : d_2 {

    override fun b(
        mediaId: String,
        playWhenReady: Boolean,
        extras: Bundle?
    ) {
        // A type of 0 means the context is a VideoPlayerActivity; any other value means it is a
        // MediaPlayerService, and the casts below depend on that pairing.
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

    override fun c(query: String) {
        when (type) {
            0 -> {}

            // the service does nothing with search queries
            else -> context as MediaPlayerService
        }
    }

    override fun d(
        uri: Uri,
        playWhenReady: Boolean,
        extras: Bundle?
    ) {
        when (type) {
            0 -> {
                (context as VideoPlayerActivity).let { video ->
                    (video.viewModel.player as h0_2).apply {
                        n0()
                        h0(false)
                    }
                    // Extras without "currentVideoIndex" start the list at index 0.
                    val videoIndex = extras?.getInt("currentVideoIndex")
                    (video.viewModel.player as h0_2).Z(
                        videoIndex ?: 0,
                        video.viewModel.videos.map { it.toExoMediaItem() },
                        video.viewModel.playbackPosition
                    )
                    (video.viewModel.player as h0_2).c0(true)
                    (video.viewModel.player as h0_2).R()
                    (video.viewModel.player as e_2).i()
                }
            }

            else -> (context as MediaPlayerService).let { service: MediaPlayerService ->
                service.queueItems.clear()

                (service.player() as h0_2).apply {
                    n0()
                    h0(false)
                }

                // The service's queueItems were cleared above, so after this the player holds only
                // the single item built from uri.
                val mediaItem = x0_2().apply { b = uri }.a()
                val mediaItems = t7.m0_2.n(mediaItem)
                (service.player() as h0_2).apply {
                    n0()
                    val mediaSources = u(mediaItems)
                    n0()
                    // -9223372036854775807L is Long.MIN_VALUE + 1, passed together with -1 as the
                    // start arguments of a0.
                    a0(mediaSources, -1, -9223372036854775807L, true)
                }

                (service.player() as h0_2).c0(playWhenReady)
                (service.player() as h0_2).R()
            }
        }
    }

    override fun a(
        player: h2_2,
        command: String,
        extras: Bundle?,
        cb: ResultReceiver?
    ): Boolean {
        // Returning false for type 0 leaves every custom command unhandled for the video activity.
        // Any other type returns true even for an unrecognised command.
        return when (type) {
            0 -> false

            else -> {
                val service: MediaPlayerService = context as MediaPlayerService

                // each handled command answers with its own result code
                if (command == "notifyAllRoots") {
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
                                // n0 is called before Y is read, following the same pattern as the
                                // other player reads in this file.
                                val exoPlayer = player as h0_2
                                exoPlayer.n0()
                                putInt("getSessionId", exoPlayer.Y)
                            }
                    )
                }
                else if (command == "playlistChanged") {
                    service.notifyParentChanged("__PLAYLIST__")

                    cb?.send(464, Bundle.EMPTY)
                }
                else if (command == "favouriteChanged") {
                    service.reloadMedia(reloadAudios = true, reloadVideos = false)

                    service.onFavouritesChanged()

                    // An empty extras bundle only refreshes the notification; a non-empty one
                    // pushes the saved favourites through AppUtils. With null extras neither
                    // happens.
                    extras?.apply {
                        if (isEmpty)
                            service.notificationHelper?.let { (it.notificationManager as hb.j_2).g() }
                        else
                            AppUtils.updateFavourites(service.appPreferences.favourites)
                    }

                    cb?.send(474, Bundle.EMPTY)
                }
                else when (command) {
                    "removeFromQueue" -> {
                        // A missing extras bundle or key yields -1, and no removal is launched in
                        // that case.
                        val indexToRemove = extras?.getInt("queueItemRemovedFrom", -1) ?: -1
                        if (indexToRemove != -1) {
                            qd.b_2.z(
                                service.serviceScope,
                                null,
                                RemoveQueueItemAction(service, indexToRemove, cb, null),
                                3
                            )
                        }
                    }

                    "updateQueueItems" -> {
                        qd.b_2.z(
                            service.serviceScope,
                            null,
                            SelectCurrentQueueItem(service, null),
                            3
                        )
                    }

                    "queueItemsChanged" -> {
                        val mediaItemMovedFromIndex =
                            extras?.getInt("queueItemMovedFrom", -1) ?: -1
                        val mediaItemMovedToIndex =
                            extras?.getInt("queueItemMovedTo", -1) ?: -1

                        // Both indices must be present. The notification below is hidden and
                        // re-shown even when no move was launched.
                        if (mediaItemMovedFromIndex != -1 && mediaItemMovedToIndex != -1)
                            qd.b_2.z(
                                service.serviceScope,
                                null,
                                MoveQueueItemAction(mediaItemMovedFromIndex, mediaItemMovedToIndex, cb, null, service),
                                3
                            )

                        // Hiding then re-showing the notification through d(null) and d(player)
                        // rebinds it to the current player. The isShowing flags keep each half
                        // from running twice.
                        with(service) {
                            notificationHelper?.let {
                                if (it.isShowing) {
                                    it.isShowing = false
                                    (it.notificationManager as hb.j_2).d(null)
                                }
                            }

                            player().let { exoPlayer ->
                                notificationHelper?.let {
                                    if (!it.isShowing) {
                                        it.isShowing = true
                                        (it.notificationManager as hb.j_2).d(exoPlayer)
                                    }
                                }
                            }
                        }
                    }

                    "queueInsertItem" -> {
                        val mediaId = extras?.getLong("queueItemId", -1L)

                        if (mediaId != null && mediaId != -1L)
                            qd.b_2.z(
                                service.serviceScope,
                                null,
                                QueueInsertItem(service, mediaId, null),
                                3
                            )
                    }

                    "queueInsertList" -> {
                        val mediaIdsListStartIndex =
                            extras?.getInt("insertListStartIndex", -1) ?: -1
                        val mediaIdsListSize = extras?.getInt("insertListSize", 0) ?: 0

                        // No job is launched for a missing start index or a list size of zero or
                        // less.
                        if (mediaIdsListStartIndex != -1 && mediaIdsListSize > 0)
                            qd.b_2.z(
                                service.serviceScope,
                                ka.b0_2.b,
                                QueueWindowLoader(service, mediaIdsListStartIndex, mediaIdsListSize, null),
                                2
                            )
                    }

                    "queueDeleteList" -> {
                        val mediaIdsList = extras?.getIntegerArrayList("deleteListArraylistKey")
                        if (!mediaIdsList.isNullOrEmpty()) {
                            // Each index is removed from both the player and queueItems, so the
                            // two lists stay aligned. An index that fails is logged and skipped,
                            // and the loop continues with the rest.
                            s9.n_2.i2(mediaIdsList)
                                .forEach {
                                    try {
                                        (service.player() as e_2).j(it)
                                        // The queue index is saved after each single removal, so
                                        // the stored index follows the player's current position
                                        // as items shift.
                                        service.appPreferences.saveQueueIndex((service.player() as h0_2).A())
                                        service.queueItems.removeAt(it)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                        }
                    }

                    "queueDeleteAndInsertItem" -> {
                        val mediaId = extras?.getLong("queueItemId", -1L)
                        // This is an IntRef rather than a plain Int so that QueueAddItem gets a
                        // shared holder for the index.
                        val currentIndex = Ref.IntRef()
                        // If A throws, the index becomes -1, and that blocks the insert below.
                        currentIndex.element = runCatching {
                            (service.player() as h0_2).A()
                        }
                            .getOrDefault(-1)

                        // The job is launched only when there is a valid id and the current index
                        // was read successfully.
                        if (mediaId != null && mediaId != -1L && currentIndex.element != -1)
                            qd.b_2.z(
                                service.serviceScope,
                                null,
                                QueueAddItem(service, mediaId, currentIndex, null),
                                3
                            )
                    }

                    "queueAddToQueue" -> {
                        val mediaId = extras?.getLong("queueItemId", -1L)

                        if (mediaId != null && mediaId != -1L)
                            qd.b_2.z(
                                service.serviceScope,
                                null,
                                AddToQueueAction(service, mediaId, null),
                                3
                            )
                    }

                    "itemRenamed" -> {
                        val mediaId = extras?.getLong("renamedItemId", -1L)

                        if (mediaId != null && mediaId != -1L)
                            qd.b_2.z(
                                service.serviceScope,
                                null,
                                PlayQueueItemById(service, mediaId, cb, null),
                                3
                            )
                    }

                    "itemDeleted" -> {
                        val mediaId = extras?.getLong("deletedItemId", -1L)

                        if (mediaId != null && mediaId != -1L)
                            qd.b_2.z(
                                service.serviceScope,
                                null,
                                RemoveMediaFromPlaylist(service, mediaId, cb, null),
                                3
                            )
                    }

                    "genreDeleted" -> {
                        val genreId = extras?.getLong("deletedGenreId", -1L)

                        if (genreId != null && genreId != -1L)
                            qd.b_2.z(
                                service.serviceScope,
                                ka.b0_2.b,
                                MediaQueueSyncer(service, genreId, null),
                                2
                            )
                    }

                    "albumDeleted" -> {
                        val albumId = extras?.getLong("deletedAlbumId", -1L)

                        if (albumId != null && albumId != -1L)
                            qd.b_2.z(
                                service.serviceScope,
                                ka.b0_2.b,
                                MediaQueueRestorer(service, albumId, null),
                                2
                            )
                    }

                    "artistDeleted" -> {
                        val artistId = extras?.getLong("deletedArtistId", -1L)

                        if (artistId != null && artistId != -1L)
                            qd.b_2.z(
                                service.serviceScope,
                                ka.b0_2.b,
                                ArtistDeletedAction(service, artistId, null),
                                2
                            )
                    }

                    "notifyHiddenChanged" -> {
                        (service.player() as h0_2).E().o().let { itemCount ->
                            qd.b_2.z(
                                service.serviceScope,
                                ka.b0_2.b,
                                HiddenChangedAction(service, itemCount, null),
                                2
                            )
                        }

                        // This result is sent right after HiddenChangedAction is launched, so it
                        // can arrive before that job finishes.
                        cb?.send(484, Bundle.EMPTY)

                        service.reloadMedia(reloadAudios = true, reloadVideos = false)
                    }

                    "multiItemsDeleted" -> {
                        val deletedItemsList = extras?.getLongArray("deletedItemsArrayId")

                        if (deletedItemsList != null && deletedItemsList.isNotEmpty())
                            qd.b_2.z(
                                service.serviceScope,
                                ka.b0_2.b,
                                MultiItemsDeletedAction(cb, null, service, deletedItemsList),
                                2
                            )
                    }

                    "multiVideosDeleted" -> {
                        val deletedItemsList = extras?.getLongArray("deletedItemsArrayId")

                        if (deletedItemsList != null && deletedItemsList.isNotEmpty())
                            qd.b_2.z(
                                service.serviceScope,
                                ka.b0_2.b,
                                MultiVideosDeletedAction(cb, null, service, deletedItemsList),
                                2
                            )
                    }

                    "playLastItem" -> {
                        val wasPlaying = extras?.getBoolean("playWhenReady", false) ?: false
                        val lastPlayedPath =
                            service.appPreferences.preferences.getString("lastPlayed", "")

                        // A null stored path is skipped; an empty one is still passed on. Nothing
                        // plays when e_2.h() is true, and in that case no result is sent.
                        if (lastPlayedPath != null && (service.player() as e_2).h().not()) {
                            service.playMediaId(
                                lastPlayedPath,
                                wasPlaying,
                                Bundle().apply {
                                    // The resume position comes from
                                    // appPreferences.getPlaybackPosition() and is handed to
                                    // playMediaId through the bundle.
                                    putLong("playbackPosition", service.appPreferences.getPlaybackPosition())
                                },
                            )

                            cb?.send(471, Bundle.EMPTY)
                        }
                    }

                    "refreshData" -> {
                        val reloadAudios = extras?.getBoolean("reloadAudios", false) ?: false
                        val reloadVideos = extras?.getBoolean("reloadVideos", false) ?: false

                        // Nothing is refreshed, and no reply is sent, unless at least one of the
                        // two flags is true.
                        if (reloadAudios || reloadVideos)
                            qd.b_2.z(
                                service.serviceScope,
                                null,
                                RefreshDataAction(service, reloadAudios, reloadVideos, r0_2(cb, 8), null),
                                3
                            )
                    }

                    "videoDeletedFromHistory" -> {
                        service.reloadMedia(
                            reloadAudios = false,
                            reloadVideos = true
                        )

                        cb?.send(479, Bundle.EMPTY)
                    }

                    "videoDeleted" -> {
                        val deletedVideoId = extras?.getLong("deletedVideoId", -1L)

                        if (deletedVideoId != null && deletedVideoId != -1L)
                            qd.b_2.z(
                                service.serviceScope,
                                null,
                                VideoDeletedAction(service, deletedVideoId, cb, null),
                                3
                            )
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
                        // The notification is re-shown only if hideNotification recorded that it
                        // was visible, and 478 is sent only in that case.
                        if (service.notificationWasShowing) {
                            service.notificationHelper?.let { helper ->
                                val exoPlayer = service.player()
                                if (!helper.isShowing) {
                                    helper.isShowing = true
                                    (helper.notificationManager as hb.j_2).d(exoPlayer)
                                }
                            }

                            cb?.send(478, Bundle.EMPTY)
                        }
                    }

                    "hideNotification" -> {
                        val helper = service.notificationHelper
                        // This records the visibility state before hiding, so that
                        // showNotification can restore exactly what the user had.
                        service.notificationWasShowing = helper != null && helper.isShowing

                        if (helper != null && helper.isShowing) {
                            helper.isShowing = false
                            (helper.notificationManager as hb.j_2).d(null)
                        }

                        // 477 is sent whether or not anything was actually hidden.
                        cb?.send(477, Bundle.EMPTY)
                    }
                }

                true
            }
        }
    }
}
