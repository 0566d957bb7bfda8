/*
 * Declares the player database's playlist and library operations. These cover playlist membership
 * edits and counts, sorted playlist songs, bulk inserts for the library sync, per-artist and
 * per-genre song counts, and an observable list of hidden folders. This package casts a
 * DataStoreProvider back to PlaylistSongDao to reach its database, so any other implementation
 * would fail those casts.
 */
package app.playlist.dao

import androidx.lifecycle.LiveData
import app.folder.FolderInfo
import model.VideoItem
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.Album
import nt.test.musicplayerx.data.db.Artist
import nt.test.musicplayerx.data.db.Genre
import nt.test.musicplayerx.data.db.PlaylistSongCrossRef
import nt.test.musicplayerx.data.db.Song

/**
 * The player database's DAO, handed out by PlayerDatabase.playerDao(); PlaylistSongDao is its
 * implementation.
 */
interface DataStoreProvider {
    fun countPlaylistSongs(playlistId: Long): Int

    /**
     * A membership is one PlaylistSongCrossRef row. deleteSong and insertSong act on that row
     * only, never on the song itself.
     */
    fun deleteSong(cs: PlaylistSongCrossRef)

    fun insertSong(cs: PlaylistSongCrossRef)

    /**
     * Returns a new ArrayList ordered by the given sortOrder code for the playlist's songs.
     */
    fun getSortedPlaylistSongs(sortOrder: Int, playlistId: Long): java.util.ArrayList<Media>

    // The library sync writes the scanned rows through these; existing rows are kept (genre rows
    // are replaced).
    fun insertSongs(songs: List<Song>)

    fun insertArtist(artists: List<Artist>)

    fun insertAlbums(albums: List<Album>)

    fun insertGenres(genres: List<Genre>)

    fun insertFolders(folders: List<FolderInfo>)

    fun insertVideos(videos: List<VideoItem>)

    fun countSongsByArtist(artistId: Long): Int

    fun countGenreSongs(genreId: Long): Int

    /** Hidden folders that still hold songs; updates whenever the folder table changes. */
    fun getHiddenFolders(): LiveData<List<FolderInfo>>
}
