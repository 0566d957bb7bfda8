package app.nowplaying.actions

import kotlinx.coroutines.CoroutineScope
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

/** The create-playlist block DialogActionHandler kind 13 launches for the now-playing screen. */
fun NowPlayingPlaylistTask(name: String, activity: NowPlayingActivity, songId: Long, onDone: () -> Unit): suspend CoroutineScope.() -> Unit =
    { activity.createPlaylistCoroutine(name, activity, songId, onDone) }
