/*
 * Builds the media session's queue entries from the service's own song list, looked up by the
 * player's window index. service.queue must follow the player's item order for the entries to
 * match their windows.
 */
package app.playback.session

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import nt.test.musicplayerx.service.MediaPlayerService

/** The session's queue: one entry per song in the service's queue, in player order. */
class PlayerConnector(
    private val service: MediaPlayerService,
    session: MediaSessionCompat
) : TimelineQueueNavigator(session) {
    /**
     * When service.queue has no entry at that index, the fallback gives a bare description
     * carrying only the player item's media id. windowIndex must still be valid for the player.
     */
    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat =
        service.queue.getOrNull(windowIndex)?.toMediaCompatDescription()
            ?: MediaDescriptionCompat.Builder().setMediaId(player.getMediaItemAt(windowIndex).mediaId).build()
}
