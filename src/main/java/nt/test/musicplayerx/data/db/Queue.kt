package nt.test.musicplayerx.data.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the queue table. A queueId of 0 lets the database pick the next id.
 */
@Keep
@Entity(tableName = "queue")
data class Queue(
    @PrimaryKey(autoGenerate = true) val queueId: Long = 0,
    val mediaId: Long
)
