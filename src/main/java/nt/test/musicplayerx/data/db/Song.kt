package nt.test.musicplayerx.data.db

import android.net.Uri
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the song table. playCount is raised each time the song is played.
 */
@Keep
@Entity(tableName = "song")
data class Song(
    @PrimaryKey val mediaId: Long,
    val title: String?,
    val albumId: Long,
    val artistId: Long,
    val folderId: Long,
    val path: String?,
    val contentUri: Uri?,
    val duration: Long,
    val year: Long,
    val dateModified: Long,
    val size: Long,
    val thumbnailPath: String?,
    var playCount: Int = 0,
    val genreId: Long
)
