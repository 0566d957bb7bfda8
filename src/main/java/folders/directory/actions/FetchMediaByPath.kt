package folders.directory.actions

import q1.b
import q1.h
import q1.m
import q1.d
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.playlist.dao.PlaylistSongDao
import converter.UriConverter
import kotlinx.coroutines.Dispatchers
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import kotlinx.coroutines.withContext

// Loads the visible song stored under the given path and shows it on the main thread.
suspend fun AcDirectories.fetchMediaByPath(path: String?) {
    // The repository's dao is cast to PlaylistSongDao, so any other dao type fails here with a
    // ClassCastException.
    val dao = viewModel.repo.dao as PlaylistSongDao
    // The hidden-folder filter and LIMIT 1 mean at most one row is read, and songs in hidden
    // folders are never returned.
    val sql = "SELECT s.*, alb.name album, arts.name artist, gen.name genre, folder.name folder " +
            "FROM song s JOIN album alb ON alb.id = s.albumId JOIN artist arts ON arts.id = s.artistId " +
            "JOIN genre gen ON gen.id = s.genreId JOIN folder ON folder.id = s.folderId " +
            "WHERE s.path = ? AND folder.isHidden = 0 LIMIT 1"
    val stmt = RoomSQLiteQuery.acquire(sql, 1)
    // A null path binds SQL NULL, and "s.path = NULL" never matches, so nothing is shown.
    if (path == null) stmt.bindNull(1) else stmt.bindString(1, path)
    val roomDb = dao.__db
    roomDb.assertNotSuspendingTransaction()
    // The cursor is opened after the database call on the line above and before the try, so
    // release in finally covers only reads from the cursor.
    val cursor = query(roomDb, stmt, false, null)
    val media = try {
        cursor.use { c ->
            val idxId = getColumnIndexOrThrow(c, "mediaId")
            val idxTitle = getColumnIndexOrThrow(c, "title")
            val idxAlbumId = getColumnIndexOrThrow(c, "albumId")
            val idxArtistId = getColumnIndexOrThrow(c, "artistId")
            val idxFolderId = getColumnIndexOrThrow(c, "folderId")
            val idxPath = getColumnIndexOrThrow(c, "path")
            val idxContent = getColumnIndexOrThrow(c, "contentUri")
            val idxDuration = getColumnIndexOrThrow(c, "duration")
            val idxYear = getColumnIndexOrThrow(c, "year")
            val idxDateMod = getColumnIndexOrThrow(c, "dateModified")
            val idxSize = getColumnIndexOrThrow(c, "size")
            val idxThumb = getColumnIndexOrThrow(c, "thumbnailPath")
            val idxGenre = getColumnIndexOrThrow(c, "genreId")
            val idxAlbum = getColumnIndexOrThrow(c, "album")
            val idxArtist = getColumnIndexOrThrow(c, "artist")
            val idxGenreName = getColumnIndexOrThrow(c, "genre")
            val idxFolder = getColumnIndexOrThrow(c, "folder")
            // No matching row yields null, and nothing is shown.
            if (c.moveToFirst()) {
                nt.test.musicplayerx.data.Media(
                    mediaId = c.getLong(idxId),
                    title = if (c.isNull(idxTitle)) "" else c.getString(idxTitle),
                    albumId = if (c.isNull(idxAlbumId)) null else c.getLong(idxAlbumId),
                    album = if (c.isNull(idxAlbum)) null else c.getString(idxAlbum),
                    artistId = if (c.isNull(idxArtistId)) null else c.getLong(idxArtistId),
                    artist = if (c.isNull(idxArtist)) null else c.getString(idxArtist),
                    path = if (c.isNull(idxPath)) null else c.getString(idxPath),
                    folderId = if (c.isNull(idxFolderId)) null else c.getLong(idxFolderId),
                    folder = if (c.isNull(idxFolder)) null else c.getString(idxFolder),
                    contentUri = UriConverter.fromString(if (c.isNull(idxContent)) null else c.getString(idxContent)),
                    duration = if (c.isNull(idxDuration)) null else c.getLong(idxDuration),
                    year = if (c.isNull(idxYear)) null else c.getLong(idxYear),
                    dateModified = if (c.isNull(idxDateMod)) null else c.getLong(idxDateMod),
                    size = if (c.isNull(idxSize)) null else c.getLong(idxSize),
                    thumbnailPath = if (c.isNull(idxThumb)) null else c.getString(idxThumb),
                    genreId = if (c.isNull(idxGenre)) null else c.getLong(idxGenre),
                    genre = if (c.isNull(idxGenreName)) null else c.getString(idxGenreName),
                )
            } else null
        }
    } finally {
        // The statement is released even when reading throws.
        stmt.release()
    }
    // The view is updated only on the main thread and only when a row was found.
    if (media != null) withContext(Dispatchers.Main) { SongOptionsDialog(this@fetchMediaByPath, media)() }
}
