/*
 * Trims the queue front for the song, then increments and saves its play count. It trims the back
 * whenever the count is at least 5.
 */
package app.base

import nt.test.musicplayerx.data.db.Song

internal suspend fun PlayerViewModel.incrementPlayCount(songId: Long) {
    trimQueueFront(songId)
    // A song missing from the repository ends here, after the front trim has already run.
    val song: Song = repo.getSongByMediaId(songId) ?: return
    song.playCount++
    repo.insertSong(song)
    if (song.playCount < 5) return
    trimQueueBack(song.mediaId)
}
