/*
 * Shows the already-present string as a toast when a playlist name is taken.
 */
package app.artists

import musicplayer.mp3player.musicapps.music.audioplayer.R

suspend fun showAlreadyPresentMessage(fragment: ArtistsFragment) {
    fragment.showMessage(fragment.getString(R.string.already_present))
}
