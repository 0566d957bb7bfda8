/*
 * Player listener whose behaviour is chosen by arg: 0 routes player events to an ObserverCallback,
 * and any other value drives a MediaPlayerService. In the service mode it keeps the media session
 * metadata in step with the current item and attaches the player to, or detaches it from, the
 * notification manager. It also turns playback errors into user messages and saves the last played
 * item and position to tinyDb. The notification helper's isShowing flag is the state shared
 * between callbacks, and it keeps attach and detach from repeating.
 */
package artwork

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import events.MessageBus
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService
import app.media.AppUtils

class PlayerListener(
    val service: Any,
    val arg: Int,
) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events): Unit = with (player) {
        when (arg) {
            0 -> with (events) {
                // Any one of these event codes in the batch triggers a single requestUpdate, even
                // when several arrive in one callback.
                if (containsAny(4, 5, 7, 0, 12, 11, 8, 9, 14)) {
                    with(service as ObserverCallback) {
                        requestUpdate()
                    }
                }
            }

            else -> with (events) {
                if (
                    contains(11)
                    || contains(1)
                    || contains(5)
                    || contains(4)
                ) {
                    with (service as MediaPlayerService) {
                        // Keeps the player's index inside the playlist bounds, for example index 7
                        // with five entries becomes 4, and an empty playlist uses 0.
                        val mediaItemIndex = if (
                            playlist.isNotEmpty()
                        ) clamp(
                            player.currentMediaItemIndex,
                            0, playlist.lastIndex
                        ) else 0
                        // The repository is given the window index before shuffleState is read,
                        // and a null value skips the metadata update.
                        val media = with(repository) {
                            setWindowIndex(mediaItemIndex)
                            shuffleState.value as Media?
                        }
                        media?.let {
                            // Artwork is loaded with the service as context and 512 passed as both
                            // size arguments, then placed into the session metadata.
                            val artBitmap = AppUtils.loadBitmap(
                                this@with,
                                it.pathForImage,
                                512,
                                512
                            )
                            val controller = mediaController
                            controller.setMetadata(
                                it.toMediaMetaDataCompat(
                                    artBitmap
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onPlaybackStateChanged(value: Int) {
        when (arg) {
            0 -> Unit

            else -> with (service as MediaPlayerService) {
                when (value) {
                    // States 1 to 3 attach the current player to the notification manager, and
                    // every other state detaches it.
                    1, 2, 3 -> {
                        val currentMedia = exoPlayer
                        notificationHelper?.run {
                            // The flag lets only the first of consecutive states in the same group
                            // call setPlayer, and a null helper does nothing.
                            if (!isShowing) {
                                isShowing = true
                                (manager as ObserverCallback).setPlayer(currentMedia)
                            }
                        }
                    }

                    else -> {
                        notificationHelper?.run {
                            if (isShowing) {
                                isShowing = false
                                (manager as ObserverCallback).setPlayer(null)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPlayerStateChanged(source: Boolean, value: Int) {}

    override fun onPlayerError(error: PlaybackException) {
        when (arg) {
            // In observer mode, errors are only logged and no message is shown.
            0 -> AppUtils.log(error.toString())

            else -> with (service as MediaPlayerService) {
                val message = when (error.errorCode) {
                    2005 -> {
                        R.string.error_media_not_found
                    }
                    3003, 4005 -> {
                        // For these codes the player skips to the next item, if there is one,
                        // before the message is shown.
                        if (exoPlayer.nextMediaItemIndex != -1) {
                            val player = exoPlayer
                            val index = player.nextMediaItemIndex
                            if (index != -1) {
                                when (index) {
                                    player.currentMediaItemIndex -> {
                                        // The next item is the current one, so restart it
                                        player.seekToDefaultPosition(player.currentMediaItemIndex)
                                    }
                                    else -> player.seekToDefaultPosition(index)
                                }
                            }

                            // Keep playing when more than one item is queued
                            if (exoPlayer.mediaItemCount > 1) {
                                // prepare is called before play so the player can start again
                                // after the error, but only when more than one item is queued.
                                exoPlayer.prepare()
                                exoPlayer.play()
                            }
                        }
                        // This message is shown whether or not a skip happened.
                        R.string.file_format_not_supported
                    }
                    else -> {
                        R.string.generic_error
                    }
                }

                // The resource id is resolved to text, and nothing is sent when no listener is
                // registered.
                MessageBus.listener?.invoke(getString(message))
            }
        }
    }


    /**
     * Only the service mode records transitions, and a null item is ignored.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, value: Int) {
        when (arg) {
            0 -> {}

            else -> {
                mediaItem?.let { media ->
                    service as MediaPlayerService
                    service.repository.tinyDb.putString(
                        "lastPlayed",
                        media.mediaId
                    )
                    // The saved position is this item's, where it starts, until a pause saves another.
                    service.repository.tinyDb.putLong("playbackPosition", service.exoPlayer.currentPosition)
                }
            }
        }
    }

    /**
     * When playback pauses, the service keeps the current item's position, which playLastItem
     * resumes it at when the app starts again.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Observer mode and the switch to playing do not save anything.
        if (arg != 0 && !isPlaying) with(service as MediaPlayerService) {
            repository.tinyDb.putLong("playbackPosition", exoPlayer.currentPosition)
        }
    }

    override fun onShuffleModeEnabledChanged(source: Boolean) {}

    override fun onRepeatModeChanged(mode: Int) {}

    override fun onRenderedFirstFrame() {}

    /**
     * coerceIn needs min <= max, and the isNotEmpty check above makes lastIndex at least 0.
     */
    private fun clamp(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
}
