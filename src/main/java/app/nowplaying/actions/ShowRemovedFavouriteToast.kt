/*
 * Shows the removed-from-favourites string resource as a toast through the activity's showToast.
 */
package app.nowplaying.actions

import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

internal suspend fun NowPlayingActivity.showRemovedFavouriteToast() {
    showToast(getString(R.string.removed_from_favourite))
}
