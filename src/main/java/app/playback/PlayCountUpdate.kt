package app.playback

import android.content.Context
import nt.test.musicplayerx.data.db.Song

/**
 * Increments the stored play count of the song with [mediaId]; once the song
 * has been played five times or more it is passed on to [addToHistory].
 */
internal suspend fun PlayerWidgetProvider.updatePlayCount(
    context: Context,
    mediaId: Long
) {
    // The song is added to favourites on every call, before the lookup, so even an unknown mediaId
    // reaches addToFavourites.
    addToFavourites(context, mediaId)
    val song = repository.getSongByMediaId(mediaId) ?: return
    song.playCount = song.playCount + 1
    repository.insertSong(song)
    // The check reads the incremented value, so the fifth play is the first to reach addToHistory.
    if (song.playCount >= 5) {
        addToHistory(context, song.mediaId)
    }
}
