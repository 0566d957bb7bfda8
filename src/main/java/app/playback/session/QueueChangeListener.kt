/*
 * Supplies ExoPlayer's media session queue navigator with a description for each queue index. Mode
 * 0 reads it from the video view model's queue, and mode 1 from the playback service's media
 * items. The owner is kept untyped and cast back by mode, so the second constructor needs a
 * service that is actually a MediaPlayerService.
 */
package app.playback.session

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat as t_2
import app.playback.service.PlaybackServiceBase
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import nt.test.musicplayerx.service.MediaPlayerService

class QueueChangeListener private constructor(
    val id: Int,
    val owner: Any,
    playerSession: t_2
) : TimelineQueueNavigator(playerSession) {

    constructor(viewModel: VideoPlayerViewModel, playerSession: t_2) : this(0, viewModel, playerSession)

    constructor(service: PlaybackServiceBase, playerSession: t_2) : this(1, service, playerSession)

    override fun getMediaDescription(player: Player, i: Int): MediaDescriptionCompat {
        val mediaDescriptionCompat: MediaDescriptionCompat
        when (id) {
            0 -> {
                val videoPlayerViewModel = owner as VideoPlayerViewModel
                // An index past the end of the list yields an empty description rather than an
                // exception, for example index 5 with a four-item queue.
                mediaDescriptionCompat = if (i < videoPlayerViewModel.queue.size) {
                    videoPlayerViewModel.queue[i].toMediaCompatDescription()
                } else {
                    MediaDescriptionCompat.Builder().build()
                }
                return mediaDescriptionCompat
            }
            else -> {
                val mediaPlayerService = owner as MediaPlayerService
                mediaDescriptionCompat = if (i < mediaPlayerService.mediaItems.size) {
                    mediaPlayerService.mediaItems[i].toMediaCompatDescription()
                } else {
                    MediaDescriptionCompat.Builder().build()
                }
                return mediaDescriptionCompat
            }
        }
    }
}
