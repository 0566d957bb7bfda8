package app.playlist.dao

import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.PlaylistSongCrossRef

/**
 * The player database's DAO, handed out by PlayerDatabase.playerDao(); PlaylistSongDao is its
 * implementation.
 */
interface DataStoreProvider {
    fun countPlaylistSongs(playlistId: Long): Int

    fun deleteSong(cs: PlaylistSongCrossRef)

    fun insertSong(cs: PlaylistSongCrossRef)

    fun getSortedPlaylistSongs(sortOrder: Int, playlistId: Long): java.util.ArrayList<Media>
}
