package model

import androidx.annotation.Keep

/**
 * A row of the recent_video table: the video mediaId was last played at lastPlayed (ms).
 */
@Keep
data class QueueItem(
    @JvmField val mediaId: Long,
    @JvmField val lastPlayed: Long
)
