/*
 * Runs the given action first, then shows a toast whose string resource is formatted with
 * songTitle.
 */
package app.nowplaying.actions

import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

internal suspend fun NowPlayingActivity.showSongAddedToPlaylistMessage(action: () -> Unit, activity: NowPlayingActivity, songTitle: String) {
    action.invoke()
    activity.showToast(activity.getString(R.string.song_added_to_playlist_name, songTitle))
}
