/*
 * Adapts PlayerViewModel for the lyrics viewer, exposing its connection state and a playing
 * position read from timeStamp.
 */
package nt.test.musicplayerx.ui.lyrics.viewer

import app.base.PlayerViewModel

/** The connection state LyricsViewer observes (true: start observing the playing song). */
val PlayerViewModel.mediaPositionLive get() = isConnected

/** The playing position the timed lyrics start from. */
val PlayerViewModel.playback get() = PlaybackPosition(this)

class PlaybackPosition(private val viewModel: PlayerViewModel) {
    // Reads the latest timeStamp value; before any value is posted, it returns 0.
    fun currentPosition(): Long = viewModel.timeStamp.value ?: 0L
}
