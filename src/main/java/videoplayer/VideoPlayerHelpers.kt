/*
 * Gives the video screen's lambda and controller-visibility types package names.
 * VideoPlayerRunnable maps a hide-task kind onto the index IndexedRunnable takes. Kinds 1 and 3
 * both map to 3, so both act on the same view, and kind 2 maps to 2. A kind outside 0..5 throws
 * ArrayIndexOutOfBoundsException when the runnable is built.
 */
package videoplayer

import app.playback.session.IndexedRunnable
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

/** Callbacks of the video screen (start playback, ads, volume, seek text) are PlayerActionLambda kinds. */
typealias VideoPlayerLambda = app.playback.session.PlayerActionLambda

/**
 * Internal, so only this module sees the alias.
 */
internal typealias ControlsVisibilityListener = app.playback.session.ControllerVisibilityListener

/**
 * The video screen's delayed hide tasks: 0 gesture text, 1 and 3 volume panel, 2 brightness panel,
 * 4 fast-forward badge, 5 rewind badge (the views IndexedRunnable hides).
 */
fun VideoPlayerRunnable(activity: VideoPlayerActivity, kind: Int): Runnable =
    IndexedRunnable(activity, intArrayOf(0, 3, 2, 3, 4, 5)[kind])
