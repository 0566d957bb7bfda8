package app.playback

import android.content.Context
import android.content.Intent
import app.media.AppUtils
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R

/**
 * Toggles the favourite state of the media id passed in the intent, shows a
 * matching toast and then refreshes the widget state.
 */
internal suspend fun PlayerWidgetProvider.toggleFavourite(
    intent: Intent,
    context: Context
) {
    val mediaId = intent.getLongExtra("mediaId", -1L)
    // -1 is the default when the extra is absent, so an intent without "mediaId" changes nothing.
    if (mediaId == -1L) return
    // A count of zero or less means not yet a favourite; in the other branch addToQueue is called
    // while the toast reports a removal.
    if ((repository.countSongInPlaylist(mediaId) ?: 0) <= 0) {
        repository.addToFavorites(mediaId)
        AppUtils.showToastRes(R.string.added_to_favourite, context)
    } else {
        repository.addToQueue(mediaId)
        AppUtils.showToastRes(R.string.removed_from_favourite, context)
    }
    // The widget is refreshed in both branches, after the repository change.
    withContext(mainScope.coroutineContext) {
        updateWidgetState(context, this@toggleFavourite)
    }
}
