/*
 * Holds one media entry's library metadata and turns it into the shapes other layers need:
 * ExoPlayer items, media-session metadata, browser items with a Bundle of extras, and database
 * rows and groupings. Most fields are nullable. Unknown ids default to -1, and each conversion
 * fills nulls with its own fallback. The companion holds the Bundle keys that the Exo and
 * description conversions write under. Predicates such as isValid, isRecent and hasAlbum read the
 * same fields, treating null as the "absent" value.
 */
package nt.test.musicplayerx.data

import app.folder.FolderInfo
import model.VideoItem
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import androidx.annotation.Keep
import com.google.android.exoplayer2.MediaItem
import java.io.File
import nt.test.musicplayerx.data.db.Album
import nt.test.musicplayerx.data.db.Artist
import nt.test.musicplayerx.data.db.Genre
import nt.test.musicplayerx.data.db.Queue
import nt.test.musicplayerx.data.db.Song

/**
 * flag, resolution, genreId and genre are var and are part of the generated equals and hashCode,
 * so changing them on an instance already stored in a hashed collection changes its hash.
 */
@Keep
data class Media(
    val mediaId: Long,
    val title: String,
    val albumId: Long? = -1,
    val album: String? = null,
    val artistId: Long? = -1,
    val artist: String? = null,
    val path: String? = null, // full path inside device
    val folderId: Long? = -1,
    val folder: String? = null, // folder name, e.g, Music
    val contentUri: Uri? = Uri.EMPTY, // content uri
    val duration: Long? = -1,
    val year: Long? = -1,
    val dateModified: Long? = -1,
    val size: Long? = -1,
    val thumbnailPath: String? = null,
    var flag: Int? = MediaBrowserCompat.MediaItem.FLAG_PLAYABLE,
    var resolution: String? = null,

    var genreId: Long? = -1,
    var genre: String? = null
) {
    companion object {
        /**
         * These keys share names with the properties, so inside the class a bare name such as path
         * means the property, and the key must be written as Companion.path.
         */
        @Suppress("ConstPropertyName", "unused")
        private const val path = "metadataCustomKeyPath"
        private const val albumId = "metadataCustomKeyAlbumId"
        private const val album = "metadataCustomKeyAlbum"
        private const val artistId = "metadataCustomKeyArtistId"
        private const val artist = "metadataCustomKeyArtist"
        private const val folderId = "metadataCustomKeyFolderId"
        private const val folder = "metadataCustomKeyFolder"
        private const val contentUri = "metadataCustomKeyContentUri"
        private const val duration = "metadataCustomKeyDuration"
        private const val year = "metadataCustomKeyYear"
        private const val dateModified = "metadataCustomKeyDateModified"
        private const val size = "metadataCustomKeySize"

        private const val thumbnailPath = "metadataCustomKeyThumbnailPath"
        private const val flag = "metadataCustomKeyFlag"
        private const val resolution = "metadataCustomKeyResolution"
        private const val genreId = "metadataCustomKeyGenreId"
        private const val genre = "metadataCustomKeyGenreName"
    }

    /**
     * Unlike doesFileExists, this does not check path for null before building the File.
     */
    fun exists(): Boolean {
        return File(path).exists()
    }

    /**
     * 0 picks title, 1 picks artist, and any other value picks album, so sort=5 sorts by album. A
     * null artist or album becomes the literal text "null".
     */
    fun getComparator(sort: Int): String {
        return if (sort == 0) this.title.toString()
        else if (sort == 1) this.artist.toString()
        else this.album.toString()
    }

    fun getVideoComparator(sort: Int): String {
        return if (sort == 0) this.title.toString()
        else if (sort == 1) this.artist.toString()
        else this.album.toString()
    }

    fun isRecent(): Boolean {
        // 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms.
        val tresh = 30 * 24 * 60 * 60 * 1000L //30 days
        val fileDate = dateModified
        val today = System.currentTimeMillis()

        // A null dateModified counts as 0, so del is close to the current epoch time and the
        // result is false. A date in the future gives a negative del, which counts as recent.
        val del = today - (fileDate ?: 0)
        return del <= tresh
    }

    fun isValid(): Boolean {
        // Both values must be positive, and duration must be strictly above 3000: 3000 fails and
        // 3001 passes. A null value counts as 0 and fails.
        return (this.size ?: 0) > 0 && (this.duration ?: 0) > 3000
    }

    fun hasAlbum(): Boolean {
        // The default of -1 and a null both mean "no album". An id of 0 counts as present.
        // hasArtist and hasGenre follow the same rule.
        return (this.albumId ?: -1) > -1
    }

    fun hasArtist(): Boolean {
        return (this.artistId ?: -1) > -1
    }

    fun hasGenre(): Boolean {
        return (this.genreId ?: -1) > -1
    }

    fun doesFileExists(): Boolean {
        return if (path != null) File(path).exists() else false
    }

    fun getPathForImage(): String {
        // The string "null" is treated like a missing thumbnail. In that case path must be
        // non-null, or !! throws.
        return if (thumbnailPath != null && thumbnailPath != "null") thumbnailPath else path!!
    }

    fun toAlbum(): Album {
        // A missing id falls back to -1, the name to "Unknown" and the path to ":)". toArtist uses
        // the same fallbacks.
        return Album(albumId ?: -1, album ?: "Unknown", path ?: ":)")
    }

    fun toArtist(): Artist {
        return Artist(artistId ?: -1, artist ?: "Unknown", path ?: ":)")
    }

    fun toFolder(): FolderInfo {
        // The folder path is the file's parent directory, not path itself. A missing folderId
        // falls back to 0 here, not -1.
        return FolderInfo(folder ?: "Unknown", File(path).parentFile?.path ?: ":)", folderId ?: 0, false)
    }

    fun toGenre(): Genre {
        // As in toFolder, the id fallback is 0, while toAlbum and toArtist use -1.
        return Genre(genreId ?: 0, genre ?: "Unknown", path ?: ":)")
    }

    private fun toExoMetadata(): com.google.android.exoplayer2.MediaMetadata {

        val exoMetadataBuilder = com.google.android.exoplayer2.MediaMetadata.Builder()

        // title fills the title, display title and description, and artist fills both artist and
        // album artist.
        exoMetadataBuilder.setTitle(title)
        exoMetadataBuilder.setAlbumTitle(album)
        exoMetadataBuilder.setArtist(artist)
        exoMetadataBuilder.setAlbumArtist(artist)
        exoMetadataBuilder.setDisplayTitle(title)
        exoMetadataBuilder.setDescription(title)
        // Only the exact FLAG_PLAYABLE value counts as playable. A null flag, or FLAG_BROWSABLE,
        // gives false.
        exoMetadataBuilder.setIsPlayable(flag == MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        exoMetadataBuilder.setExtras(
            Bundle().apply {
                // Duration goes under the framework key and only when it is non-null. path and
                // thumbnailPath go under this class's custom keys, even when they are null.
                duration?.let {
                    putLong(
                        MediaMetadata.METADATA_KEY_DURATION, it
                    )
                }
                putString(Companion.path, path)
                putString(Companion.thumbnailPath, thumbnailPath)
            })
        return exoMetadataBuilder.build()

    }

    @Suppress("SuspiciousIndentation")
    fun toExoMediaItem(): MediaItem {
        val builder = MediaItem.Builder()
        // ExoPlayer gets the id as decimal text, so 42 becomes "42".
        val mediaIdText = mediaId.toString()
        builder.setMediaId(mediaIdText)
        builder.setUri(contentUri)
        // The MIME type is fixed and does not depend on the content behind contentUri.
        builder.setMimeType("audio/mpeg")
        builder.setMediaMetadata(toExoMetadata())
        return builder.build()
    }

    /**
     * A null duration becomes 0. albumArt is stored under the art key as given, including null.
     */
    private fun toMediaMetadata(albumArt: Bitmap?): MediaMetadata {
        return MediaMetadata.Builder()
            .putString(MediaMetadata.METADATA_KEY_TITLE, title)
            .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
            .putBitmap(MediaMetadata.METADATA_KEY_ART, albumArt)
            .putLong(MediaMetadata.METADATA_KEY_DURATION, duration ?: 0).build()
    }

    fun toMediaMetaDataCompat(albumArt: Bitmap?): MediaMetadataCompat {
        // Builds framework MediaMetadata first, then wraps it in the compat type.
        return MediaMetadataCompat.fromMediaMetadata(toMediaMetadata(albumArt))
    }

    fun toMediaCompatDescription(): MediaDescriptionCompat {
//        saves all info for UI
        @Suppress("SuspiciousIndentation")
        val extraData = Bundle()
            .apply {
                // Each Long field is written only when it is non-null, so a reader sees a missing
                // key rather than a value. String fields are always written, even when null. The
                // this@Media qualifier makes reads go to the Media fields, not the Bundle that
                // apply uses as its receiver.
                if (albumId != null)
                    putLong(Companion.albumId, this@Media.albumId!!)
                putString(Companion.album, this@Media.album)
                if (artistId != null)
                    putLong(Companion.artistId, this@Media.artistId!!)
                putString(Companion.artist, this@Media.artist)
                putString(Companion.path, this@Media.path)
                if (folderId != null)
                    putLong(Companion.folderId, this@Media.folderId!!)
                putString(Companion.folder, this@Media.folder)
                // A null contentUri is stored as the string "null".
                putString(Companion.contentUri, this@Media.contentUri.toString())
                if (duration != null)
                    putLong(Companion.duration, this@Media.duration!!)
                if (year != null)
                    putLong(Companion.year, this@Media.year!!)
                if (dateModified != null)
                    putLong(Companion.dateModified, this@Media.dateModified!!)
                if (this@Media.size != null)
                    putLong(Companion.size, this@Media.size!!)
                putString(Companion.thumbnailPath, this@Media.thumbnailPath)
                // A null flag is stored as FLAG_PLAYABLE, the same fallback toMediaItem uses.
                putInt(Companion.flag, this@Media.flag ?: MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)

                putString(Companion.resolution, this@Media.resolution)
                if (genreId != null)
                    putLong(Companion.genreId, this@Media.genreId!!)
                putString(Companion.genre, this@Media.genre)

            }

        // The media id travels as text, and title and contentUri also appear at the top level,
        // outside the extras.
        return MediaDescriptionCompat.Builder()
            .setMediaId(mediaId.toString())
            .setTitle(title)
            .setExtras(extraData)
            .setMediaUri(contentUri)
            .build()
    }


    fun toMediaItem(): MediaBrowserCompat.MediaItem {
        return MediaBrowserCompat.MediaItem(
            this.toMediaCompatDescription(),
            flag ?: MediaBrowserCompat.MediaItem.FLAG_PLAYABLE

        )
    }

    fun toSongItem(): Song {
        // Nullable ids fall back to -1, and numbers fall back to 0. A null path becomes "".
        // thumbnailPath and contentUri pass through unchanged.
        return Song(
            mediaId = mediaId,
            title = title,
            albumId = albumId ?: -1,
            artistId = artistId ?: -1,
            folderId = folderId ?: -1,
            path = path ?: "",
            contentUri = contentUri,
            duration = duration ?: 0,
            year = year ?: 0,
            dateModified = dateModified ?: 0,
            size = size ?: 0,
            thumbnailPath = thumbnailPath,
            genreId = genreId ?: -1
        )
    }

    /**
     * Only the fields relevant to video are carried over. A null folder becomes "Unknown", and
     * resolution passes through, possibly null.
     */
    fun toVideoItem(): VideoItem {
        return VideoItem(
            mediaId = this.mediaId,
            title = this.title,
            path = this.path ?: "",
            size = this.size ?: 0,
            dateModified = this.dateModified ?: 0,
            duration = this.duration ?: 0,
            contentUri = this.contentUri,
            folder = this.folder ?: "Unknown",
            resolution = this.resolution
        )
    }

    /**
     * A queue row keeps only the id.
     */
    fun toQueueItem(): Queue {
        return Queue(
            mediaId = this.mediaId
        )
    }

    /**
     * Compares all 19 constructor properties field by field.
     */
    fun isEquals(newItem: Media): Boolean {
        return this.mediaId == newItem.mediaId &&
                this.title == newItem.title &&
                this.path == newItem.path
                && this.albumId == newItem.albumId
                && this.album == newItem.album
                && this.artistId == newItem.artistId
                && this.artist == newItem.artist
                && this.folderId == newItem.folderId
                && this.folder == newItem.folder
                && this.year == newItem.year
                && this.genreId == newItem.genreId
                && this.genre == newItem.genre
                && this.contentUri == newItem.contentUri
                && this.duration == newItem.duration
                && this.size == newItem.size
                && this.dateModified == newItem.dateModified
                && this.thumbnailPath == newItem.thumbnailPath
                && this.resolution == newItem.resolution
                && this.flag == newItem.flag
    }

    /**
     * Looser check: two entries match when id, path and flag are equal, even if their titles or
     * tags differ.
     */
    fun isEqualsSimple(newItem: Media): Boolean {
        return this.mediaId == newItem.mediaId
                && this.path == newItem.path
                && this.flag == newItem.flag
    }

    /**
     * The genre is labelled genreName, and title and genre are wrapped in quotes.
     */
    override fun toString(): String {
        return "Media(mediaId=$mediaId, title='$title', albumId=$albumId, album=$album, artistId=$artistId, " +
                "artist=$artist, path=$path, folderId=$folderId, folder=$folder, contentUri=$contentUri, " +
                "duration=$duration, year=$year, dateModified=$dateModified, size=$size, " +
                "thumbnailPath=$thumbnailPath, flag=$flag, resolution=$resolution, genreId=$genreId, " +
                "genreName='$genre')"
    }

}
