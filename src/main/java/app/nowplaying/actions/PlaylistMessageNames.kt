/*
 * Two toasts used by createPlaylistCoroutine; each one builds its message block and runs the body
 * at once with Unit.
 */
package app.nowplaying.actions

import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

/** The playlist-name toasts under the names createPlaylistCoroutine calls (on the main thread). */
internal fun NowPlayingActivity.showInvalidPlaylistMessage() {
    ShowInvalidPlaylistMessage(this, null).invokeSuspend(Unit)
}

internal fun NowPlayingActivity.showAlreadyPresentMessage() {
    ShowAlreadyPresentMessage(this, null).invokeSuspend(Unit)
}
