package nt.test.musicplayerx.data.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the genre table; path is the file of one of its songs.
 */
@Keep
@Entity(tableName = "genre")
data class Genre(
    @PrimaryKey val id: Long,
    val name: String?,
    val path: String?
)
