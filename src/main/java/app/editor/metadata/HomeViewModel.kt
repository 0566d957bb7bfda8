package app.editor.metadata

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.playlist.dao.PlaylistSongDao
import app.repository.MediaRepository
import nt.test.musicplayerx.data.db.Album
import nt.test.musicplayerx.data.db.Artist

/**
 * View model of the metadata editor: PlayerViewModel plus the artist and album look-ups by name
 * the editor does before it saves.
 */
class HomeViewModel(
    serviceConnection: PlayerServiceConnection,
    repo: MediaRepository
) : PlayerViewModel(serviceConnection, repo) {

    /** The artist whose lower-cased name is [lowerName], or null. */
    fun getArtistByName(lowerName: String): Artist? =
        findByName("artist", lowerName) { id, name, path -> Artist(id, name, path) }

    /** The album whose lower-cased name is [lowerName], or null. */
    fun getAlbumByName(lowerName: String): Album? =
        findByName("album", lowerName) { id, name, path -> Album(id, name, path) }

    private fun <T> findByName(table: String, lowerName: String, row: (Long, String?, String?) -> T): T? {
        val db = (repo.dao as PlaylistSongDao).__db
        db.query("SELECT id, name, path FROM $table WHERE LOWER(name) = ? LIMIT 1", arrayOf<Any?>(lowerName)).use {
            return if (it.moveToFirst()) row(it.getLong(0), it.getString(1), it.getString(2)) else null
        }
    }
}
