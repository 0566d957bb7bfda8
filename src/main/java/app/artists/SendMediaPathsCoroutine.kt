/*
 * Shares the songs' files as audio using the application context. Every song must have a non-null
 * path, or the !! throws.
 */
package app.artists

import app.media.AppUtils
import app.media.MediaType
import nt.test.musicplayerx.data.Media

internal inline fun sendMediaPaths(
    media: List<Media>,
    f: ArtistsFragment
) {
    val ctx = f.requireAppContext()
    AppUtils.shareMediaFiles(
        ctx,
        ArrayList(media.map { it.path!! }),
        MediaType.AUDIO
    )
}
