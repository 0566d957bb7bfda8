package folders.directory.actions

import q1.b
import q1.h
import q1.m
import q1.d
import app.playlist.dao.PlaylistSongDao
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
    val stmt = q1.b0_2.d(1, sql)
    // A null path binds SQL NULL, and "s.path = NULL" never matches, so nothing is shown.
    if (path == null) stmt.m(1) else stmt.h(1, path)
    val roomDb = dao.database
    roomDb.b()
    // The cursor is opened after the database call on the line above and before the try, so
    // release in finally covers only reads from the cursor.
    val cursor = ka.t_2.e1(roomDb, stmt)
    val media = try {
        cursor.use { c ->
            val idxId = com.bumptech.glide.f_2.E0(c, "mediaId")
            val idxTitle = com.bumptech.glide.f_2.E0(c, "title")
            val idxAlbumId = com.bumptech.glide.f_2.E0(c, "albumId")
            val idxArtistId = com.bumptech.glide.f_2.E0(c, "artistId")
            val idxFolderId = com.bumptech.glide.f_2.E0(c, "folderId")
            val idxPath = com.bumptech.glide.f_2.E0(c, "path")
            val idxContent = com.bumptech.glide.f_2.E0(c, "contentUri")
            val idxDuration = com.bumptech.glide.f_2.E0(c, "duration")
            val idxYear = com.bumptech.glide.f_2.E0(c, "year")
            val idxDateMod = com.bumptech.glide.f_2.E0(c, "dateModified")
            val idxSize = com.bumptech.glide.f_2.E0(c, "size")
            val idxThumb = com.bumptech.glide.f_2.E0(c, "thumbnailPath")
            val idxGenre = com.bumptech.glide.f_2.E0(c, "genreId")
            val idxAlbum = com.bumptech.glide.f_2.E0(c, "album")
            val idxArtist = com.bumptech.glide.f_2.E0(c, "artist")
            val idxGenreName = com.bumptech.glide.f_2.E0(c, "genre")
            val idxFolder = com.bumptech.glide.f_2.E0(c, "folder")
            // No matching row yields null, and nothing is shown.
            if (c.moveToFirst()) {
                nt.test.musicplayerx.data.Media(
                    mediaId = c.getLong(idxId),
                    title = if (c.isNull(idxTitle)) null else c.getString(idxTitle),
                    albumId = if (c.isNull(idxAlbumId)) null else c.getLong(idxAlbumId),
                    album = if (c.isNull(idxAlbum)) null else c.getString(idxAlbum),
                    artistId = if (c.isNull(idxArtistId)) null else c.getLong(idxArtistId),
                    artist = if (c.isNull(idxArtist)) null else c.getString(idxArtist),
                    path = if (c.isNull(idxPath)) null else c.getString(idxPath),
                    folderId = if (c.isNull(idxFolderId)) null else c.getLong(idxFolderId),
                    folder = if (c.isNull(idxFolder)) null else c.getString(idxFolder),
                    contentUri = converters.UriConverter.parse(if (c.isNull(idxContent)) null else c.getString(idxContent)),
                    duration = if (c.isNull(idxDuration)) null else c.getLong(idxDuration),
                    year = if (c.isNull(idxYear)) null else c.getLong(idxYear),
                    dateModified = if (c.isNull(idxDateMod)) null else c.getLong(idxDateMod),
                    size = if (c.isNull(idxSize)) null else c.getLong(idxSize),
                    thumbnailPath = if (c.isNull(idxThumb)) null else c.getString(idxThumb),
                    null,
                    null,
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
    if (media != null) withContext(Dispatchers.Main) { showMedia(media) }
}
