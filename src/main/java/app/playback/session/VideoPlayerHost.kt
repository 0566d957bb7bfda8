package app.playback.session

import nt.test.musicplayerx.data.Media

/**
 * What SessionCallback (type 0) reads of VideoPlayerActivity: its view model's player, video list
 * and start position. SessionCallback imports this under the activity's name while
 * VideoPlayerActivity is out of the build; once it compiles, restore the activity's import there
 * and delete this file.
 */
interface VideoPlayerHost {
    val viewModel: Model

    interface Model {
        val player: Any?
        val videos: List<Media>
        val playbackPosition: Long
    }
}
