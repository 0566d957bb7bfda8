/*
 * Immutable artist row with public JVM fields; songCount reads the same value as count.
 */
package app.artists

import androidx.annotation.Keep

/**
 * An artist in the artists list: id, name, the path of one of its songs (for artwork) and the
 * number of its songs.
 */
@Keep
class ArtistSummary(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val path: String?,
    @JvmField val count: Int
) {
    val songCount: Int get() = count
}
