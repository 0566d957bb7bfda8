/*
 * Shows how many album songs were queued, picking the singular or plural string from the count.
 */
package app.playlist

import musicplayer.mp3player.musicapps.music.audioplayer.R

internal suspend fun songsQueuedToast(queueInfo: AlbumData, fragment: ArtistsFragmentHolder) {
    // A count of 1 uses the singular string, and any other count, 0 included, uses the plural one,
    // so 0 gives the plural string with 0.
    if (queueInfo.count == 1) {
        fragment.showToast(fragment.getString(R.string.song_added_to_queue, queueInfo.count))
    } else {
        fragment.showToast(fragment.getString(R.string.songs_added_to_queue, queueInfo.count))
    }
}
