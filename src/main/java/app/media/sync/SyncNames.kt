package app.media.sync

import android.net.Uri
import model.VideoItem
import nt.test.musicplayerx.data.Media

/**
 * The parameter names the library sync builds a song's [Media] from a MediaStore row with; the
 * file's last-modified time (dateAdded) is the song's date unless a date is given.
 */
internal fun Media(
    mediaId: Long, title: String, albumId: Long, albumName: String, artistId: Long, artistName: String,
    path: String, folderId: Long, folderName: String, artistAlbumsArtworkUri: Uri, duration: Long,
    year: Long, dateAdded: Long, size: Long, dateModified: Long?, genresId: Long, genreName: String
) = Media(
    mediaId = mediaId, title = title, albumId = albumId, album = albumName, artistId = artistId,
    artist = artistName, path = path, folderId = folderId, folder = folderName,
    contentUri = artistAlbumsArtworkUri, duration = duration, year = year,
    dateModified = dateModified ?: dateAdded, size = size, genreId = genresId, genre = genreName
)

/** The video's media id. */
internal val VideoItem.id: Long get() = mediaId
