/*
 * Shows the added-to-favourites string resource as a toast through the activity's showToast.
 */
package app.nowplaying.actions

import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

internal suspend fun NowPlayingActivity.showAddedFavouriteToast() {
    showToast(getString(R.string.added_to_favourite))
}
