package app.concurrent

import app.playback.session.VideoPlayerViewModel
import app.playback.session.VideoQueueSheet

/**
 * Delayed steps of the video player: kind 15 is the progress tick of the view model (the position
 * is published, and while playback runs the next tick is scheduled); kind 16 runs after the queue
 * sheet took its list (the playing video is marked).
 */
class DelayedActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            15 -> {
                val viewModel = target as VideoPlayerViewModel
                if (!viewModel.isActive) return
                viewModel.lastPosition.value = viewModel.exoPlayer.currentPosition
                if (viewModel.exoPlayer.isPlaying) viewModel.postProgressUpdate()
            }
            16 -> (target as VideoQueueSheet).markCurrentMedia()
        }
    }
}
