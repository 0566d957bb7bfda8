package nt.test.musicplayerx.data.db

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * A row of playlist_and_songs: song mediaId is in playlist playlistId.
 */
@Keep
@Entity(tableName = "playlist_and_songs", primaryKeys = ["playlistId", "mediaId"])
data class PlaylistSongCrossRef(
    val playlistId: Long,
    val mediaId: Long,
    val timeAdded: Long = System.currentTimeMillis()
)
