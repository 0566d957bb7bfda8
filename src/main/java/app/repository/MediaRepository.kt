package app.repository

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import base.PlaybackDefaults
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import com.google.gson.Gson
import converter.UriConverter
import app.playlist.dao.DataStoreProvider
import app.playlist.dao.PlaylistSongDao
import model.QueueItem
import model.VideoItem
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.Album
import nt.test.musicplayerx.data.db.Artist
import nt.test.musicplayerx.data.db.Playlist
import nt.test.musicplayerx.data.db.PlaylistSongCrossRef
import nt.test.musicplayerx.data.db.Queue
import app.folder.FolderInfo
import androidx.room.SharedSQLiteStatement
import nt.test.musicplayerx.data.db.Song
import nt.test.musicplayerx.data.equalizer.EqualizerModel
import app.media.PreferenceStore
import app.db.SqlQuery
import util.DbUtils

/**
 * Most methods cast dao to PlaylistSongDao before use, so a provider of another type makes them
 * throw ClassCastException. countPlaylistSongs, insertPlaylistSong, removeFromPlaylist,
 * insertAlbum and insertArtist call the provider without that cast. tinyDB holds the window index,
 * the sort preferences, the last-played timestamp and the equalizer JSON.
 */
class MediaRepository(
    val dao: DataStoreProvider,
    val tinyDB: PreferenceStore
) {

    /**
     * Starts false. No method of this class writes it afterwards, so any later value is set by
     * code that holds the repository.
     */
    val isLoading = MutableLiveData(false)

    /**
     * Starts from PlaybackDefaults.defaultPlaybackState. The repository exposes this field but
     * never posts to it itself.
     */
    val playbackState = MutableLiveData(PlaybackDefaults.defaultPlaybackState)

    /**
     * Starts from PlaybackDefaults.emptyMedia. state and liveData are initialised from this field,
     * so all three names refer to one MutableLiveData object, and a value set through any of them
     * reaches observers of all three.
     */
    val shuffleState = MutableLiveData(PlaybackDefaults.emptyMedia)

    /** The current-item LiveData under the name the Java notification actions refresh. */
    @JvmField
    val state = shuffleState

    /**
     * Starts at -1L. Readers see that value until some caller posts a real media id.
     */
    val currentMediaId = MutableLiveData(-1L)

    /**
     * Holds an Int drawable resource id from R, not a Drawable. It starts at ic_pause, and
     * pauseCircularIcon below starts at ic_pause_circular in the same way.
     */
    val pauseIcon = MutableLiveData(R.drawable.ic_pause)

    val pauseCircularIcon = MutableLiveData(R.drawable.ic_pause_circular)

    /**
     * A Long that starts at 0L. This class never updates it.
     */
    val progress = MutableLiveData(0L)

    /**
     * An Int that starts at -1. Like the other LiveData fields, it is only exposed here and never
     * written by the repository.
     */
    val selectedIndex = MutableLiveData(-1)


    /**
     * Reads the Int stored under "windowIndex" and returns 0 when nothing was stored.
     * setWindowIndex and setQueuePosition write the same key, so this returns the last value
     * either of them saved.
     */
    fun getWindowIndex(): Int {
        return tinyDB.getInt("windowIndex", 0)
    }

    /**
     * Passes the album to albumAdapter.handle inside one transaction.
     * assertNotSuspendingTransaction runs first to reject calls made from within a suspending
     * transaction. If handle throws, setTransactionSuccessful is skipped and the endTransaction in
     * finally rolls the work back.
     */
    fun deleteAlbum(album: Album) {
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        dao.__db.beginTransaction()
        try {
            dao.albumAdapter.handle(album)
            // Reached only when handle returned normally. Without this call, the endTransaction
            // below would discard the change even on success.
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }

    /**
     * Same transaction pattern as deleteAlbum, with artistAdapter doing the work. A failure in
     * handle leaves the artist table unchanged.
     */
    fun deleteArtist(artist: Artist) {
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        dao.__db.beginTransaction()
        try {
            dao.artistAdapter.handle(artist)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }

    /**
     * All items go through handleMultiple in one transaction, so they are handled together or not
     * at all. An empty list still opens and commits a transaction that changes nothing. The
     * element type is not checked here, so the adapter receives whatever the list holds.
     */
    fun deleteItems(playlistSongItems: ArrayList<*>) {
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        dao.__db.beginTransaction()
        try {
            dao.playlistSongAdapter.handleMultiple(playlistSongItems)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }

    /**
     * Returns the value of executeInsert, which on Android's SQLite statements is the new row id.
     * The return type is nullable, but every path that returns gives that Long, and an exception
     * propagates instead of returning null.
     */
    fun insertPlaylist(playlist: Playlist): Long? {
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        dao.__db.beginTransaction()
        try {
            // The adapter hands out a compiled statement that is reused across calls. The inner
            // finally releases it even when bind or executeInsert throws, so the next insert can
            // acquire it again.
            val _stmt = dao.playlistInsertAdapter.acquire()
            val _result = try {
                dao.playlistInsertAdapter.bind(_stmt, playlist)
                _stmt.executeInsert()
            } finally {
                dao.playlistInsertAdapter.release(_stmt)
            }
            // Marked successful only after the statement has been released. Returning from inside
            // try below still runs the outer finally, which commits.
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }

    /**
     * The VideoItem goes to recentVideoAdapter.upsert inside a transaction, so a failure leaves
     * the table as it was. The call returns nothing, and callers cannot tell whether a row was
     * added or replaced.
     */
    fun upsertRecentVideo(recentVideo: VideoItem) {
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        dao.__db.beginTransaction()
        try {
            dao.recentVideoAdapter.upsert(recentVideo)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }

    /**
     * Same pattern as upsertRecentVideo, but a QueueItem goes to queueItemAdapter.
     * insertRecentVideo also takes a QueueItem but sends it to songAdapterL, so the two writes
     * reach the DAO through different adapters.
     */
    fun upsertQueueItem(q: QueueItem) {
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        dao.__db.beginTransaction()
        try {
            dao.queueItemAdapter.upsert(q)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }

    /**
     * Counts rows of playlist_and_songs that pair playlist 1 with the given media. For example,
     * media 42 listed once in playlist 1 gives 1, and media not in that playlist gives 0. The
     * nullable return type never yields null, and getPlaylistSize wraps this call with a 0
     * fallback anyway.
     */
    fun countSongInPlaylist(mediaId: Long): Int? {
        val dao = dao as PlaylistSongDao
        val _sql = "SELECT COUNT() FROM playlist_and_songs ps WHERE ps.playlistId = ? AND ps.mediaId = ?"
        val _statement = SqlQuery.acquire(2, _sql)
        // The playlist placeholder is fixed at 1, the playlist whose (1, mediaId) pair
        // addToFavorites passes to insertSong. Only the media id varies between calls.
        _statement.bindLong(1, 1L)
        _statement.bindLong(2, mediaId)
        dao.__db.assertNotSuspendingTransaction()
        // A COUNT query yields one row, so moveToFirst is expected to succeed. The 0 branch covers
        // a cursor that is empty anyway.
        val _result = DbUtils.query(dao.__db, _statement)
        try {
            return if(_result.moveToFirst()) _result.getInt(0) else 0
        } finally {
            // Runs even when getInt throws, so the cursor is always closed and the pooled query
            // returned.
            _result.close()
            _statement.release()
        }
    }

    /**
     * Compares the name with SQL "=", so a null name is bound as NULL, matches no row, and gives
     * false. The nullable Boolean return type never yields null, and playlistExists turns the
     * result into a plain Boolean with "== true".
     */
    fun isPlaylistNameTaken(playlist: Playlist): Boolean? {
        val name = playlist.name
        val dao = dao as PlaylistSongDao
        val _sql = "SELECT COUNT() FROM playlist p WHERE p.name = ?"
        val _statement = SqlQuery.acquire(1, _sql)
        if (name == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, name)
        }
        dao.__db.assertNotSuspendingTransaction()
        val _result = DbUtils.query(dao.__db, _statement)
        // The count is taken inside try and converted after finally, so the cursor and query are
        // released before the comparison runs.
        val _count = try {
            if(_result.moveToFirst()) _result.getInt(0) else 0
        } finally {
            _result.close()
            _statement.release()
        }
        // Any positive count gives true: one existing playlist with the name gives true, and so do
        // three.
        return _count > 0
    }

    // Updates the stored row of the song; returns the number of changed rows
    fun insertSong(song: Song): Int? {
        // Wrapping the single song in an array lets one loop add up executeUpdateDelete over the
        // entities. With one song, the total is 0 when no stored row matched it and 1 when one
        // did.
        val songs = arrayOf(song)
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        dao.__db.beginTransaction()
        try {
            // The shared update statement is rebound for each entity and released in finally, even
            // if an update throws partway through.
            val _stmt = dao.songUpdateAdapter.acquire()
            val _total = try {
                var _count = 0
                for (_entity in songs) {
                    dao.songUpdateAdapter.bind(_stmt, _entity)
                    _count += _stmt.executeUpdateDelete()
                }
                _count
            } finally {
                dao.songUpdateAdapter.release(_stmt)
            }
            // Marked successful only after the loop completes, so an exception in any update rolls
            // back every update made in this call.
            dao.__db.setTransactionSuccessful()
            return _total
        } finally {
            dao.__db.endTransaction()
        }
    }

    /**
     * Runs two DAO statements bound to the same media id, removeSongStatement and then
     * removeSongFromPlaylistsStatement, each in its own transaction.
     */
    fun removeMediaEverywhere(mediaId: Long) {
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        // The statement is acquired and bound before beginTransaction and released only after
        // endTransaction, so it goes back to the shared slot only when its work is finished.
        val _stmt = dao.removeSongStatement.acquire()
        _stmt.bindLong(1, mediaId)
        dao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            dao.removeSongStatement.release(_stmt)
        }

        // dao1 is the same object as dao. The second statement commits separately, so if it
        // throws, the first deletion stays committed.
        val dao1 = dao
        dao1.__db.assertNotSuspendingTransaction()
        val _stmt1 = dao1.removeSongFromPlaylistsStatement.acquire()
        _stmt1.bindLong(1, mediaId)
        dao1.__db.beginTransaction()
        try {
            _stmt1.executeUpdateDelete()
            dao1.__db.setTransactionSuccessful()
        } finally {
            dao1.__db.endTransaction()
            dao1.removeSongFromPlaylistsStatement.release(_stmt1)
        }
    }

    // Removes the media from playlist 1
    fun addToQueue(mediaId: Long) {
        // Passes to deleteSong the same (1, mediaId) pair that addToFavorites passes to
        // insertSong, so both helpers act on playlist 1.
        val p = PlaylistSongCrossRef(1L, mediaId)
        val dao = dao as PlaylistSongDao
        dao.deleteSong(p)
    }

    /**
     * Stores the index under "windowIndex", the key getWindowIndex reads. setQueuePosition
     * forwards here, so both names update one stored value.
     */
    fun setWindowIndex(windowIndex: Int) {
        tinyDB.putInt("windowIndex", windowIndex)
    }

    /**
     * Pairs the media with playlist 1 and hands the pair to insertSong. countSongInPlaylist and
     * getPlaylistSize read the same playlist back.
     */
    fun addToFavorites(mediaId: Long) {
        val p = PlaylistSongCrossRef(1L, mediaId)
        val dao = dao as PlaylistSongDao
        dao.insertSong(p)
    }

    /**
     * Uses playlist 3. getHistorySize counts that playlist, and getPlaylistSongs always uses sort
     * type 3 when asked for it.
     */
    fun addToHistory(mediaId: Long) {
        val p = PlaylistSongCrossRef(3L, mediaId)
        val dao = dao as PlaylistSongDao
        dao.insertSong(p)
    }

    /**
     * Uses playlist 4. getPlaylistSongs sorts this playlist by the user's stored song order like
     * any other playlist.
     */
    fun addToMostPlayed(mediaId: Long) {
        val p = PlaylistSongCrossRef(4L, mediaId)
        val dao = dao as PlaylistSongDao
        dao.insertSong(p)
    }

    /**
     * Binds the media id into deleteRecentVideoStatement and runs it in a transaction without
     * returning a count. deleteFromHistory calls this and works out its own count beforehand.
     */
    fun deleteRecentVideo(mediaId: Long) {
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        val _stmt = dao.deleteRecentVideoStatement.acquire()
        _stmt.bindLong(1, mediaId)
        dao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            dao.deleteRecentVideoStatement.release(_stmt)
        }
    }

    /**
     * The queue statement takes no arguments, so nothing is bound before it runs. Everything it
     * removes is removed in one transaction.
     */
    fun clearQueue() {
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        val _stmt = dao.clearQueueStatement.acquire()
        dao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            dao.clearQueueStatement.release(_stmt)
        }
    }

    /**
     * Uses deleteVideoStatement, not the deleteRecentVideoStatement used by deleteRecentVideo, and
     * returns the number of rows affected. An id with no matching row gives 0, and the nullable
     * type never yields null here.
     */
    fun deleteRecentVideoCount(mediaId: Long): Int? {
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        val _stmt = dao.deleteVideoStatement.acquire()
        _stmt.bindLong(1, mediaId)
        dao.__db.beginTransaction()
        try {
            val _result = _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
            // The return value is kept while finally ends the transaction and then releases the
            // statement, in that order.
            return _result
        } finally {
            dao.__db.endTransaction()
            dao.deleteVideoStatement.release(_stmt)
        }
    }

    /**
     * Binds the media id into deleteFavoriteStatement and runs it in a transaction. The statement
     * itself decides which playlist rows it removes.
     */
    fun deleteFromFavorites(mediaId: Long) {
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        val _stmt = dao.deleteFavoriteStatement.acquire()
        _stmt.bindLong(1, mediaId)
        dao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            dao.deleteFavoriteStatement.release(_stmt)
        }
    }

    /**
     * Returns one song as Media with its album, artist, genre and folder names, or null when no
     * row matches. A song in a hidden folder also gives null because of the isHidden = 0 filter.
     */
    fun getMediaById(mediaId: Long): Media? {
        val dao = dao as PlaylistSongDao
        // Inner JOINs drop a song whose album, artist, genre or folder row is missing, so such a
        // song also comes back null. ORDER BY mediaId with LIMIT 1 ensures that at most one row is
        // read.
        val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE s.mediaId = ? AND folder.isHidden = 0 ORDER BY mediaId LIMIT 1"
        val _statement = SqlQuery.acquire(1, _sql)
        // The single placeholder is the media id. The SQL text is constant, so only this binding
        // changes between calls.
        _statement.bindLong(1, mediaId)
        dao.__db.assertNotSuspendingTransaction()
        val _result = DbUtils.query(dao.__db, _statement)
        try {
            val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
            val _cursorIndexOfTitle = f_2.E0(_result, "title")
            val _cursorIndexOfAlbumId =
                f_2.E0(_result, "albumId")
            val _cursorIndexOfArtistId =
                f_2.E0(_result, "artistId")
            val _cursorIndexOfFolderId =
                f_2.E0(_result, "folderId")
            val _cursorIndexOfPath = f_2.E0(_result, "path")
            val _cursorIndexOfContentUri =
                f_2.E0(_result, "contentUri")
            val _cursorIndexOfDuration =
                f_2.E0(_result, "duration")
            val _cursorIndexOfYear = f_2.E0(_result, "year")
            val _cursorIndexOfDateModified =
                f_2.E0(_result, "dateModified")
            val _cursorIndexOfSize = f_2.E0(_result, "size")
            val _cursorIndexOfThumbnail =
                f_2.E0(_result, "thumbnailPath")
            val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
            val _cursorIndexOfAlbum = f_2.E0(_result, "album")
            val _cursorIndexOfArtist = f_2.E0(_result, "artist")
            val _cursorIndexOfGenre = f_2.E0(_result, "genre")
            val _cursorIndexOfFolder = f_2.E0(_result, "folder")
            // With no row, moveToFirst returns false and the method returns null without touching
            // any column.
            val _result_ = if (_result.moveToFirst()) {
                val _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                // Each nullable column is checked with isNull first, because getLong and getString
                // give primitive or platform values, not a Kotlin null. A NULL column therefore
                // reaches Media as null rather than as a default value.
                val _tmpTitle: String?
                _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                    null
                } else _result.getString(_cursorIndexOfTitle)
                val _tmpAlbumId: Long?
                _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                    null
                } else _result.getLong(_cursorIndexOfAlbumId)
                val _tmpArtistId: Long?
                _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                    null
                } else _result.getLong(_cursorIndexOfArtistId)
                val _tmpFolderId: Long?
                _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                    null
                } else _result.getLong(_cursorIndexOfFolderId)
                val _tmpPath: String?
                _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                    null
                } else _result.getString(_cursorIndexOfPath)
                val _tmpContentUri: Uri?
                val _tmp: String?
                _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                    null
                } else _result.getString(_cursorIndexOfContentUri)
                // The stored text, null included, goes to UriConverter.fromString, so that
                // converter decides what a missing contentUri becomes.
                _tmpContentUri = UriConverter.fromString(_tmp)
                val _tmpDuration: Long?
                _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                    null
                } else _result.getLong(_cursorIndexOfDuration)
                val _tmpYear: Long?
                _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                    null
                } else _result.getLong(_cursorIndexOfYear)
                val _tmpDateModified: Long?
                _tmpDateModified = if (_result.isNull(_cursorIndexOfDateModified)) {
                    null
                } else _result.getLong(_cursorIndexOfDateModified)
                val _tmpSize: Long?
                _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                    null
                } else _result.getLong(_cursorIndexOfSize)
                val _tmpThumbnailPath: String?
                _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                    null
                } else _result.getString(_cursorIndexOfThumbnail)
                val _tmpGenreId: Long?
                _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                    null
                } else _result.getLong(_cursorIndexOfGenreId)
                val _tmpAlbum: String?
                _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                    null
                } else _result.getString(_cursorIndexOfAlbum)
                val _tmpArtist: String?
                _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                    null
                } else _result.getString(_cursorIndexOfArtist)
                val _tmpGenre: String?
                _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                    null
                } else _result.getString(_cursorIndexOfGenre)
                val _tmpFolder: String?
                _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                    null
                } else _result.getString(_cursorIndexOfFolder)
                // _tmpTitle!! throws NullPointerException when the title column is NULL. The
                // finally block still closes the cursor before the exception leaves the method.
                // The sixteenth and seventeenth arguments are null; getVideosByIds fills the
                // seventeenth with the video resolution.
                Media(
                    _tmpMediaId,
                    _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                    _tmpArtistId, _tmpArtist,
                    _tmpPath, _tmpFolderId, _tmpFolder,
                    _tmpContentUri, _tmpDuration, _tmpYear,
                    _tmpDateModified, _tmpSize, _tmpThumbnailPath,
                    null, null, _tmpGenreId, _tmpGenre
                )
            } else {
                null
            }
            return _result_
        } finally {
            _result.close()
            _statement.release()
        }
    }

    /**
     * Returns the stored Song entity, including playCount, for one media id, or null when there is
     * no row or the song's folder is hidden. Only folder is joined, so a missing album or artist
     * row does not hide the song here, unlike in getMediaById.
     */
    fun getSongByMediaId(mediaId: Long): Song? {
        val dao = dao as PlaylistSongDao
        val _sql =
            "SELECT s.* FROM song s JOIN folder on s.folderId = folder.id WHERE mediaId = ? AND folder.isHidden = 0"
        val _statement = SqlQuery.acquire(1, _sql)
        _statement.bindLong(1, mediaId)
        dao.__db.assertNotSuspendingTransaction()
        val _result = DbUtils.query(dao.__db, _statement)
        try {
            val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
            val _cursorIndexOfTitle = f_2.E0(_result, "title")
            val _cursorIndexOfAlbumId =
                f_2.E0(_result, "albumId")
            val _cursorIndexOfArtistId =
                f_2.E0(_result, "artistId")
            val _cursorIndexOfFolderId =
                f_2.E0(_result, "folderId")
            val _cursorIndexOfPath = f_2.E0(_result, "path")
            val _cursorIndexOfContentUri =
                f_2.E0(_result, "contentUri")
            val _cursorIndexOfDuration =
                f_2.E0(_result, "duration")
            val _cursorIndexOfYear = f_2.E0(_result, "year")
            val _cursorIndexOfDateModified =
                f_2.E0(_result, "dateModified")
            val _cursorIndexOfSize = f_2.E0(_result, "size")
            val _cursorIndexOfThumbnail =
                f_2.E0(_result, "thumbnailPath")
            val _cursorIndexOfPlayCount =
                f_2.E0(_result, "playCount")
            val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
            // Only the first row is read. The query has no LIMIT, but mediaId is the only filter
            // besides the folder flag.
            val _result_ = if (_result.moveToFirst()) {
                val _tmpMediaId: Long
                _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                val _tmpTitle: String?
                _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                    null
                } else _result.getString(_cursorIndexOfTitle)
                // albumId, artistId, folderId, duration, year, dateModified, size, playCount and
                // genreId are read without an isNull check because Song takes them as non-null
                // values. Only title, path, contentUri and thumbnailPath keep nulls.
                val _tmpAlbumId: Long
                _tmpAlbumId = _result.getLong(_cursorIndexOfAlbumId)
                val _tmpArtistId: Long
                _tmpArtistId = _result.getLong(_cursorIndexOfArtistId)
                val _tmpFolderId: Long
                _tmpFolderId = _result.getLong(_cursorIndexOfFolderId)
                val _tmpPath: String?
                _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                    null
                } else _result.getString(_cursorIndexOfPath)
                val _tmpContentUri: Uri?
                val _tmp: String?
                _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                    null
                } else _result.getString(_cursorIndexOfContentUri)
                _tmpContentUri = UriConverter.fromString(_tmp)
                val _tmpDuration: Long
                _tmpDuration = _result.getLong(_cursorIndexOfDuration)
                val _tmpYear: Long
                _tmpYear = _result.getLong(_cursorIndexOfYear)
                val _tmpDateModified: Long
                _tmpDateModified = _result.getLong(_cursorIndexOfDateModified)
                val _tmpSize: Long
                _tmpSize = _result.getLong(_cursorIndexOfSize)
                val _tmpThumbnailPath: String?
                _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                    null
                } else _result.getString(_cursorIndexOfThumbnail)
                val _tmpPlayCount: Int
                _tmpPlayCount = _result.getInt(_cursorIndexOfPlayCount)
                val _tmpGenreId: Long
                _tmpGenreId = _result.getLong(_cursorIndexOfGenreId)
                // title goes into Song as it was read, nullable, so unlike the Media builders this
                // method does not throw on a NULL title.
                Song(
                    _tmpMediaId,
                    _tmpTitle,
                    _tmpAlbumId,
                    _tmpArtistId,
                    _tmpFolderId,
                    _tmpPath,
                    _tmpContentUri,
                    _tmpDuration,
                    _tmpYear,
                    _tmpDateModified,
                    _tmpSize,
                    _tmpThumbnailPath,
                    _tmpPlayCount,
                    _tmpGenreId
                )
            } else {
                null
            }
            return _result_
        } finally {
            _result.close()
            _statement.release()
        }
    }

    /**
     * Returns Media for the given video ids in one of three orders. With applySort true, only ids
     * found in recent_video are returned, newest lastPlayed first. Otherwise all matching rows of
     * video are returned, sorted by the stored video sort type in the stored direction. The array
     * order is never kept, and an id with no row adds nothing.
     */
    fun getVideosByIds(mediaIds: LongArray, applySort: Boolean) : ArrayList<Media>{
        val dao = dao as PlaylistSongDao
        if(applySort) {
            // Recently played videos, newest first
            val _stringBuilder = StringBuilder()
            // Joining recent_video drops any id that has no recent_video row, even when the video
            // itself exists.
            _stringBuilder.append("SELECT v.* FROM recent_video AS rv JOIN video AS v ON rv.mediaId = v.mediaId WHERE rv.mediaId IN (")
            val _inputSize = mediaIds.size
            e_2.b(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            _stringBuilder.append("ORDER BY rv.lastPlayed DESC")
            val _sql = _stringBuilder.toString()
            // One argument slot per id and nothing else. For ids [7, 9, 12], slots 1 to 3 receive
            // 7, 9 and 12.
            val _argCount = 0 + _inputSize
            val _statement = SqlQuery.acquire(_argCount, _sql)
            var _argIndex = 1
            // Binds ids in array order, starting at slot 1. The order of the rows returned still
            // comes from ORDER BY, not from this loop.
            for (_item in mediaIds) {
                _statement.bindLong(_argIndex, _item)
                _argIndex++
            }
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                val _cursorIndexOfResolution =
                    f_2.E0(_result, "resolution")
                // getCount only sizes the list up front. The loop below adds exactly one Media per
                // row.
                val _result_ = ArrayList<Media>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item_: Media
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    val _tmpSize: Long?
                    _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                        null
                    } else _result.getLong(_cursorIndexOfSize)
                    val _tmpDateModified: Long?
                    _tmpDateModified = if (_result.isNull(_cursorIndexOfDateModified)) {
                        null
                    } else _result.getLong(_cursorIndexOfDateModified)
                    val _tmpDuration: Long?
                    _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                        null
                    } else _result.getLong(_cursorIndexOfDuration)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    val _tmpResolution: String?
                    _tmpResolution = if (_result.isNull(_cursorIndexOfResolution)) {
                        null
                    } else _result.getString(_cursorIndexOfResolution)
                    // A video row fills only the video slots of Media. Album, artist, year,
                    // thumbnail and genre stay null, folderId is null, folder holds the video's
                    // folder text, and resolution goes into the seventeenth slot. A NULL title
                    // throws here.
                    _item_ = Media(
                        _tmpMediaId,
                        _tmpTitle!!, null, null,
                        null, null,
                        _tmpPath, null, _tmpFolder,
                        _tmpContentUri, _tmpDuration, null,
                        _tmpDateModified, _tmpSize, null,
                        null, _tmpResolution, null, null
                    )
                    _result_.add(_item_)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }else{
            // A stored video sort order of 0 selects the ascending query. Any other value,
            // including the default 1, falls to the descending branch below.
            val sortOrder = getVideosSortOrder()
            if(sortOrder == 0) {
                val sortBy = getVideosSortType()
                val _stringBuilder = StringBuilder()
                _stringBuilder.append("SELECT * FROM video v WHERE v.mediaId IN (")
                val _inputSize = mediaIds.size
                e_2.b(_stringBuilder, _inputSize)
                // The four trailing placeholders all receive the same sort type, so exactly one
                // WHEN branch matches. Sort type 0 orders by title, 1 by dateModified, 2 by
                // duration and 3 by size. Any other value makes the CASE NULL for every row,
                // leaving no sort key.
                _stringBuilder.append(") ORDER BY CASE WHEN ? = 0 THEN v.title WHEN ? = 1 THEN v.dateModified WHEN ? = 2 THEN v.duration WHEN ? = 3 THEN v.size END COLLATE NOCASE ASC")
                val _sql = _stringBuilder.toString()
                // Slots are one per id plus four for the sort type. For 3 ids and sort type 2,
                // slots 1 to 3 hold the ids, slots 4 to 7 hold 2, and the list is ordered by
                // v.duration ascending.
                val _argCount = 0 + _inputSize + 4
                val _statement = SqlQuery.acquire(_argCount, _sql)
                var _argIndex = 1
                for (_item in mediaIds) {
                    _statement.bindLong(_argIndex, _item)
                    _argIndex++
                }
                // After the id loop, _argIndex is already _inputSize + 1. Setting it explicitly
                // keeps the four sort slots directly after the ids however the loop ends.
                _argIndex = _inputSize + 1
                _statement.bindLong(_argIndex, sortBy.toLong())
                _argIndex = _inputSize + 2
                _statement.bindLong(_argIndex, sortBy.toLong())
                _argIndex = _inputSize + 3
                _statement.bindLong(_argIndex, sortBy.toLong())
                _argIndex = _inputSize + 4
                _statement.bindLong(_argIndex, sortBy.toLong())
                dao.__db.assertNotSuspendingTransaction()
                val _result = DbUtils.query(dao.__db, _statement)
                try {
                    val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                    val _cursorIndexOfTitle = f_2.E0(_result, "title")
                    val _cursorIndexOfPath = f_2.E0(_result, "path")
                    val _cursorIndexOfSize = f_2.E0(_result, "size")
                    val _cursorIndexOfDateModified =
                        f_2.E0(_result, "dateModified")
                    val _cursorIndexOfDuration =
                        f_2.E0(_result, "duration")
                    val _cursorIndexOfContentUri =
                        f_2.E0(_result, "contentUri")
                    val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                    val _cursorIndexOfResolution =
                        f_2.E0(_result, "resolution")
                    // Same row-to-Media mapping as the recent-video branch. Only the ORDER BY
                    // differs, so the two mappings must stay in step when a column is added.
                    val _result_ = ArrayList<Media>(_result.getCount())
                    while (_result.moveToNext()) {
                        val _item_: Media
                        val _tmpMediaId: Long
                        _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                        val _tmpTitle: String?
                        _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                            null
                        } else _result.getString(_cursorIndexOfTitle)
                        val _tmpPath: String?
                        _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                            null
                        } else _result.getString(_cursorIndexOfPath)
                        val _tmpSize: Long?
                        _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                            null
                        } else _result.getLong(_cursorIndexOfSize)
                        val _tmpDateModified: Long?
                        _tmpDateModified =
                            if (_result.isNull(_cursorIndexOfDateModified)) {
                                null
                            } else _result.getLong(_cursorIndexOfDateModified)
                        val _tmpDuration: Long?
                        _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                            null
                        } else _result.getLong(_cursorIndexOfDuration)
                        val _tmpContentUri: Uri?
                        val _tmp: String?
                        _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                            null
                        } else _result.getString(_cursorIndexOfContentUri)
                        _tmpContentUri = UriConverter.fromString(_tmp)
                        val _tmpFolder: String?
                        _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                            null
                        } else _result.getString(_cursorIndexOfFolder)
                        val _tmpResolution: String?
                        _tmpResolution =
                            if (_result.isNull(_cursorIndexOfResolution)) {
                                null
                            } else _result.getString(_cursorIndexOfResolution)
                        // The title is forced non-null here too, so one video row with a NULL
                        // title fails the whole list, not just that entry.
                        _item_ = Media(
                            _tmpMediaId, _tmpTitle!!, null, null,
                            null, null,
                            _tmpPath, null, _tmpFolder,
                            _tmpContentUri, _tmpDuration, null,
                            _tmpDateModified, _tmpSize, null,
                            null, _tmpResolution, null, null
                        )
                        _result_.add(_item_)
                    }
                    return _result_
                } finally {
                    _result.close()
                    _statement.release()
                }
            }else{
                // The descending branch. With the defaults, order 1 and type 1, slots after the
                // ids all hold 1, and videos come back by dateModified, largest first.
                val sortBy = getVideosSortType()
                val _stringBuilder = StringBuilder()
                _stringBuilder.append("SELECT * FROM video v WHERE v.mediaId IN (")
                val _inputSize = mediaIds.size
                e_2.b(_stringBuilder, _inputSize)
                _stringBuilder.append(") ORDER BY CASE WHEN ? = 0 THEN v.title WHEN ? = 1 THEN v.dateModified WHEN ? = 2 THEN v.duration WHEN ? = 3 THEN v.size END COLLATE NOCASE DESC")
                val _sql = _stringBuilder.toString()
                val _argCount = 0 + _inputSize + 4
                // Same slot layout as the ascending branch: the ids first, then four copies of the
                // sort type.
                val _statement = SqlQuery.acquire(_argCount, _sql)
                var _argIndex = 1
                for (_item in mediaIds) {
                    _statement.bindLong(_argIndex, _item)
                    _argIndex++
                }
                _argIndex = _inputSize + 1
                _statement.bindLong(_argIndex, sortBy.toLong())
                _argIndex = _inputSize + 2
                _statement.bindLong(_argIndex, sortBy.toLong())
                _argIndex = _inputSize + 3
                _statement.bindLong(_argIndex, sortBy.toLong())
                _argIndex = _inputSize + 4
                _statement.bindLong(_argIndex, sortBy.toLong())
                dao.__db.assertNotSuspendingTransaction()
                val _result = DbUtils.query(dao.__db, _statement)
                try {
                    val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                    val _cursorIndexOfTitle = f_2.E0(_result, "title")
                    val _cursorIndexOfPath = f_2.E0(_result, "path")
                    val _cursorIndexOfSize = f_2.E0(_result, "size")
                    val _cursorIndexOfDateModified =
                        f_2.E0(_result, "dateModified")
                    val _cursorIndexOfDuration =
                        f_2.E0(_result, "duration")
                    val _cursorIndexOfContentUri =
                        f_2.E0(_result, "contentUri")
                    val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                    val _cursorIndexOfResolution =
                        f_2.E0(_result, "resolution")
                    // The list is built in cursor order, which is the DESC order of the chosen
                    // column.
                    val _result_ = ArrayList<Media>(_result.getCount())
                    while (_result.moveToNext()) {
                        val _item_: Media
                        val _tmpMediaId: Long
                        _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                        val _tmpTitle: String?
                        _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                            null
                        } else _result.getString(_cursorIndexOfTitle)
                        val _tmpPath: String?
                        _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                            null
                        } else _result.getString(_cursorIndexOfPath)
                        val _tmpSize: Long?
                        _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                            null
                        } else _result.getLong(_cursorIndexOfSize)
                        val _tmpDateModified: Long?
                        _tmpDateModified =
                            if (_result.isNull(_cursorIndexOfDateModified)) {
                                null
                            } else _result.getLong(_cursorIndexOfDateModified)
                        val _tmpDuration: Long?
                        _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                            null
                        } else _result.getLong(_cursorIndexOfDuration)
                        val _tmpContentUri: Uri?
                        val _tmp: String?
                        _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                            null
                        } else _result.getString(_cursorIndexOfContentUri)
                        _tmpContentUri = UriConverter.fromString(_tmp)
                        val _tmpFolder: String?
                        _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                            null
                        } else _result.getString(_cursorIndexOfFolder)
                        val _tmpResolution: String?
                        _tmpResolution =
                            if (_result.isNull(_cursorIndexOfResolution)) {
                                null
                            } else _result.getString(_cursorIndexOfResolution)
                        // The same partial Media as the other two branches: the video fields are
                        // filled and every music-only slot is left null.
                        _item_ = Media(
                            _tmpMediaId, _tmpTitle!!, null, null,
                            null, null,
                            _tmpPath, null, _tmpFolder,
                            _tmpContentUri, _tmpDuration, null,
                            _tmpDateModified, _tmpSize, null,
                            null, _tmpResolution, null, null
                        )
                        _result_.add(_item_)
                    }
                    return _result_
                } finally {
                    _result.close()
                    _statement.release()
                }
            }
        }
    }

    /**
     * Presents each playlist row as a Media, so lists built for songs can show playlists. The
     * SELECT aliases playlistId to mediaId, name to title and timeCreated to dateModified. There
     * is no ORDER BY, so rows come in whatever order SQLite returns them.
     */
    fun getPlaylistMedia() : ArrayList<Media> {
        val dao = dao as PlaylistSongDao
        val _sql =
            "SELECT p.playlistId mediaId, p.name title, p.timeCreated dateModified FROM playlist p "
        // The statement takes no arguments, so the query is acquired with zero slots.
        val _statement = SqlQuery.acquire(0, _sql)
        dao.__db.assertNotSuspendingTransaction()
        val _result = DbUtils.query(dao.__db, _statement)
        try {
            val _result_ = ArrayList<Media>(_result.getCount())
            while (_result.moveToNext()) {
                val _item: Media
                val _tmpMediaId: Long
                // Columns are read by fixed position, 0 to 2, matching the order of the SELECT
                // list. Reordering that list without changing these indices would read the wrong
                // fields.
                _tmpMediaId = _result.getLong(0)
                val _tmpTitle: String?
                _tmpTitle = if (_result.isNull(1)) {
                    null
                } else _result.getString(1)
                val _tmpDateModified: Long?
                _tmpDateModified = if (_result.isNull(2)) {
                    null
                } else _result.getLong(2)
                // Apart from id, name and creation time, every slot is null. A playlist whose name
                // is NULL makes _tmpTitle!! throw and aborts the whole list.
                _item = Media(
                    _tmpMediaId,
                    _tmpTitle!!, null, null, null, null,
                    null, null, null, null,
                    null, null, _tmpDateModified,
                    null, null, null, null, null, null
                )
                _result_.add(_item)
            }
            return _result_
        } finally {
            _result.close()
            _statement.release()
        }
    }

    /**
     * Returns every song in a non-hidden folder, with its album, artist, genre and folder names.
     * The direction comes from getSongsSortOrder and the column from getSongsSortType. With the
     * defaults, order 1 and type 4, the songs come back by dateModified, largest first.
     */
    fun getSongs(): ArrayList<Media> {
        val sortOrder = getSongsSortOrder()
        val dao = dao as PlaylistSongDao
        if(sortOrder == 0) {
            val sortBy = getSongsSortType()
            // All seven placeholders receive the same sort type, so one WHEN branch applies: 0
            // title, 1 artist, 2 album, 3 year, 4 dateModified, 5 duration, 6 size. A value
            // outside 0 to 6 makes the CASE NULL for every row, so no column orders the list.
            val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE folder.isHidden = 0 ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN artist WHEN ? = 2 THEN album WHEN ? = 3 THEN year WHEN ? = 4 THEN dateModified WHEN ? = 5 THEN duration WHEN ? = 6 THEN size END COLLATE NOCASE ASC"
            // Seven slots, numbered from 1, all bound to the same value below. For sort type 3,
            // each of slots 1 to 7 holds 3 and the songs are ordered by year ascending.
            val _statement = SqlQuery.acquire(7, _sql)
            var _argIndex = 1
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 2
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 4
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 5
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 6
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 7
            _statement.bindLong(_argIndex, sortBy.toLong())
            // The assertion runs after binding and before the query executes, so a call made from
            // inside a suspending transaction fails before any rows are read.
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfAlbumId =
                    f_2.E0(_result, "albumId")
                val _cursorIndexOfArtistId =
                    f_2.E0(_result, "artistId")
                val _cursorIndexOfFolderId =
                    f_2.E0(_result, "folderId")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfYear = f_2.E0(_result, "year")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfThumbnail =
                    f_2.E0(_result, "thumbnailPath")
                val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
                val _cursorIndexOfAlbum = f_2.E0(_result, "album")
                val _cursorIndexOfArtist = f_2.E0(_result, "artist")
                val _cursorIndexOfGenre = f_2.E0(_result, "genre")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                // Each row becomes one Media. Rows dropped by the inner JOINs or by the
                // hidden-folder filter never reach this loop.
                val _result_ = ArrayList<Media>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item_: Media
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpAlbumId: Long?
                    _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                        null
                    } else _result.getLong(_cursorIndexOfAlbumId)
                    val _tmpArtistId: Long?
                    _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                        null
                    } else _result.getLong(_cursorIndexOfArtistId)
                    val _tmpFolderId: Long?
                    _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                        null
                    } else _result.getLong(_cursorIndexOfFolderId)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpDuration: Long?
                    _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                        null
                    } else _result.getLong(_cursorIndexOfDuration)
                    val _tmpYear: Long?
                    _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                        null
                    } else _result.getLong(_cursorIndexOfYear)
                    val _tmpDateModified: Long?
                    _tmpDateModified =
                        if (_result.isNull(_cursorIndexOfDateModified)) {
                            null
                        } else _result.getLong(_cursorIndexOfDateModified)
                    val _tmpSize: Long?
                    _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                        null
                    } else _result.getLong(_cursorIndexOfSize)
                    val _tmpThumbnailPath: String?
                    _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                        null
                    } else _result.getString(_cursorIndexOfThumbnail)
                    val _tmpGenreId: Long?
                    _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                        null
                    } else _result.getLong(_cursorIndexOfGenreId)
                    val _tmpAlbum: String?
                    _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                        null
                    } else _result.getString(_cursorIndexOfAlbum)
                    val _tmpArtist: String?
                    _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                        null
                    } else _result.getString(_cursorIndexOfArtist)
                    val _tmpGenre: String?
                    _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                        null
                    } else _result.getString(_cursorIndexOfGenre)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    // Every song field is filled; the sixteenth and seventeenth slots stay null. A
                    // NULL title throws NullPointerException and no partial list is returned.
                    _item_ = Media(
                        _tmpMediaId,
                        _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                        _tmpArtistId, _tmpArtist,
                        _tmpPath, _tmpFolderId, _tmpFolder,
                        _tmpContentUri, _tmpDuration, _tmpYear,
                        _tmpDateModified, _tmpSize,
                        _tmpThumbnailPath, null, null, _tmpGenreId, _tmpGenre
                    )
                    _result_.add(_item_)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }else{
            // Any stored order other than 0 ends up here, including the default 1. The binding is
            // identical to the ascending branch; only the final DESC in the SQL differs.
            val sortBy = getSongsSortType()
            val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE folder.isHidden = 0 ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN artist WHEN ? = 2 THEN album WHEN ? = 3 THEN year WHEN ? = 4 THEN dateModified WHEN ? = 5 THEN duration WHEN ? = 6 THEN size END COLLATE NOCASE DESC"
            // For the default sort type 4, slots 1 to 7 each hold 4 and the newest dateModified
            // comes first.
            val _statement = SqlQuery.acquire(7, _sql)
            var _argIndex = 1
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 2
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 4
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 5
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 6
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 7
            _statement.bindLong(_argIndex, sortBy.toLong())
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfAlbumId =
                    f_2.E0(_result, "albumId")
                val _cursorIndexOfArtistId =
                    f_2.E0(_result, "artistId")
                val _cursorIndexOfFolderId =
                    f_2.E0(_result, "folderId")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfYear = f_2.E0(_result, "year")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfThumbnail =
                    f_2.E0(_result, "thumbnailPath")
                val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
                val _cursorIndexOfAlbum = f_2.E0(_result, "album")
                val _cursorIndexOfArtist = f_2.E0(_result, "artist")
                val _cursorIndexOfGenre = f_2.E0(_result, "genre")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                // The cursor is read in SQL order, so the list is already in its final order when
                // it is returned.
                val _result_ = ArrayList<Media>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item_: Media
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpAlbumId: Long?
                    _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                        null
                    } else _result.getLong(_cursorIndexOfAlbumId)
                    val _tmpArtistId: Long?
                    _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                        null
                    } else _result.getLong(_cursorIndexOfArtistId)
                    val _tmpFolderId: Long?
                    _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                        null
                    } else _result.getLong(_cursorIndexOfFolderId)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpDuration: Long?
                    _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                        null
                    } else _result.getLong(_cursorIndexOfDuration)
                    val _tmpYear: Long?
                    _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                        null
                    } else _result.getLong(_cursorIndexOfYear)
                    val _tmpDateModified: Long?
                    _tmpDateModified =
                        if (_result.isNull(_cursorIndexOfDateModified)) {
                            null
                        } else _result.getLong(_cursorIndexOfDateModified)
                    val _tmpSize: Long?
                    _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                        null
                    } else _result.getLong(_cursorIndexOfSize)
                    val _tmpThumbnailPath: String?
                    _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                        null
                    } else _result.getString(_cursorIndexOfThumbnail)
                    val _tmpGenreId: Long?
                    _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                        null
                    } else _result.getLong(_cursorIndexOfGenreId)
                    val _tmpAlbum: String?
                    _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                        null
                    } else _result.getString(_cursorIndexOfAlbum)
                    val _tmpArtist: String?
                    _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                        null
                    } else _result.getString(_cursorIndexOfArtist)
                    val _tmpGenre: String?
                    _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                        null
                    } else _result.getString(_cursorIndexOfGenre)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    _item_ = Media(
                        _tmpMediaId,
                        _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                        _tmpArtistId, _tmpArtist,
                        _tmpPath, _tmpFolderId, _tmpFolder,
                        _tmpContentUri, _tmpDuration, _tmpYear,
                        _tmpDateModified, _tmpSize,
                        _tmpThumbnailPath, null, null, _tmpGenreId, _tmpGenre
                    )
                    _result_.add(_item_)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }
    }

    /**
     * Returns all rows of the video table as VideoItem, sorted by the stored video sort type and
     * direction. This query has no folder join, so no hidden-folder filter applies.
     */
    fun getVideos(): ArrayList<VideoItem> {
        val sortOrder = getVideosSortOrder()
        val dao = dao as PlaylistSongDao
        if(sortOrder == 0) {
            val sortBy = getVideosSortType()
            val _sql =
                "SELECT * FROM video v ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN dateModified WHEN ? = 2 THEN duration WHEN ? = 3 THEN size END COLLATE NOCASE ASC"
            val _statement = SqlQuery.acquire(4, _sql)
            var _argIndex = 1
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 2
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 4
            _statement.bindLong(_argIndex, sortBy.toLong())
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                val _cursorIndexOfResolution =
                    f_2.E0(_result, "resolution")
                val _result_ = ArrayList<VideoItem>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item: VideoItem
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    // size, dateModified and duration are read without isNull because VideoItem
                    // takes them as non-null Long. getVideosByIds, by contrast, keeps NULL as null
                    // in Media.
                    val _tmpSize: Long
                    _tmpSize = _result.getLong(_cursorIndexOfSize)
                    val _tmpDateModified: Long
                    _tmpDateModified = _result.getLong(_cursorIndexOfDateModified)
                    val _tmpDuration: Long
                    _tmpDuration = _result.getLong(_cursorIndexOfDuration)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    val _tmpResolution: String?
                    _tmpResolution =
                        if (_result.isNull(_cursorIndexOfResolution)) {
                            null
                        } else _result.getString(_cursorIndexOfResolution)
                    // title stays nullable here, so unlike the Media paths a NULL title does not
                    // throw.
                    _item = VideoItem(
                        _tmpMediaId, _tmpTitle, _tmpPath,
                        _tmpSize, _tmpDateModified,
                        _tmpDuration, _tmpContentUri, _tmpFolder,
                        _tmpResolution
                    )
                    _result_.add(_item)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }else {
            // Descending branch, taken for any stored order other than 0. With the default type 1,
            // the most recently modified video is first.
            val sortBy = getVideosSortType()
            val _sql =
                "SELECT * FROM video v ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN dateModified WHEN ? = 2 THEN duration WHEN ? = 3 THEN size END COLLATE NOCASE DESC "
            val _statement = SqlQuery.acquire(4, _sql)
            var _argIndex = 1
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 2
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 4
            _statement.bindLong(_argIndex, sortBy.toLong())
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                val _cursorIndexOfResolution =
                    f_2.E0(_result, "resolution")
                val _result_ = ArrayList<VideoItem>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item: VideoItem
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    val _tmpSize: Long
                    _tmpSize = _result.getLong(_cursorIndexOfSize)
                    val _tmpDateModified: Long
                    _tmpDateModified = _result.getLong(_cursorIndexOfDateModified)
                    val _tmpDuration: Long
                    _tmpDuration = _result.getLong(_cursorIndexOfDuration)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    val _tmpResolution: String?
                    _tmpResolution =
                        if (_result.isNull(_cursorIndexOfResolution)) {
                            null
                        } else _result.getString(_cursorIndexOfResolution)
                    // Same mapping as the ascending branch. Only the direction word in the SQL
                    // differs between the two.
                    _item = VideoItem(
                        _tmpMediaId, _tmpTitle, _tmpPath,
                        _tmpSize, _tmpDateModified,
                        _tmpDuration, _tmpContentUri, _tmpFolder,
                        _tmpResolution
                    )
                    _result_.add(_item)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }
    }

    /**
     * Returns the songs that have a queue row, excluding songs in hidden folders. There is no
     * ORDER BY, so the order follows SQLite's plan for the joins. Each queue row that joins gives
     * its own Media, so a media id queued twice appears twice.
     */
    fun getQueueSongs(): ArrayList<Media> {
        val dao = dao as PlaylistSongDao
        // The inner JOIN with queue drops queue rows whose song is missing. getQueueSize counts
        // the queue table alone, so it can report more items than this list holds.
        val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN queue q ON q.mediaId = s.mediaId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE folder.isHidden = 0 "
        val _statement = SqlQuery.acquire(0, _sql)
        dao.__db.assertNotSuspendingTransaction()
        val _result = DbUtils.query(dao.__db, _statement)
        try {
            val _cursorIndexOfMediaId =
                f_2.E0(_result, "mediaId")
            val _cursorIndexOfTitle =
                f_2.E0(_result, "title")
            val _cursorIndexOfAlbumId =
                f_2.E0(_result, "albumId")
            val _cursorIndexOfArtistId =
                f_2.E0(_result, "artistId")
            val _cursorIndexOfFolderId =
                f_2.E0(_result, "folderId")
            val _cursorIndexOfPath =
                f_2.E0(_result, "path")
            val _cursorIndexOfContentUri =
                f_2.E0(_result, "contentUri")
            val _cursorIndexOfDuration =
                f_2.E0(_result, "duration")
            val _cursorIndexOfYear = f_2.E0(_result, "year")
            val _cursorIndexOfDateModified =
                f_2.E0(_result, "dateModified")
            val _cursorIndexOfSize =
                f_2.E0(_result, "size")
            val _cursorIndexOfThumbnail =
                f_2.E0(_result, "thumbnailPath")
            val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
            val _cursorIndexOfAlbum = f_2.E0(_result, "album")
            val _cursorIndexOfArtist = f_2.E0(_result, "artist")
            val _cursorIndexOfGenre = f_2.E0(_result, "genre")
            val _cursorIndexOfFolder = f_2.E0(_result, "folder")
            // The list is sized from the cursor's count, which already reflects the hidden-folder
            // filter and the joins.
            val _result_ = ArrayList<Media>(_result.getCount())
            while (_result.moveToNext()) {
                val _item: Media
                val _tmpMediaId: Long
                _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                val _tmpTitle: String?
                _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                    null
                } else _result.getString(_cursorIndexOfTitle)
                val _tmpAlbumId: Long?
                _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                    null } else _result.getLong(_cursorIndexOfAlbumId)

                val _tmpArtistId: Long?
                _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                    null } else _result.getLong(_cursorIndexOfArtistId)

                val _tmpFolderId: Long?
                _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                    null } else _result.getLong(_cursorIndexOfFolderId)

                val _tmpPath: String?
                _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                    null
                } else _result.getString(_cursorIndexOfPath)
                val _tmpContentUri: Uri?
                val _tmp: String?
                _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                    null
                } else _result.getString(_cursorIndexOfContentUri)
                _tmpContentUri = UriConverter.fromString(_tmp)
                val _tmpDuration: Long?
                _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                    null
                } else _result.getLong(_cursorIndexOfDuration)
                val _tmpYear: Long?
                _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                    null
                } else _result.getLong(_cursorIndexOfYear)
                val _tmpDateModified: Long?
                _tmpDateModified = if (_result.isNull(_cursorIndexOfDateModified)) {
                    null
                } else _result.getLong(_cursorIndexOfDateModified)
                val _tmpSize: Long?
                _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                    null } else _result.getLong(_cursorIndexOfSize)

                val _tmpThumbnailPath: String?
                _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                    null
                } else _result.getString(_cursorIndexOfThumbnail)
                val _tmpGenreId: Long?
                _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                    null
                } else _result.getLong(_cursorIndexOfGenreId)
                val _tmpAlbum: String?
                _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                    null
                } else _result.getString(_cursorIndexOfAlbum)
                val _tmpArtist: String?
                _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                    null
                } else _result.getString(_cursorIndexOfArtist)
                val _tmpGenre: String?
                _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                    null
                } else _result.getString(_cursorIndexOfGenre)
                val _tmpFolder: String?
                _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                    null
                } else _result.getString(_cursorIndexOfFolder)
                // The same full-song Media as in getSongs. A NULL title throws and aborts the
                // queue load.
                _item = Media(
                    _tmpMediaId,
                    _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                    _tmpArtistId, _tmpArtist,
                    _tmpPath, _tmpFolderId, _tmpFolder,
                    _tmpContentUri, _tmpDuration, _tmpYear,
                    _tmpDateModified, _tmpSize,
                    _tmpThumbnailPath, null, null, _tmpGenreId, _tmpGenre
                )
                _result_.add(_item)
            }
            return _result_
        } finally {
            _result.close()
            _statement.release()
        }
    }

    /**
     * Reads straight from tinyDB.preferences under "lastPlayedTimeStamp" and returns 0 when
     * nothing was stored. No method of this class writes that key.
     */
    fun getLastPlayedTimestamp(): Long {
        return tinyDB.preferences.getLong("lastPlayedTimeStamp", 0)
    }

    /**
     * Parses the JSON stored under "equalizerModel" with a new Gson instance on each call.
     * Malformed JSON makes Gson throw, and a parse that yields null makes the !! throw
     * NullPointerException, so callers get a model or an exception, never null.
     */
    fun getEqualizerModel(): EqualizerModel {
        val json = tinyDB.getString("equalizerModel", "")
        return Gson().fromJson(json, EqualizerModel::class.java)!!
    }

    /**
     * Returns a playlist's songs in one of three ways. Playlists 2 and 3 go to the DAO with fixed
     * sort type 3. For other playlists, a stored order of 0 runs the ascending query inline, and
     * any other order goes to the DAO's getSortedPlaylistSongs with the stored sort type.
     */
    fun getPlaylistSongs(playlistId: Long): ArrayList<Media> {
        // Playlists 3 and 2 always use sort type 3
        return if((playlistId == 3L) || (playlistId == 2L)){
            // The DAO decides both the query and the direction for this path; this method passes
            // only the sort type and the playlist id.
            val dao = dao as PlaylistSongDao
            dao.getSortedPlaylistSongs(3, playlistId)
        }else{
            val sortOrder = getSongsSortOrder()
            if(sortOrder == 0){
                val sortBy = getSongsSortType()
                val dao = dao as PlaylistSongDao
                // folder.name is aliased as name, not folder, and no column index is taken for it,
                // so the folder slot of each Media is null on this path.
                val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name name FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN playlist_and_songs ps ON ps.mediaId = s.mediaId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE ps.playlistId = ? AND folder.isHidden = 0 ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN artist WHEN ? = 2 THEN album WHEN ? = 3 THEN year WHEN ? = 4 THEN dateModified WHEN ? = 5 THEN duration WHEN ? = 6 THEN size END COLLATE NOCASE ASC"
                // Eight slots: slot 1 is the playlist id and slots 2 to 8 the sort type. For
                // playlist 5 and sort type 2, slot 1 holds 5, the rest hold 2, and the songs are
                // ordered by album ascending.
                val _statement = SqlQuery.acquire(8, _sql)
                var _argIndex = 1
                _statement.bindLong(_argIndex, playlistId)
                _argIndex = 2
                _statement.bindLong(_argIndex, sortBy.toLong())
                _argIndex = 3
                _statement.bindLong(_argIndex, sortBy.toLong())
                _argIndex = 4
                _statement.bindLong(_argIndex, sortBy.toLong())
                _argIndex = 5
                _statement.bindLong(_argIndex, sortBy.toLong())
                _argIndex = 6
                _statement.bindLong(_argIndex, sortBy.toLong())
                _argIndex = 7
                _statement.bindLong(_argIndex, sortBy.toLong())
                _argIndex = 8
                _statement.bindLong(_argIndex, sortBy.toLong())
                dao.__db.assertNotSuspendingTransaction()
                val _result = DbUtils.query(dao.__db, _statement)
                try {
                    val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                    val _cursorIndexOfTitle = f_2.E0(_result, "title")
                    val _cursorIndexOfAlbumId =
                        f_2.E0(_result, "albumId")
                    val _cursorIndexOfArtistId =
                        f_2.E0(_result, "artistId")
                    val _cursorIndexOfFolderId =
                        f_2.E0(_result, "folderId")
                    val _cursorIndexOfPath = f_2.E0(_result, "path")
                    val _cursorIndexOfContentUri =
                        f_2.E0(_result, "contentUri")
                    val _cursorIndexOfDuration =
                        f_2.E0(_result, "duration")
                    val _cursorIndexOfYear = f_2.E0(_result, "year")
                    val _cursorIndexOfDateModified =
                        f_2.E0(_result, "dateModified")
                    val _cursorIndexOfSize = f_2.E0(_result, "size")
                    val _cursorIndexOfThumbnail =
                        f_2.E0(_result, "thumbnailPath")
                    val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
                    val _cursorIndexOfAlbum = f_2.E0(_result, "album")
                    val _cursorIndexOfArtist = f_2.E0(_result, "artist")
                    val _cursorIndexOfGenre = f_2.E0(_result, "genre")
                    // Only songs that have a playlist_and_songs row for this playlist and sit in a
                    // visible folder reach this loop.
                    val _result_ = ArrayList<Media>(_result.getCount())
                    while (_result.moveToNext()) {
                        val _item: Media
                        val _tmpMediaId: Long
                        _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                        val _tmpTitle: String?
                        _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                            null
                        } else _result.getString(_cursorIndexOfTitle)
                        val _tmpAlbumId: Long?
                        _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                            null } else _result.getLong(_cursorIndexOfAlbumId)

                        val _tmpArtistId: Long?
                        _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                            null } else _result.getLong(_cursorIndexOfArtistId)

                        val _tmpFolderId: Long?
                        _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                            null } else _result.getLong(_cursorIndexOfFolderId)

                        val _tmpPath: String?
                        _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                            null
                        } else _result.getString(_cursorIndexOfPath)
                        val _tmpContentUri: Uri?
                        val _tmp: String?
                        _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                            null
                        } else _result.getString(_cursorIndexOfContentUri)
                        _tmpContentUri = UriConverter.fromString(_tmp)
                        val _tmpDuration: Long?
                        _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                            null
                        } else _result.getLong(_cursorIndexOfDuration)
                        val _tmpYear: Long?
                        _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                            null
                        } else _result.getLong(_cursorIndexOfYear)
                        val _tmpDateModified: Long?
                        _tmpDateModified =
                            if (_result.isNull(_cursorIndexOfDateModified)) {
                                null
                            } else _result.getLong(_cursorIndexOfDateModified)
                        val _tmpSize: Long?
                        _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                            null } else _result.getLong(_cursorIndexOfSize)

                        val _tmpThumbnailPath: String?
                        _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                            null
                        } else _result.getString(_cursorIndexOfThumbnail)
                        val _tmpGenreId: Long?
                        _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                            null
                        } else _result.getLong(_cursorIndexOfGenreId)
                        val _tmpAlbum: String?
                        _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                            null
                        } else _result.getString(_cursorIndexOfAlbum)
                        val _tmpArtist: String?
                        _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                            null
                        } else _result.getString(_cursorIndexOfArtist)
                        val _tmpGenre: String?
                        _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                            null
                        } else _result.getString(_cursorIndexOfGenre)
                        // The ninth argument, the folder name, is passed as null here, unlike the
                        // other song lists. A NULL title still throws.
                        _item = Media(
                            _tmpMediaId,
                            _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                            _tmpArtistId, _tmpArtist,
                            _tmpPath, _tmpFolderId, null,
                            _tmpContentUri, _tmpDuration, _tmpYear,
                            _tmpDateModified, _tmpSize,
                            _tmpThumbnailPath, null, null, _tmpGenreId, _tmpGenre
                        )
                        _result_.add(_item)
                    }
                    // This is the value of the if expression that the outer return yields, which
                    // is why there is no return keyword here.
                    _result_
                } finally {
                    _result.close()
                    _statement.release()
                }
            }else {
                // The descending order for ordinary playlists is left to the DAO. This path and
                // the inline ascending query therefore do not share one SQL text.
                val sortBy = getSongsSortType()
                val dao = dao as PlaylistSongDao
                dao.getSortedPlaylistSongs(sortBy, playlistId)
            }
        }
    }

    /**
     * Returns the visible songs of one album, sorted like getSongs. albumId arrives as a String
     * and is bound as text; a null albumId is bound as NULL, which "=" never matches, so the list
     * is empty.
     */
    fun getSongsByAlbum(albumId: String?): ArrayList<Media> {
        val sortOrder = getSongsSortOrder()
        val dao = dao as PlaylistSongDao
        if(sortOrder == 0) {
            val sortBy = getSongsSortType()
            // Slot 1 is the album id and slots 2 to 8 the sort type. For album "12" and sort type
            // 0, the songs of that album come back by title ascending.
            val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE s.albumId = ? AND folder.isHidden = 0 ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN artist WHEN ? = 2 THEN album WHEN ? = 3 THEN year WHEN ? = 4 THEN dateModified WHEN ? = 5 THEN duration WHEN ? = 6 THEN size END COLLATE NOCASE ASC"
            val _statement = SqlQuery.acquire(8, _sql)
            var _argIndex = 1
            // bindNull is used because bindString does not take a null; both paths fill slot 1, so
            // the later slots keep their numbering.
            if (albumId == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, albumId)
            }
            _argIndex = 2
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 4
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 5
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 6
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 7
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 8
            _statement.bindLong(_argIndex, sortBy.toLong())
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfAlbumId =
                    f_2.E0(_result, "albumId")
                val _cursorIndexOfArtistId =
                    f_2.E0(_result, "artistId")
                val _cursorIndexOfFolderId =
                    f_2.E0(_result, "folderId")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfYear = f_2.E0(_result, "year")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfThumbnail =
                    f_2.E0(_result, "thumbnailPath")
                val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
                val _cursorIndexOfAlbum = f_2.E0(_result, "album")
                val _cursorIndexOfArtist = f_2.E0(_result, "artist")
                val _cursorIndexOfGenre = f_2.E0(_result, "genre")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                // Each matching row becomes one Media with the full set of joined names.
                val _result_ = ArrayList<Media>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item: Media
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpAlbumId: Long?
                    _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                        null
                    } else _result.getLong(_cursorIndexOfAlbumId)
                    val _tmpArtistId: Long?
                    _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                        null
                    } else _result.getLong(_cursorIndexOfArtistId)
                    val _tmpFolderId: Long?
                    _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                        null
                    } else _result.getLong(_cursorIndexOfFolderId)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpDuration: Long?
                    _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                        null
                    } else _result.getLong(_cursorIndexOfDuration)
                    val _tmpYear: Long?
                    _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                        null
                    } else _result.getLong(_cursorIndexOfYear)
                    val _tmpDateModified: Long?
                    _tmpDateModified =
                        if (_result.isNull(_cursorIndexOfDateModified)) {
                            null
                        } else _result.getLong(_cursorIndexOfDateModified)
                    val _tmpSize: Long?
                    _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                        null } else _result.getLong(_cursorIndexOfSize)

                    val _tmpThumbnailPath: String?
                    _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                        null
                    } else _result.getString(_cursorIndexOfThumbnail)
                    val _tmpGenreId: Long?
                    _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                        null
                    } else _result.getLong(_cursorIndexOfGenreId)
                    val _tmpAlbum: String?
                    _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                        null
                    } else _result.getString(_cursorIndexOfAlbum)
                    val _tmpArtist: String?
                    _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                        null
                    } else _result.getString(_cursorIndexOfArtist)
                    val _tmpGenre: String?
                    _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                        null
                    } else _result.getString(_cursorIndexOfGenre)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    // The same mapping as getSongs, so an album containing a song with a NULL
                    // title fails as a whole.
                    _item = Media(
                        _tmpMediaId,
                        _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                        _tmpArtistId, _tmpArtist,
                        _tmpPath, _tmpFolderId, _tmpFolder,
                        _tmpContentUri, _tmpDuration, _tmpYear,
                        _tmpDateModified, _tmpSize,
                        _tmpThumbnailPath, null, null, _tmpGenreId, _tmpGenre
                    )
                    _result_.add(_item)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }else {
            // Descending branch for the album list, taken for every stored order other than 0. The
            // binding matches the ascending branch slot for slot.
            val sortBy = getSongsSortType()
            // For the default sort type 4, slot 1 holds the album id, slots 2 to 8 hold 4, and the
            // album's songs come back with the largest dateModified first.
            val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE s.albumId = ? AND folder.isHidden = 0 ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN artist WHEN ? = 2 THEN album WHEN ? = 3 THEN year WHEN ? = 4 THEN dateModified WHEN ? = 5 THEN duration WHEN ? = 6 THEN size END COLLATE NOCASE DESC"
            val _statement = SqlQuery.acquire(8, _sql)
            var _argIndex = 1
            if (albumId == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, albumId)
            }
            _argIndex = 2
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 4
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 5
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 6
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 7
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 8
            _statement.bindLong(_argIndex, sortBy.toLong())
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfAlbumId =
                    f_2.E0(_result, "albumId")
                val _cursorIndexOfArtistId =
                    f_2.E0(_result, "artistId")
                val _cursorIndexOfFolderId =
                    f_2.E0(_result, "folderId")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfYear = f_2.E0(_result, "year")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfThumbnail =
                    f_2.E0(_result, "thumbnailPath")
                val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
                val _cursorIndexOfAlbum = f_2.E0(_result, "album")
                val _cursorIndexOfArtist = f_2.E0(_result, "artist")
                val _cursorIndexOfGenre = f_2.E0(_result, "genre")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                val _result_ = ArrayList<Media>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item: Media
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpAlbumId: Long?
                    _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                        null
                    } else _result.getLong(_cursorIndexOfAlbumId)
                    val _tmpArtistId: Long?
                    _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                        null
                    } else _result.getLong(_cursorIndexOfArtistId)
                    val _tmpFolderId: Long?
                    _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                        null
                    } else _result.getLong(_cursorIndexOfFolderId)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpDuration: Long?
                    _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                        null
                    } else _result.getLong(_cursorIndexOfDuration)
                    val _tmpYear: Long?
                    _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                        null
                    } else _result.getLong(_cursorIndexOfYear)
                    val _tmpDateModified: Long?
                    _tmpDateModified =
                        if (_result.isNull(_cursorIndexOfDateModified)) {
                            null
                        } else _result.getLong(_cursorIndexOfDateModified)
                    val _tmpSize: Long?
                    _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                        null } else _result.getLong(_cursorIndexOfSize)

                    val _tmpThumbnailPath: String?
                    _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                        null
                    } else _result.getString(_cursorIndexOfThumbnail)
                    val _tmpGenreId: Long?
                    _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                        null
                    } else _result.getLong(_cursorIndexOfGenreId)
                    val _tmpAlbum: String?
                    _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                        null
                    } else _result.getString(_cursorIndexOfAlbum)
                    val _tmpArtist: String?
                    _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                        null
                    } else _result.getString(_cursorIndexOfArtist)
                    val _tmpGenre: String?
                    _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                        null
                    } else _result.getString(_cursorIndexOfGenre)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    // Same Media layout as the ascending branch. Only the SQL direction differs.
                    _item = Media(
                        _tmpMediaId,
                        _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                        _tmpArtistId, _tmpArtist,
                        _tmpPath, _tmpFolderId, _tmpFolder,
                        _tmpContentUri, _tmpDuration, _tmpYear,
                        _tmpDateModified, _tmpSize,
                        _tmpThumbnailPath, null, null, _tmpGenreId, _tmpGenre
                    )
                    _result_.add(_item)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }
    }

    /**
     * Returns the visible songs of one artist, sorted like getSongs. A null artistId is bound as
     * NULL and gives an empty list.
     */
    fun getSongsByArtist(artistId: String?): ArrayList<Media> {
        val sortOrder = getSongsSortOrder()
        val dao = dao as PlaylistSongDao
        if(sortOrder == 0) {
            val sortBy = getSongsSortType()
            // Slot 1 is the artist id and slots 2 to 8 the sort type. For sort type 1, the CASE
            // picks artist, which is the same for every row here, so no other column decides the
            // order among them.
            val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE s.artistId = ? AND folder.isHidden = 0 ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN artist WHEN ? = 2 THEN album WHEN ? = 3 THEN year WHEN ? = 4 THEN dateModified WHEN ? = 5 THEN duration WHEN ? = 6 THEN size END COLLATE NOCASE ASC"
            val _statement = SqlQuery.acquire(8, _sql)
            var _argIndex = 1
            // Either branch fills slot 1, so the sort slots always start at 2.
            if (artistId == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, artistId)
            }
            _argIndex = 2
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 4
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 5
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 6
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 7
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 8
            _statement.bindLong(_argIndex, sortBy.toLong())
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfAlbumId =
                    f_2.E0(_result, "albumId")
                val _cursorIndexOfArtistId =
                    f_2.E0(_result, "artistId")
                val _cursorIndexOfFolderId =
                    f_2.E0(_result, "folderId")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfYear = f_2.E0(_result, "year")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfThumbnail =
                    f_2.E0(_result, "thumbnailPath")
                val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
                val _cursorIndexOfAlbum = f_2.E0(_result, "album")
                val _cursorIndexOfArtist = f_2.E0(_result, "artist")
                val _cursorIndexOfGenre = f_2.E0(_result, "genre")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                val _result_ = ArrayList<Media>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item: Media
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpAlbumId: Long?
                    _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                        null
                    } else _result.getLong(_cursorIndexOfAlbumId)
                    val _tmpArtistId: Long?
                    _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                        null
                    } else _result.getLong(_cursorIndexOfArtistId)
                    val _tmpFolderId: Long?
                    _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                        null
                    } else _result.getLong(_cursorIndexOfFolderId)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpDuration: Long?
                    _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                        null
                    } else _result.getLong(_cursorIndexOfDuration)
                    val _tmpYear: Long?
                    _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                        null
                    } else _result.getLong(_cursorIndexOfYear)
                    val _tmpDateModified: Long?
                    _tmpDateModified =
                        if (_result.isNull(_cursorIndexOfDateModified)) {
                            null
                        } else _result.getLong(_cursorIndexOfDateModified)
                    val _tmpSize: Long?
                    _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                        null } else _result.getLong(_cursorIndexOfSize)

                    val _tmpThumbnailPath: String?
                    _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                        null
                    } else _result.getString(_cursorIndexOfThumbnail)
                    val _tmpGenreId: Long?
                    _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                        null
                    } else _result.getLong(_cursorIndexOfGenreId)
                    val _tmpAlbum: String?
                    _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                        null
                    } else _result.getString(_cursorIndexOfAlbum)
                    val _tmpArtist: String?
                    _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                        null
                    } else _result.getString(_cursorIndexOfArtist)
                    val _tmpGenre: String?
                    _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                        null
                    } else _result.getString(_cursorIndexOfGenre)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    // Full song Media. A NULL title throws, as in the other song lists.
                    _item = Media(
                        _tmpMediaId,
                        _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                        _tmpArtistId, _tmpArtist,
                        _tmpPath, _tmpFolderId, _tmpFolder,
                        _tmpContentUri, _tmpDuration, _tmpYear,
                        _tmpDateModified, _tmpSize,
                        _tmpThumbnailPath, null, null, _tmpGenreId, _tmpGenre
                    )
                    _result_.add(_item)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }else {
            // Descending variant for the artist list. Apart from DESC in the SQL, it matches the
            // branch above line for line.
            val sortBy = getSongsSortType()
            // For sort type 5, slot 1 holds the artist id, slots 2 to 8 hold 5, and the longest
            // song comes first.
            val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE s.artistId = ? AND folder.isHidden = 0 ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN artist WHEN ? = 2 THEN album WHEN ? = 3 THEN year WHEN ? = 4 THEN dateModified WHEN ? = 5 THEN duration WHEN ? = 6 THEN size END COLLATE NOCASE DESC"
            val _statement = SqlQuery.acquire(8, _sql)
            var _argIndex = 1
            if (artistId == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, artistId)
            }
            _argIndex = 2
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 4
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 5
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 6
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 7
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 8
            _statement.bindLong(_argIndex, sortBy.toLong())
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfAlbumId =
                    f_2.E0(_result, "albumId")
                val _cursorIndexOfArtistId =
                    f_2.E0(_result, "artistId")
                val _cursorIndexOfFolderId =
                    f_2.E0(_result, "folderId")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfYear = f_2.E0(_result, "year")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfThumbnail =
                    f_2.E0(_result, "thumbnailPath")
                val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
                val _cursorIndexOfAlbum = f_2.E0(_result, "album")
                val _cursorIndexOfArtist = f_2.E0(_result, "artist")
                val _cursorIndexOfGenre = f_2.E0(_result, "genre")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                val _result_ = ArrayList<Media>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item: Media
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpAlbumId: Long?
                    _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                        null
                    } else _result.getLong(_cursorIndexOfAlbumId)
                    val _tmpArtistId: Long?
                    _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                        null
                    } else _result.getLong(_cursorIndexOfArtistId)
                    val _tmpFolderId: Long?
                    _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                        null
                    } else _result.getLong(_cursorIndexOfFolderId)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpDuration: Long?
                    _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                        null
                    } else _result.getLong(_cursorIndexOfDuration)
                    val _tmpYear: Long?
                    _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                        null
                    } else _result.getLong(_cursorIndexOfYear)
                    val _tmpDateModified: Long?
                    _tmpDateModified =
                        if (_result.isNull(_cursorIndexOfDateModified)) {
                            null
                        } else _result.getLong(_cursorIndexOfDateModified)
                    val _tmpSize: Long?
                    _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                        null } else _result.getLong(_cursorIndexOfSize)

                    val _tmpThumbnailPath: String?
                    _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                        null
                    } else _result.getString(_cursorIndexOfThumbnail)
                    val _tmpGenreId: Long?
                    _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                        null
                    } else _result.getLong(_cursorIndexOfGenreId)
                    val _tmpAlbum: String?
                    _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                        null
                    } else _result.getString(_cursorIndexOfAlbum)
                    val _tmpArtist: String?
                    _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                        null
                    } else _result.getString(_cursorIndexOfArtist)
                    val _tmpGenre: String?
                    _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                        null
                    } else _result.getString(_cursorIndexOfGenre)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    // Same mapping as the ascending artist branch.
                    _item = Media(
                        _tmpMediaId,
                        _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                        _tmpArtistId, _tmpArtist,
                        _tmpPath, _tmpFolderId, _tmpFolder,
                        _tmpContentUri, _tmpDuration, _tmpYear,
                        _tmpDateModified, _tmpSize,
                        _tmpThumbnailPath, null, null, _tmpGenreId, _tmpGenre
                    )
                    _result_.add(_item)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }
    }

    /**
     * Returns the visible songs of one genre, sorted like getSongs. The genre id is bound as text;
     * null is bound as NULL and gives an empty list.
     */
    fun getSongsByGenre(genreId: String?): ArrayList<Media> {
        val sortOrder = getSongsSortOrder()
        val dao = dao as PlaylistSongDao
        if(sortOrder == 0) {
            val sortBy = getSongsSortType()
            // Slot 1 is the genre id and slots 2 to 8 the sort type. For sort type 6, the songs of
            // that genre come back smallest size first.
            val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE s.genreId = ? AND folder.isHidden = 0 ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN artist WHEN ? = 2 THEN album WHEN ? = 3 THEN year WHEN ? = 4 THEN dateModified WHEN ? = 5 THEN duration WHEN ? = 6 THEN size END COLLATE NOCASE ASC"
            val _statement = SqlQuery.acquire(8, _sql)
            var _argIndex = 1
            // NULL and text are the only two ways slot 1 is filled. The seven sort slots follow
            // regardless of which branch ran.
            if (genreId == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, genreId)
            }
            _argIndex = 2
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 4
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 5
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 6
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 7
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 8
            _statement.bindLong(_argIndex, sortBy.toLong())
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfAlbumId =
                    f_2.E0(_result, "albumId")
                val _cursorIndexOfArtistId =
                    f_2.E0(_result, "artistId")
                val _cursorIndexOfFolderId =
                    f_2.E0(_result, "folderId")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfYear = f_2.E0(_result, "year")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfThumbnail =
                    f_2.E0(_result, "thumbnailPath")
                val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
                val _cursorIndexOfAlbum = f_2.E0(_result, "album")
                val _cursorIndexOfArtist = f_2.E0(_result, "artist")
                val _cursorIndexOfGenre = f_2.E0(_result, "genre")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                val _result_ = ArrayList<Media>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item: Media
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpAlbumId: Long?
                    _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                        null
                    } else _result.getLong(_cursorIndexOfAlbumId)
                    val _tmpArtistId: Long?
                    _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                        null
                    } else _result.getLong(_cursorIndexOfArtistId)
                    val _tmpFolderId: Long?
                    _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                        null
                    } else _result.getLong(_cursorIndexOfFolderId)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpDuration: Long?
                    _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                        null
                    } else _result.getLong(_cursorIndexOfDuration)
                    val _tmpYear: Long?
                    _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                        null
                    } else _result.getLong(_cursorIndexOfYear)
                    val _tmpDateModified: Long?
                    _tmpDateModified =
                        if (_result.isNull(_cursorIndexOfDateModified)) {
                            null
                        } else _result.getLong(_cursorIndexOfDateModified)
                    val _tmpSize: Long?
                    _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                        null } else _result.getLong(_cursorIndexOfSize)

                    val _tmpThumbnailPath: String?
                    _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                        null
                    } else _result.getString(_cursorIndexOfThumbnail)
                    val _tmpGenreId: Long?
                    _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                        null
                    } else _result.getLong(_cursorIndexOfGenreId)
                    val _tmpAlbum: String?
                    _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                        null
                    } else _result.getString(_cursorIndexOfAlbum)
                    val _tmpArtist: String?
                    _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                        null
                    } else _result.getString(_cursorIndexOfArtist)
                    val _tmpGenre: String?
                    _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                        null
                    } else _result.getString(_cursorIndexOfGenre)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    // Full song Media, including the genre name that the filter already fixed.
                    _item = Media(
                        _tmpMediaId,
                        _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                        _tmpArtistId, _tmpArtist,
                        _tmpPath, _tmpFolderId, _tmpFolder,
                        _tmpContentUri, _tmpDuration, _tmpYear,
                        _tmpDateModified, _tmpSize,
                        _tmpThumbnailPath, null, null, _tmpGenreId, _tmpGenre
                    )
                    _result_.add(_item)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }else {
            // Descending genre list. For sort type 4, the songs come back largest dateModified
            // first.
            val sortBy = getSongsSortType()
            // The binding below matches the ascending branch: slot 1 is the genre id, then seven
            // copies of the sort type.
            val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE s.genreId = ? AND folder.isHidden = 0 ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN artist WHEN ? = 2 THEN album WHEN ? = 3 THEN year WHEN ? = 4 THEN dateModified WHEN ? = 5 THEN duration WHEN ? = 6 THEN size END COLLATE NOCASE DESC"
            val _statement = SqlQuery.acquire(8, _sql)
            var _argIndex = 1
            if (genreId == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, genreId)
            }
            _argIndex = 2
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 4
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 5
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 6
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 7
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 8
            _statement.bindLong(_argIndex, sortBy.toLong())
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfAlbumId =
                    f_2.E0(_result, "albumId")
                val _cursorIndexOfArtistId =
                    f_2.E0(_result, "artistId")
                val _cursorIndexOfFolderId =
                    f_2.E0(_result, "folderId")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfYear = f_2.E0(_result, "year")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfThumbnail =
                    f_2.E0(_result, "thumbnailPath")
                val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
                val _cursorIndexOfAlbum = f_2.E0(_result, "album")
                val _cursorIndexOfArtist = f_2.E0(_result, "artist")
                val _cursorIndexOfGenre = f_2.E0(_result, "genre")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                val _result_ = ArrayList<Media>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item: Media
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpAlbumId: Long?
                    _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                        null
                    } else _result.getLong(_cursorIndexOfAlbumId)
                    val _tmpArtistId: Long?
                    _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                        null
                    } else _result.getLong(_cursorIndexOfArtistId)
                    val _tmpFolderId: Long?
                    _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                        null
                    } else _result.getLong(_cursorIndexOfFolderId)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpDuration: Long?
                    _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                        null
                    } else _result.getLong(_cursorIndexOfDuration)
                    val _tmpYear: Long?
                    _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                        null
                    } else _result.getLong(_cursorIndexOfYear)
                    val _tmpDateModified: Long?
                    _tmpDateModified =
                        if (_result.isNull(_cursorIndexOfDateModified)) {
                            null
                        } else _result.getLong(_cursorIndexOfDateModified)
                    val _tmpSize: Long?
                    _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                        null } else _result.getLong(_cursorIndexOfSize)

                    val _tmpThumbnailPath: String?
                    _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                        null
                    } else _result.getString(_cursorIndexOfThumbnail)
                    val _tmpGenreId: Long?
                    _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                        null
                    } else _result.getLong(_cursorIndexOfGenreId)
                    val _tmpAlbum: String?
                    _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                        null
                    } else _result.getString(_cursorIndexOfAlbum)
                    val _tmpArtist: String?
                    _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                        null
                    } else _result.getString(_cursorIndexOfArtist)
                    val _tmpGenre: String?
                    _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                        null
                    } else _result.getString(_cursorIndexOfGenre)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    // Same Media layout as the ascending genre branch.
                    _item = Media(
                        _tmpMediaId,
                        _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                        _tmpArtistId, _tmpArtist,
                        _tmpPath, _tmpFolderId, _tmpFolder,
                        _tmpContentUri, _tmpDuration, _tmpYear,
                        _tmpDateModified, _tmpSize,
                        _tmpThumbnailPath, null, null, _tmpGenreId, _tmpGenre
                    )
                    _result_.add(_item)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }
    }

    /**
     * Returns the visible songs that match the given folder string, sorted like getSongs. A null
     * folder is bound as NULL.
     */
    fun getSongsByFolder(folder: String?): ArrayList<Media> {
        val sortOrder = getSongsSortOrder()
        val dao = dao as PlaylistSongDao
        if(sortOrder == 0) {
            val sortBy = getSongsSortType()
            // Slot 1 is the folder string and slots 2 to 8 the sort type. For folder "Music" and
            // sort type 0, slot 1 holds "Music" and the rest hold 0, so titles come back
            // ascending.
            val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE folder = ? AND folder.isHidden = 0 ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN artist WHEN ? = 2 THEN album WHEN ? = 3 THEN year WHEN ? = 4 THEN dateModified WHEN ? = 5 THEN duration WHEN ? = 6 THEN size END COLLATE NOCASE ASC"
            val _statement = SqlQuery.acquire(8, _sql)
            var _argIndex = 1
            if (folder == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, folder)
            }
            _argIndex = 2
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 4
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 5
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 6
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 7
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 8
            _statement.bindLong(_argIndex, sortBy.toLong())
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfAlbumId =
                    f_2.E0(_result, "albumId")
                val _cursorIndexOfArtistId =
                    f_2.E0(_result, "artistId")
                val _cursorIndexOfFolderId =
                    f_2.E0(_result, "folderId")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfYear = f_2.E0(_result, "year")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfThumbnail =
                    f_2.E0(_result, "thumbnailPath")
                val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
                val _cursorIndexOfAlbum = f_2.E0(_result, "album")
                val _cursorIndexOfArtist = f_2.E0(_result, "artist")
                val _cursorIndexOfGenre = f_2.E0(_result, "genre")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                val _result_ = ArrayList<Media>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item: Media
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpAlbumId: Long?
                    _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                        null
                    } else _result.getLong(_cursorIndexOfAlbumId)
                    val _tmpArtistId: Long?
                    _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                        null
                    } else _result.getLong(_cursorIndexOfArtistId)
                    val _tmpFolderId: Long?
                    _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                        null
                    } else _result.getLong(_cursorIndexOfFolderId)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpDuration: Long?
                    _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                        null
                    } else _result.getLong(_cursorIndexOfDuration)
                    val _tmpYear: Long?
                    _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                        null
                    } else _result.getLong(_cursorIndexOfYear)
                    val _tmpDateModified: Long?
                    _tmpDateModified =
                        if (_result.isNull(_cursorIndexOfDateModified)) {
                            null
                        } else _result.getLong(_cursorIndexOfDateModified)
                    val _tmpSize: Long?
                    _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                        null } else _result.getLong(_cursorIndexOfSize)

                    val _tmpThumbnailPath: String?
                    _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                        null
                    } else _result.getString(_cursorIndexOfThumbnail)
                    val _tmpGenreId: Long?
                    _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                        null
                    } else _result.getLong(_cursorIndexOfGenreId)
                    val _tmpAlbum: String?
                    _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                        null
                    } else _result.getString(_cursorIndexOfAlbum)
                    val _tmpArtist: String?
                    _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                        null
                    } else _result.getString(_cursorIndexOfArtist)
                    val _tmpGenre: String?
                    _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                        null
                    } else _result.getString(_cursorIndexOfGenre)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    // Full song Media. A NULL title throws, as elsewhere.
                    _item = Media(
                        _tmpMediaId,
                        _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                        _tmpArtistId, _tmpArtist,
                        _tmpPath, _tmpFolderId, _tmpFolder,
                        _tmpContentUri, _tmpDuration, _tmpYear,
                        _tmpDateModified, _tmpSize,
                        _tmpThumbnailPath, null, null, _tmpGenreId, _tmpGenre
                    )
                    _result_.add(_item)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }else {
            // Descending folder list. For sort type 3, the newest year comes first.
            val sortBy = getSongsSortType()
            // Same text as the ascending query except for the final DESC, with slot 1 the folder
            // string and slots 2 to 8 the sort type.
            val _sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId WHERE folder = ? AND folder.isHidden = 0 ORDER BY CASE WHEN ? = 0 THEN title WHEN ? = 1 THEN artist WHEN ? = 2 THEN album WHEN ? = 3 THEN year WHEN ? = 4 THEN dateModified WHEN ? = 5 THEN duration WHEN ? = 6 THEN size END COLLATE NOCASE DESC"
            val _statement = SqlQuery.acquire(8, _sql)
            var _argIndex = 1
            if (folder == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, folder)
            }
            _argIndex = 2
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 4
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 5
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 6
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 7
            _statement.bindLong(_argIndex, sortBy.toLong())
            _argIndex = 8
            _statement.bindLong(_argIndex, sortBy.toLong())
            dao.__db.assertNotSuspendingTransaction()
            val _result = DbUtils.query(dao.__db, _statement)
            try {
                val _cursorIndexOfMediaId = f_2.E0(_result, "mediaId")
                val _cursorIndexOfTitle = f_2.E0(_result, "title")
                val _cursorIndexOfAlbumId =
                    f_2.E0(_result, "albumId")
                val _cursorIndexOfArtistId =
                    f_2.E0(_result, "artistId")
                val _cursorIndexOfFolderId =
                    f_2.E0(_result, "folderId")
                val _cursorIndexOfPath = f_2.E0(_result, "path")
                val _cursorIndexOfContentUri =
                    f_2.E0(_result, "contentUri")
                val _cursorIndexOfDuration =
                    f_2.E0(_result, "duration")
                val _cursorIndexOfYear = f_2.E0(_result, "year")
                val _cursorIndexOfDateModified =
                    f_2.E0(_result, "dateModified")
                val _cursorIndexOfSize = f_2.E0(_result, "size")
                val _cursorIndexOfThumbnail =
                    f_2.E0(_result, "thumbnailPath")
                val _cursorIndexOfGenreId = f_2.E0(_result, "genreId")
                val _cursorIndexOfAlbum = f_2.E0(_result, "album")
                val _cursorIndexOfArtist = f_2.E0(_result, "artist")
                val _cursorIndexOfGenre = f_2.E0(_result, "genre")
                val _cursorIndexOfFolder = f_2.E0(_result, "folder")
                val _result_ = ArrayList<Media>(_result.getCount())
                while (_result.moveToNext()) {
                    val _item: Media
                    val _tmpMediaId: Long
                    _tmpMediaId = _result.getLong(_cursorIndexOfMediaId)
                    val _tmpTitle: String?
                    _tmpTitle = if (_result.isNull(_cursorIndexOfTitle)) {
                        null
                    } else _result.getString(_cursorIndexOfTitle)
                    val _tmpAlbumId: Long?
                    _tmpAlbumId = if (_result.isNull(_cursorIndexOfAlbumId)) {
                        null
                    } else _result.getLong(_cursorIndexOfAlbumId)
                    val _tmpArtistId: Long?
                    _tmpArtistId = if (_result.isNull(_cursorIndexOfArtistId)) {
                        null
                    } else _result.getLong(_cursorIndexOfArtistId)
                    val _tmpFolderId: Long?
                    _tmpFolderId = if (_result.isNull(_cursorIndexOfFolderId)) {
                        null
                    } else _result.getLong(_cursorIndexOfFolderId)
                    val _tmpPath: String?
                    _tmpPath = if (_result.isNull(_cursorIndexOfPath)) {
                        null
                    } else _result.getString(_cursorIndexOfPath)
                    val _tmpContentUri: Uri?
                    val _tmp: String?
                    _tmp = if (_result.isNull(_cursorIndexOfContentUri)) {
                        null
                    } else _result.getString(_cursorIndexOfContentUri)
                    _tmpContentUri = UriConverter.fromString(_tmp)
                    val _tmpDuration: Long?
                    _tmpDuration = if (_result.isNull(_cursorIndexOfDuration)) {
                        null
                    } else _result.getLong(_cursorIndexOfDuration)
                    val _tmpYear: Long?
                    _tmpYear = if (_result.isNull(_cursorIndexOfYear)) {
                        null
                    } else _result.getLong(_cursorIndexOfYear)
                    val _tmpDateModified: Long?
                    _tmpDateModified =
                        if (_result.isNull(_cursorIndexOfDateModified)) {
                            null
                        } else _result.getLong(_cursorIndexOfDateModified)
                    val _tmpSize: Long?
                    _tmpSize = if (_result.isNull(_cursorIndexOfSize)) {
                        null } else _result.getLong(_cursorIndexOfSize)

                    val _tmpThumbnailPath: String?
                    _tmpThumbnailPath = if (_result.isNull(_cursorIndexOfThumbnail)) {
                        null
                    } else _result.getString(_cursorIndexOfThumbnail)
                    val _tmpGenreId: Long?
                    _tmpGenreId = if (_result.isNull(_cursorIndexOfGenreId)) {
                        null
                    } else _result.getLong(_cursorIndexOfGenreId)
                    val _tmpAlbum: String?
                    _tmpAlbum = if (_result.isNull(_cursorIndexOfAlbum)) {
                        null
                    } else _result.getString(_cursorIndexOfAlbum)
                    val _tmpArtist: String?
                    _tmpArtist = if (_result.isNull(_cursorIndexOfArtist)) {
                        null
                    } else _result.getString(_cursorIndexOfArtist)
                    val _tmpGenre: String?
                    _tmpGenre = if (_result.isNull(_cursorIndexOfGenre)) {
                        null
                    } else _result.getString(_cursorIndexOfGenre)
                    val _tmpFolder: String?
                    _tmpFolder = if (_result.isNull(_cursorIndexOfFolder)) {
                        null
                    } else _result.getString(_cursorIndexOfFolder)
                    // Same mapping as the ascending folder branch.
                    _item = Media(
                        _tmpMediaId,
                        _tmpTitle!!, _tmpAlbumId, _tmpAlbum,
                        _tmpArtistId, _tmpArtist,
                        _tmpPath, _tmpFolderId, _tmpFolder,
                        _tmpContentUri, _tmpDuration, _tmpYear,
                        _tmpDateModified, _tmpSize,
                        _tmpThumbnailPath, null, null, _tmpGenreId, _tmpGenre
                    )
                    _result_.add(_item)
                }
                return _result_
            } finally {
                _result.close()
                _statement.release()
            }
        }
    }

    /**
     * Returns 1 when nothing is stored. Every song list treats 0 as ascending and any other value
     * as descending, so a fresh install lists songs in descending order.
     */
    fun getSongsSortOrder(): Int {
        return tinyDB.getInt("songsSortOrder", 1)
    }

    fun getSongsSortType(): Int {
        // Returns 4 when nothing is stored, which the song CASE maps to dateModified. Together
        // with the default order, songs start out largest dateModified first.
        return tinyDB.getInt("songsSortType", 4)
    }

    fun getVideosSortOrder(): Int {
        // Returns 1 when nothing is stored, so video lists start out descending.
        return tinyDB.getInt("videosSortOrder", 1)
    }

    fun getVideosSortType(): Int {
        // Returns 1 when nothing is stored, which the video CASE maps to dateModified. Videos
        // therefore start out most recently modified first.
        return tinyDB.getInt("videosSortType", 1)
    }

    // Callers read the preference store and the DAO under these names too.
    val tinyDb: PreferenceStore get() = tinyDB

    /**
     * Returns the same provider object as dao, without the PlaylistSongDao cast. folderDao below
     * does the same.
     */
    val songDao: DataStoreProvider get() = dao

    val folderDao: DataStoreProvider get() = dao

    /**
     * Calls the provider directly, without the cast, so it works with any DataStoreProvider that
     * supplies countPlaylistSongs. getHistorySize forwards here with playlist 3.
     */
    fun countPlaylistSongs(playlistId: Long): Int = dao.countPlaylistSongs(playlistId)

    fun insertPlaylistSong(playlistId: Long, mediaId: Long) {
        // Inserts one (playlistId, mediaId) pair. No transaction is opened here, so the DAO's
        // insertSong decides how the write is wrapped.
        dao.insertSong(PlaylistSongCrossRef(playlistId, mediaId))
    }

    fun insertPlaylistSongs(playlistId: Long, mediaIds: List<Long>) {
        // Maps each id to one pair and inserts the whole list inside runInTransaction, so an
        // exception rolls back every pair. For playlist 7 and ids [1, 2], the pairs (7, 1) and (7,
        // 2) are inserted together. An empty list inserts nothing.
        val dao = dao as PlaylistSongDao
        dao.__db.runInTransaction {
            dao.insertSongStatement.insert(mediaIds.map { PlaylistSongCrossRef(playlistId, it) })
        }
    }

    fun removeFromPlaylist(playlistId: Long, mediaId: Long) {
        // Builds the same pair type insertPlaylistSong uses and passes it to the provider's
        // deleteSong without the cast.
        dao.deleteSong(PlaylistSongCrossRef(playlistId, mediaId))
    }

    // Removes every song from the playlist; the playlist itself stays
    fun clearPlaylist(playlistId: Long) {
        // The playlist id is bound into mediaStatementV through runWithId, which gives the
        // statement its own transaction.
        runWithId((dao as PlaylistSongDao).mediaStatementV, playlistId)
    }

    // Removes the playlist and its songs
    fun deletePlaylist(playlistId: Long) {
        // The songs are cleared first, in their own transaction. The playlist row is handled in a
        // second transaction, so if that second step throws, the playlist stays but its songs are
        // already gone.
        clearPlaylist(playlistId)
        val dao = dao as PlaylistSongDao
        // Only the playlist id is taken from the caller; the Playlist passed to albumAdapterM is
        // built from that id alone.
        dao.__db.runInTransaction { dao.albumAdapterM.handle(Playlist(playlistId, "")) }
    }

    // Renames the playlist; returns the number of changed rows
    fun updatePlaylist(playlist: Playlist): Int {
        val dao = dao as PlaylistSongDao
        // runInTransaction returns the Int from handle, or rolls back and rethrows if handle
        // throws.
        return dao.__db.runInTransaction<Int> { dao.genreAdapterP.handle(playlist) }
    }

    fun insertQueue(items: List<Queue>) {
        val dao = dao as PlaylistSongDao
        // The whole list is inserted in one transaction, so the queue gains all the items or none
        // of them.
        dao.__db.runInTransaction { dao.songAdapterJ.insert(items) }
    }

    /**
     * Forwards to insertQueue, so both names produce the same single-transaction insert.
     */
    fun insertQueueItems(items: List<Queue>) = insertQueue(items)

    /**
     * Counts every queue row, with no join and no hidden-folder filter. getQueueSongs can
     * therefore return fewer songs than this number.
     */
    fun getQueueSize(): Int = countRows("SELECT COUNT() FROM queue", null)

    fun insertVideo(video: VideoItem): Long {
        val dao = dao as PlaylistSongDao
        // Returns the value of insertAndReturnId, which for Room insert adapters is the new row
        // id. The insert runs inside runInTransaction.
        return dao.__db.runInTransaction<Long> { dao.songAdapterK.insertAndReturnId(video) }
    }

    fun updateVideo(video: VideoItem): Int {
        val dao = dao as PlaylistSongDao
        // Returns the row count from folderAdapterQ.handle. An exception rolls back and
        // propagates.
        return dao.__db.runInTransaction<Int> { dao.folderAdapterQ.handle(video) }
    }

    // Deletes the video row; returns the number of deleted rows
    fun deleteVideo(mediaId: Long): Int = deleteRecentVideoCount(mediaId) ?: 0

    fun insertRecentVideo(item: QueueItem) {
        val dao = dao as PlaylistSongDao
        // Takes a QueueItem, the same type getRecentVideo returns, and inserts it through
        // songAdapterL inside runInTransaction.
        dao.__db.runInTransaction { dao.songAdapterL.insert(item) }
    }

    fun getRecentVideo(mediaId: Long): QueueItem? {
        val dao = dao as PlaylistSongDao
        // Reads back a row of recent_video for one media id. Unlike most queries here, it does not
        // call assertNotSuspendingTransaction first.
        val _statement = SqlQuery.acquire(1, "SELECT * FROM recent_video WHERE mediaId = ?")
        _statement.bindLong(1, mediaId)
        val _result = DbUtils.query(dao.__db, _statement)
        try {
            // Only the first row is used, and only its mediaId and lastPlayed columns. An absent
            // id returns null.
            return if (_result.moveToFirst()) QueueItem(
                _result.getLong(f_2.E0(_result, "mediaId")),
                _result.getLong(f_2.E0(_result, "lastPlayed"))
            ) else null
        } finally {
            _result.close()
            _statement.release()
        }
    }

    fun hideFolder(folderId: Long) {
        // The folder id is bound into mediaStatementA through runWithId. unhideFolder below uses
        // mediaStatementB the same way.
        runWithId((dao as PlaylistSongDao).mediaStatementA, folderId)
    }

    fun unhideFolder(folderId: Long) {
        runWithId((dao as PlaylistSongDao).mediaStatementB, folderId)
    }

    /**
     * True only when a folder row with this id has isHidden set to 1. An id with no folder row
     * counts 0 and gives false.
     */
    fun isFolderHidden(folderId: Long): Boolean =
        countRows("SELECT COUNT() FROM folder WHERE id = ? AND isHidden = 1", folderId) > 0

    /**
     * Counts songs in the folder whatever its isHidden flag is, so a hidden folder can report
     * songs that the song lists leave out.
     */
    fun countFolderSongs(folderId: Long): Int = countRows("SELECT COUNT() FROM song WHERE folderId = ?", folderId)

    // Callers ask the playlist name check, playlist insert and queue position under these names.
    fun playlistExists(playlist: Playlist): Boolean = isPlaylistNameTaken(playlist) == true

    /**
     * Same answer as playlistExists. nameExists and isPlaylistPresent below are further names for
     * the same check.
     */
    fun exists(playlist: Playlist): Boolean = playlistExists(playlist)

    fun nameExists(playlist: Playlist): Boolean = playlistExists(playlist)

    fun isPlaylistPresent(playlist: Playlist): Boolean = playlistExists(playlist)

    // The Details screen's delete-playlist confirm calls it by this name (PlayerViewModel.createPlaylistAndAdd,
    // then "Playlist deleted"): the playlist and its songs go.
    fun createPlaylist(playlist: Playlist) = deletePlaylist(playlist.playlistId)

    /**
     * Forwards to getPlaylistMedia, so playlists come back as Media in unsorted database order.
     */
    fun getPlaylists(): ArrayList<Media> = getPlaylistMedia()

    /**
     * Writes through setWindowIndex, so getWindowIndex returns this index afterwards.
     */
    fun setQueuePosition(index: Int) = setWindowIndex(index)

    // Number of favourite entries (playlist 1) of the media; above zero means favourite
    fun getPlaylistSize(mediaId: Long): Int = countSongInPlaylist(mediaId) ?: 0

    /**
     * Counts playlist 3, the playlist addToHistory writes. Songs in hidden folders are still
     * counted if the DAO's count does not filter them.
     */
    fun getHistorySize(): Int = countPlaylistSongs(3L)

    /**
     * Wraps the single album in a list for the provider's batch insert. insertArtist below does
     * the same for one artist.
     */
    fun insertAlbum(album: Album) = dao.insertAlbums(listOf(album))

    fun insertArtist(artist: Artist) = dao.insertArtist(listOf(artist))

    /**
     * Counts video rows whose folder text equals the argument. A null folder is bound as NULL,
     * which "=" never matches, so the count is 0.
     */
    fun getVideoCount(folder: String?): Int {
        val dao = dao as PlaylistSongDao
        val _statement = SqlQuery.acquire(1, "SELECT COUNT() FROM video WHERE folder = ?")
        // Either bindNull or bindString fills slot 1, so the single-argument query always has its
        // argument.
        if (folder == null) _statement.bindNull(1) else _statement.bindString(1, folder)
        val _result = DbUtils.query(dao.__db, _statement)
        try {
            // COUNT returns one row, so this reads that value. The 0 branch guards an empty
            // cursor.
            return if (_result.moveToFirst()) _result.getInt(0) else 0
        } finally {
            _result.close()
            _statement.release()
        }
    }

    /**
     * Counts songs whose folder row exists and is not hidden. This is the same filter the song
     * lists apply, minus their album, artist and genre joins.
     */
    fun countVisibleSongs(): Int =
        countRows("SELECT COUNT() FROM song s JOIN folder ON folder.id = s.folderId WHERE folder.isHidden = 0", null)

    // Removes the video from the recently played list (deleteRecentVideo); returns the number of deleted rows
    fun deleteFromHistory(mediaId: Long): Int {
        // Checks for the recent_video row before deleting, so the count is 1 if the row existed
        // and 0 if it did not. The check and the delete run separately, so the count reflects the
        // state at the moment of the check.
        val count = if (getRecentVideo(mediaId) != null) 1 else 0
        deleteRecentVideo(mediaId)
        return count
    }

    /**
     * Runs a one-id statement of the DAO in its own transaction.
     */
    private fun runWithId(statement: SharedSQLiteStatement, id: Long) {
        // Shared by clearPlaylist, hideFolder and unhideFolder. Each call binds the id to slot 1
        // and runs the statement in its own transaction.
        val dao = dao as PlaylistSongDao
        dao.__db.assertNotSuspendingTransaction()
        // The SharedSQLiteStatement is acquired before the transaction and released after
        // endTransaction in finally, so it returns to its owner even when the update throws.
        val _stmt = statement.acquire()
        _stmt.bindLong(1, id)
        dao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            // Reached only when executeUpdateDelete returns. Otherwise endTransaction rolls the
            // update back.
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            statement.release(_stmt)
        }
    }

    /**
     * Runs a COUNT query with at most one id parameter.
     */
    private fun countRows(sql: String, id: Long?): Int {
        // Queries with no id get zero argument slots and queries with an id get one. For example,
        // getQueueSize passes null and isFolderHidden passes the folder id, which fills slot 1.
        val dao = dao as PlaylistSongDao
        val _statement = SqlQuery.acquire(if (id == null) 0 else 1, sql)
        if (id != null) _statement.bindLong(1, id)
        dao.__db.assertNotSuspendingTransaction()
        val _result = DbUtils.query(dao.__db, _statement)
        try {
            // COUNT yields a single row, so this returns its first column. The 0 branch covers an
            // empty cursor.
            return if (_result.moveToFirst()) _result.getInt(0) else 0
        } finally {
            // Runs even when getInt throws, so every COUNT helper releases its cursor and query.
            _result.close()
            _statement.release()
        }
    }

    /** The current item's live data (shuffleState) under the name the widget jobs read. */
    @JvmField
    val liveData = shuffleState
}
