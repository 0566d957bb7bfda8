/*
 * Room entity whose secondary constructor takes only a name, so the id and creation time take
 * their defaults.
 */
package nt.test.musicplayerx.data.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the playlist table. An id of 0 lets the database pick the next id. Ids 1 to 4 are the
 * built-in lists (favourites, recently added, recently played, top tracks).
 */
@Keep
@Entity(tableName = "playlist")
data class Playlist(
    @PrimaryKey(autoGenerate = true) val playlistId: Long = 0,
    val name: String,
    val timeCreated: Long = System.currentTimeMillis()
) {
    constructor(playlistName: String) : this(name = playlistName)

    /**
     * Has no backing field and always returns playlistId.
     */
    val id: Long get() = playlistId
}
