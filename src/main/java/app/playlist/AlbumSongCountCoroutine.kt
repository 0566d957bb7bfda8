/*
 * Builds one AlbumData per media item, with a song count queried from the database for that item's
 * album, and then hands the list to updateAlbums on the main dispatcher.
 */
package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import app.playlist.dao.countAlbumSongs

internal suspend fun albumSongCount(mediaList: List<Media>, host: ArtistsFragmentHolder) {
    val albums: ArrayList<AlbumData> = ArrayList<AlbumData>(mediaList.size)

    // Items are not merged by album, so two songs from the same album give two entries with the
    // same count.
    for (item in mediaList) {
        // A null album id or album name throws here and stops the whole loop.
        val albumId = item.albumId!!

        val pls=host.playerViewModel.repo.dao
        val songCount: Int = pls.countAlbumSongs(
            albumId
        )
        albums.add(
            AlbumData(
                albumId, item.album!!, item.path, songCount
            )
        )
    }

    withContext(Dispatchers.Main) {
        updateAlbums(albums, host)
    }
}
