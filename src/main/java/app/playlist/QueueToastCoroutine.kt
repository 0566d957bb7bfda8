/*
 * Shows how many album songs were queued, picking the singular or plural string from the count.
 */
package app.playlist

import musicplayer.mp3player.musicapps.music.audioplayer.R

internal suspend fun queueToast(queueInfo: AlbumData, fragment: ArtistsFragmentHolder) {
    // With a count of 1 the singular string gets a literal 1, and with 4 the plural string gets 4.
    if (queueInfo.count == 1) {
        fragment.showToast(fragment.getString(R.string.song_added_to_queue, 1))
    } else {
        fragment.showToast(fragment.getString(R.string.songs_added_to_queue, queueInfo.count))
    }
}
