package app.playback.queue

import android.net.Uri
import nt.test.musicplayerx.data.Media

/**
 * The parameter names ControllerCallback builds the current [Media] from the session metadata
 * with.
 */
internal fun Media(
    mediaColumnId: Long, mediaTitle: String, mediaAlbumId: Long, mediaAlbum: String,
    mediaArtistId: Long, mediaArtist: String, mediaPath: String, mediaFolderId: Long,
    mediaFolder: String, mediaUri: Uri, mediaDuration: Long, mediaYear: Long, mediaDate: Long,
    mediaSize: Long, thumbnailPath: String?, flag: Int, mediaGenreId: Long, mediaGenreName: String?
) = Media(
    mediaId = mediaColumnId, title = mediaTitle, albumId = mediaAlbumId, album = mediaAlbum,
    artistId = mediaArtistId, artist = mediaArtist, path = mediaPath, folderId = mediaFolderId,
    folder = mediaFolder, contentUri = mediaUri, duration = mediaDuration, year = mediaYear,
    dateModified = mediaDate, size = mediaSize, thumbnailPath = thumbnailPath, flag = flag,
    genreId = mediaGenreId, genre = mediaGenreName
)
