/*
 * Lets the queue coroutines and sync code run this package's work units and the DAO's single-id
 * delete statements under shorter names. Each work object is cast to a suspending lambda on
 * CoroutineScope and invoked with the caller's scope. It therefore runs on the caller's dispatcher
 * and finishes before the wrapper returns. Each delete takes one prepared statement, binds one id,
 * runs it in its own transaction and gives the statement back in finally, so a throwing update
 * still releases it. The three deletes for one genre, album or artist are separate calls, so each
 * commits on its own. The remaining helpers end the session and save the resume point.
 */
package app.playback.queue

import androidx.lifecycle.LiveData
import app.playlist.dao.MediaStatementAdapter
import app.playlist.dao.PlaylistSongDao
import app.repository.MediaRepository
import kotlinx.coroutines.CoroutineScope
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.Queue
import nt.test.musicplayerx.service.MediaPlayerService

/*
 * The names under which the queue coroutines call the service's work units (the SuspendLambda
 * classes of this package) and the repository's delete statements.
 */

@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.runWork(work: Any) {
    (work as suspend CoroutineScope.() -> Any?).invoke(this)
}

/** Removes these queue positions from the service's list and the player (RemoveQueueItems). */
internal suspend fun CoroutineScope.reorderQueue(indices: List<Int>, queue: ArrayList<Media>, service: MediaPlayerService) =
    runWork(RemoveQueueItems(ArrayList(indices), queue, service, null))

/**
 * Runs the same removal through RemoveQueueItemsQuietly instead. The indices are copied into a new
 * ArrayList, so the work unit never holds the caller's list.
 */
internal suspend fun CoroutineScope.removeQueueItemsQuietly(indices: List<Int>, queue: ArrayList<Media>, service: MediaPlayerService) =
    runWork(RemoveQueueItemsQuietly(ArrayList(indices), queue, service, null))

/**
 * Runs ReleasePlayer. The similarly named releasePlayer below runs ReleasePlayerDeferred, so
 * choose by work unit and not by name.
 */
internal suspend fun CoroutineScope.releaseFutures(service: MediaPlayerService) = runWork(ReleasePlayer(service, null))

/**
 * Runs ReleasePlayerDeferred, not ReleasePlayer.
 */
internal suspend fun CoroutineScope.releasePlayer(service: MediaPlayerService) = runWork(ReleasePlayerDeferred(service, null))

/** Puts these songs right after the current item (InsertNextMediaListWork). */
internal suspend fun CoroutineScope.loadQueueWindow(service: MediaPlayerService, items: List<Media>) =
    runWork(InsertNextMediaListWork(service, items, null))

/**
 * All five values go to the work unit unchanged, including a null position.
 */
internal suspend fun CoroutineScope.setQueueAndPlay(
    service: MediaPlayerService, songs: ArrayList<Media>, media: Media, play: Boolean, position: Long?
) = runWork(SetQueueAndPlay(service, songs, media, play, position, null))

/** The current item of the player state. */
internal fun LiveData<Media>.currentMedia(): Media? = value

/** After clearQueue the callers write the remaining queue back under this name. */
fun MediaRepository.deleteItems(queue: List<Queue>) = insertQueue(queue)

/**
 * Picks one statement from the DAO, binds [id] to its single placeholder and runs it inside a
 * transaction on the DAO's database. The repository's dao must be the PlaylistSongDao
 * implementation, or the cast throws ClassCastException.
 */
private fun MediaRepository.execute(statement: (PlaylistSongDao) -> MediaStatementAdapter, id: Long) {
    val dao = dao as PlaylistSongDao
    val adapter = statement(dao)
    val stmt = adapter.acquire()
    stmt.bindLong(1, id)
    dao.__db.beginTransaction()
    try {
        // The affected-row count is ignored, so an id with no matching rows is not an error.
        stmt.executeUpdateDelete()
        // Reached only when the update did not throw. endTransaction then commits; otherwise it
        // rolls back.
        dao.__db.setTransactionSuccessful()
    } finally {
        dao.__db.endTransaction()
        adapter.release(stmt)
    }
}

// A deleted genre (MediaQueueSyncer): its songs leave the playlists, then the song table, then the genre row.
fun MediaRepository.updateFavorite(genreId: Long) = execute({ it.mediaStatementY }, genreId)
fun MediaRepository.deleteByFavorite(genreId: Long) = execute({ it.mediaStatementU }, genreId)
fun MediaRepository.exitFromPlaylists(genreId: Long) = execute({ it.mediaStatementE }, genreId)

// A deleted album (MediaQueueRestorer), in the same order.
fun MediaRepository.updateFavoriteForAlbum(albumId: Long) = execute({ it.mediaStatementW }, albumId)
fun MediaRepository.exitFromFavorite(albumId: Long) = execute({ it.mediaStatementS }, albumId)
fun MediaRepository.deleteByPlaylist(albumId: Long) = execute({ it.mediaStatementC }, albumId)

// A deleted artist (syncQueue), in the same order.
private fun PlaylistSongDao.execute(adapter: MediaStatementAdapter, id: Long) {
    // Same acquire, bind, transaction and release sequence as the repository version. It runs on a
    // DAO the caller already holds, so no cast is needed.
    val stmt = adapter.acquire()
    stmt.bindLong(1, id)
    __db.beginTransaction()
    try {
        stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
    } finally {
        __db.endTransaction()
        adapter.release(stmt)
    }
}

/**
 * The three artist deletes map to statements X, T and D. Each is its own transaction, so if a
 * later one throws, the earlier deletes stay committed.
 */
fun PlaylistSongDao.setPlaylistType(artistId: Long) = execute(mediaStatementX, artistId)
fun PlaylistSongDao.setPlaylistTypeX(artistId: Long) = execute(mediaStatementT, artistId)
fun PlaylistSongDao.setPlaylistTypeD(artistId: Long) = execute(mediaStatementD, artistId)

/** Ends the session (stopPlayback). */
internal fun android.support.v4.media.session.MediaSessionCompat.deactivate() {
    // Only clears the active flag. The session object is not released and can be made active
    // again.
    isActive = false
}

/** Stores what playLastItem resumes: the last played id and its position. */
fun MediaRepository.updatePlayBackPreferences(lastPlayed: String, position: Long) {
    // These two key strings are what the resume path reads, so renaming either one breaks
    // resuming. They are two separate preference writes.
    tinyDb.putString("lastPlayed", lastPlayed)
    tinyDb.putLong("playbackPosition", position)
}
