/*
 * Shows the invalid-playlist-name string as a toast for empty or blank names.
 */
package app.artists

import musicplayer.mp3player.musicapps.music.audioplayer.R

suspend fun showInvalidNameMessage(fragment: ArtistsFragment) {
    fragment.showMessage(fragment.getString(R.string.invalid_playlist_name))
}
