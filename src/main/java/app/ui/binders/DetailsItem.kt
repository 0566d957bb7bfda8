/*
 * Holds one media row of the details list together with a mutable playing flag. It can compare
 * itself with another row field by field and turn itself back into a Media value.
 */
package app.ui.binders

import nt.test.musicplayerx.data.Media

class DetailsItem(
    val mediaId: Long,
    val title: String,
    val size: Long,
    val path: String?,
    val thumbnailPath: String?,
    val duration: Long?,
    val year: Long?,
    val artist: String?
) {
    /**
     * This flag is not a constructor parameter, so toMedia drops it. areContentsTheSame and
     * toString include it, so toggling only this flag makes two otherwise equal items compare as
     * different.
     */
    var isPlaying: Boolean = false

    override fun toString(): String {
        val aff = "Details(" +
                "mediaId=$mediaId, " +
                "title='$title', " +
                "size=$size, " +
                "path=$path,"+
                "thumbnailPath=$thumbnailPath" +
                " duration=$duration, " +
                "year=$year, " +
                "artist=$artist, " +
                "isPlaying=$isPlaying" +
                ")"
        return aff
    }

    /**
     * Every field must match, nullable ones included. Two null artists count as equal, but a null
     * artist and an empty one do not.
     */
    fun areContentsTheSame(newItem: DetailsItem): Boolean {
        return this.mediaId == newItem.mediaId &&
                this.title == newItem.title &&
                this.size == newItem.size &&
                this.path == newItem.path &&
                this.thumbnailPath == newItem.thumbnailPath &&
                this.duration == newItem.duration &&
                this.year == newItem.year &&
                this.artist == newItem.artist &&
                this.isPlaying == newItem.isPlaying
    }

    /**
     * Copies each constructor field by name, while isPlaying is not passed on.
     */
    fun toMedia(): Media {
        return Media(
            mediaId = mediaId,
            title = title,
            artist = artist,
            path = path,
            duration = duration,
            year = year,
            size = size,
            thumbnailPath = thumbnailPath
        )
    }
}
