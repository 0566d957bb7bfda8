/*
 * Shows a queue confirmation. It uses the singular string only when count is exactly 1, so 0 and
 * counts above 1 get the plural text.
 */
package app.artists

import musicplayer.mp3player.musicapps.music.audioplayer.R

internal inline fun queueAddedNotifier(
    summary: ArtistSummary,
    f: ArtistsFragment
) {
    if (summary.count == 1) {
        f.showMessage(f.getString(R.string.song_added_to_queue, summary.count))
    } else {
        f.showMessage(f.getString(R.string.songs_added_to_queue, summary.count))
    }
}
