package tasks

import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer

/** Posted at the end of LyricsViewer.onCreate (kind 12): the screen connects to the player service. */
class DelayedActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as LyricsViewer).viewModel.connect()
    }
}
