package app.playback

import android.content.Context
import kotlinx.coroutines.withContext

/**
 * Loads the media stored under "lastPlayed" from the repository and hands it
 * to [restoreLastPlayedMedia].
 */
internal suspend fun PlayerWidgetProvider.restoreLastPlayed(context: Context) {
    // An empty or missing "lastPlayed" value ends the job here, before toLong runs on it.
    if (repository.tinyDb.getString("lastPlayed", "") == "") return
    val idStr = repository.tinyDb.getString("lastPlayed", "") ?: return
    // toLong throws NumberFormatException for a non-numeric stored id; only a missing media
    // returns quietly.
    val media = repository.getMediaById(idStr.toLong()) ?: return
    withContext(mainScope.coroutineContext) {
        restoreLastPlayedMedia(context, media, this@restoreLastPlayed)
    }
}
