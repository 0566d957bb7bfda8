/*
 * Rebuilds the playback queue against a playlist. Songs fetched for the playlist id are matched by
 * media id with the current queue, and the matching positions are removed from the player on the
 * main thread. The service then takes the old list as its items, the stored queue is cleared and
 * its items deleted. Three DAO updates then run for the playlist id, and the player is released on
 * the main thread.
 */
package app.playback.queue

import app.playlist.dao.PlaylistSongDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

suspend fun syncQueue(service: MediaPlayerService, playlistId: Long) {
    val newQueueSongs = service.libraryRepository.getSongsByArtist(playlistId.toString())
    // The cast needs the repository to return an ArrayList, or it throws ClassCastException.
    val oldQueueList = service.libraryRepository.getQueueSongs() as ArrayList<Media>

    // Positions in the current queue of every new song that is already queued
    val removeIndexes = newQueueSongs.mapNotNull { newSong ->
        oldQueueList.firstOrNull { it.mediaId == newSong.mediaId }
    }.map { removeItem ->
        oldQueueList.indexOf(removeItem)
    }

    // If the playlist has songs A and C and the queue is [A, B, C], the positions passed on are
    // [0, 2].
    if (removeIndexes.isNotEmpty()) {
        withContext(Dispatchers.Main) {
            removeQueueItemsQuietly(removeIndexes, oldQueueList, service)
        }
        service.mediaItems = oldQueueList
        service.libraryRepository.clearQueue()
        service.libraryRepository.deleteItems(oldQueueList.map { it.toQueueItem() })
    }
    // The cast needs the repository's dao to be a PlaylistSongDao.
    val dao = service.libraryRepository.dao as PlaylistSongDao

    dao.setPlaylistType(playlistId)
    dao.setPlaylistTypeX(playlistId)
    dao.setPlaylistTypeD(playlistId)

    withContext(Dispatchers.Main) {
        service.releasePlayer()
    }
}
