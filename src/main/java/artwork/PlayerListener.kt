package artwork

import androidx.lifecycle.d
import c5.o
import c5.l
import c5.k
import c5.i
import c5.R
import c5.E
import c5.A
import c5.b
import c5.a
import android.support.v4.media.session.y_2
import c5.b2_2
import c5.d2_2
import c5.e2_2
import c5.f2_2
import c5.g2_2
import c5.h0_2
import c5.h2_2
import c5.j1_2
import c5.l1_2
import c5.p_2
import c5.q_2
import c5.y2_2
import com.google.android.exoplayer2.metadata.Metadata
import events.MessageBus
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService
import q6.f0_2
import r6.x_2
import app.media.AppUtils

class PlayerListener(
    val service: Any,
    val arg: Int,
) : f2_2 {
    /**
     * The arg value selects which service this listener serves: 0 for an ObserverCallback,
     * anything else for a MediaPlayerService.
     */
    override fun b(player: h2_2, events: e2_2): Unit = with (player) {
        when (arg) {
            0 -> with (events) {
                // Any one of these event codes triggers a single update request.
                if (b(4, 5, 7, 0, 12, 11, 8, 9, 14)) {
                    with(service as ObserverCallback) {
                        requestUpdate()
                    }
                }
            }

            else -> with (events) {
                if (
                    a(11)
                    || a(1)
                    || a(5)
                    || a(4)
                ) {
                    with (service as MediaPlayerService) {
                        // Clamps the player's current index into the playlist bounds so a stale
                        // index cannot reach past the end; an empty playlist uses 0.
                        val mediaItemIndex = if (
                            playlist.isNotEmpty()
                        ) f0_2.h(
                            (player as h0_2).A(),
                            0, playlist.lastIndex
                        ) else 0
                        val media = with(repository) {
                            // The repository's window index must be set before reading the shuffle
                            // state, which is read right after.
                            windowIndex = mediaItemIndex
                            shuffleState.d() as Media?
                        }
                        media?.let {
                            // Artwork is loaded at 512 by 512 for the session metadata; a missing
                            // media item skips the update.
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

    override fun g(value: Int) {
        when (arg) {
            0 -> Unit

            else -> with (service as MediaPlayerService) {
                when (value) {
                    // States 1 to 3 attach the player to the notification and other states detach
                    // it; isShowing keeps each from repeating.
                    1, 2, 3 -> {
                        val currentMedia = exoPlayer
                        notificationHelper?.run {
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

    override fun onCues(list: MutableList<d6.c_2>) {}

    override fun onSeekProcessed() {}

    override fun J(error: q_2) {}

    override fun t(error: q_2) {
        when (arg) {
            0 -> AppUtils.log(error.toString())

            else -> with (service as MediaPlayerService) {
                // Maps the error code to a user message; codes 3003 and 4005 also try to move past
                // the failing item.
                val message = when (error.b) {
                    2005 -> {
                        R.string.error_media_not_found
                    }
                    3003, 4005 -> {
                        // The same lookup is repeated and checked again below; -1 means there is
                        // no next item.
                        if ((exoPlayer as c5.e_2).b() != -1) {
                            val player = exoPlayer as c5.e_2
                            val index = player.b()
                            if (index != -1) {
                                when (index) {
                                    (player as h0_2).A() -> {
                                        // The next item is the current one, so restart it
                                        player.k((player as h0_2).A(), -9223372036854775807L, true)
                                    }
                                    else -> player.l(index, 8)
                                }
                            }

                            // Keep playing when more than one item is queued
                            if ((exoPlayer as h0_2).E().o() > 1) {
                                (exoPlayer as h0_2).R()
                                (exoPlayer as c5.e_2).i()
                            }
                        }
                        // This message is shown whether or not a next item was found.
                        R.string.file_format_not_supported
                    }
                    else -> {
                        R.string.generic_error
                    }
                }

                // Nothing is shown when no bus listener is set.
                MessageBus.listener?.invoke(getString(message))
            }
        }
    }

    override fun x(error: e5.e_2) {}
    override fun z(source: Boolean) {}
    override fun p(source: Boolean) {}
    override fun K(source: Boolean) {}
    override fun n(metaData: d2_2) {}
    override fun C(source: Int, value1: g2_2, value2: g2_2) {}
    override fun a(value: Int) {}
    override fun m() {}

    /**
     * Only arg values other than 0 store the item as last played.
     */
    override fun y(value: Int, mediaItem: j1_2?) {
        when (arg) {
            0 -> {}

            else -> {
                mediaItem?.let { media ->
                    service as MediaPlayerService
                    // Throws if the item's b field is null.
                    service.repository.preferences.putString(
                        "lastPlayed",
                        media.b!!
                    )
                }
            }
        }
    }

    override fun r(cues: d6.c_2) {}

    override fun s(source: Int, value1: Int) {}

    override fun F(error: y2_2?) {}

    override fun G(parameters: x_2) {}

    override fun f(parameters: b2_2) {}

    override fun onShuffleModeEnabledChanged(source: Boolean) {}

    override fun onRepeatModeChanged(mode: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun c(value: l1_2) {
    }

    override fun I() {
    }

    override fun v(value: p_2) {
    }

    override fun k(value: Int, currentPosition: Boolean) {
    }

    override fun l(value: Int) {
    }

    override fun j(value: Metadata) {

    }

    override fun A(value: Int, power: Boolean) {

    }
}
