package app.playback

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.o_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reacts to a playback state change: while buffering, playing or paused away
 * from the last queue position the session is updated, otherwise the first
 * queued media is passed to [notifyMediaChanged].
 */
internal suspend fun PlayerWidgetProvider.changePlaybackState(
    state: PlaybackStateCompat,
    context: Context,
    session: o_2
) {
    val songs = repository.getQueueSongs()
    if (songs.isEmpty()) return
    // At the last queue position the state check is skipped, so any state falls through to notify
    // with the first song.
    if (repository.getWindowIndex() != songs.size - 1) {
        when (state.state) {
            // These are the raw values the code keeps out of the notify path: 6 buffering, 3
            // playing, 2 paused.
            6, 3, 2 -> {
                // updateSession runs on the main dispatcher, and the job returns without
                // notifying.
                withContext(Dispatchers.Main) { updateSession(session) }
                return
            }
            else -> {}
        }
    }
    // The first queued song is used, not the one at the window index.
    val media = songs[0]
    withContext(Dispatchers.Main) {
        notifyMediaChanged(context, media, this@changePlaybackState)
    }
}
