/*
 * Passes the first queued song's media id to playMediaDefaults; an empty queue does nothing.
 */
package app.base

suspend fun playFirstMedia(owner: PlayerViewModel) {
    val songs = owner.repo.getQueueSongs()
    if (songs.isNotEmpty()) {
        owner.playMediaDefaults(songs[0].mediaId)
    }
}
