package app.playback

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import kotlinx.coroutines.withContext

/**
 * Passes the first queued media to [autoPlayMedia] unless playback is
 * buffering, playing or paused.
 */
internal suspend fun PlayerWidgetProvider.autoPlay(
    state: PlaybackStateCompat,
    context: Context
) {
    val songs = repository.getQueueSongs()
    // An empty queue returns early, so songs[0] below never fails on an empty list.
    if (songs.isEmpty()) return
    when (state.state) {
        // In these three states the job ends here, so autoPlayMedia only runs for other states.
        6, 3, 2 -> return
    }
    val media = songs[0]
    withContext(mainScope.coroutineContext) {
        autoPlayMedia(context, media, this@autoPlay)
    }
}
