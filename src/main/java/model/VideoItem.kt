package model

import android.net.Uri
import androidx.annotation.Keep

/**
 * A row of the video table.
 */
@Keep
data class VideoItem(
    @JvmField val mediaId: Long,
    @JvmField val title: String?,
    @JvmField val path: String?,
    @JvmField val size: Long,
    @JvmField val dateModified: Long,
    @JvmField val duration: Long,
    @JvmField val contentUri: Uri?,
    @JvmField val folder: String?,
    @JvmField val resolution: String?
)
