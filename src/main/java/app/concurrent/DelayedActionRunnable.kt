/*
 * A Runnable whose kind picks one short follow-up step and how target is cast. A kind outside the
 * listed values does nothing, and a target of the wrong type throws ClassCastException when the
 * runnable runs. Only kind 15 leads to further scheduled work, through postProgressUpdate. Every
 * other kind does its step once.
 */
package app.concurrent

import androidx.lifecycle.lifecycleScope
import app.playback.session.VideoPlayerViewModel
import app.playback.session.VideoQueueSheet
import app.recent.RecentVideosFragment
import drivemode.loadFavourite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import nt.test.musicplayerx.ui.player.audio.driveMode.AcDriveMode
import ui.media.AllVideosFragment

/**
 * One Runnable for the steps that screens post to run later; kind picks the step and the type of
 * target (callers import it under the packages runnables, tasks, callbacks, j9 and web.callbacks too):
 * 8 the all-videos list was committed (ui.media.VideoListObserver; it shows from its first row);
 * 10 the recent-videos list was committed (it shows from its first row); 12 the end of
 * LyricsViewer.onCreate (the screen connects to the player service); 13 the now-playing pager took
 * a new queue list (it moves to the current item); 14 drive mode's views are set up (the favourite
 * icon shows the current song's state); 15 the progress tick of the video player's view model (the
 * position is published, and while playback runs the next tick is scheduled); 16 the video queue
 * sheet took its list (the playing video is marked).
 */
class DelayedActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kinds 8 and 10 jump the list to its first row without animation.
            8 -> (target as AllVideosFragment).binding.rvVideosAll.scrollToPosition(0)
            10 -> (target as RecentVideosFragment).binding.rvHistoryVideos.scrollToPosition(0)
            12 -> (target as LyricsViewer).viewModel.connect()
            13 -> NowPlayingActivity.postDelayedUpdate(target as NowPlayingActivity, false)
            14 -> {
                val activity = target as AcDriveMode
                // With no current song, the runnable returns without loading anything.
                val media = activity.viewModel.nowPlaying.value ?: return
                // The favourite lookup runs on IO in the activity's lifecycle scope, so it is
                // cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch(Dispatchers.IO) { loadFavourite(activity, media) }
            }
            15 -> {
                val viewModel = target as VideoPlayerViewModel
                // A view model that is no longer active publishes and schedules nothing, which
                // ends the ticks.
                if (!viewModel.isActive) return
                // The player's current position, in milliseconds, is published on every tick,
                // whether playing or paused.
                viewModel.lastPosition.value = viewModel.exoPlayer.currentPosition
                // The next update is posted only while playing. After a pause the ticks stop until
                // postProgressUpdate is called again.
                if (viewModel.exoPlayer.isPlaying) viewModel.postProgressUpdate()
            }
            16 -> (target as VideoQueueSheet).markCurrentMedia()
        }
    }
}
