/*
 * Shows the fragment's message that a song was added to the named playlist; playbackCoroutine
 * calls it on Main.
 */
package app.media.ui

import app.playlist2.Playlist2
import musicplayer.mp3player.musicapps.music.audioplayer.R

internal suspend fun addToPlaylistCoroutine(
    fragment: SongsFragment,
    playlist: Playlist2,
) {
    fragment.showMessage(
        fragment.requireAppContext().getString(
            R.string.song_added_to_playlist_name,
            playlist.name
        )
    )
}
