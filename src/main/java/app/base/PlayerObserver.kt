package app.base

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.Observer

import musicplayer.mp3player.musicapps.music.audioplayer.R

import nt.test.musicplayerx.data.Media
import playback.PlaybackFlags
import util.LiveDataUtils

/**
 * This class is an observer for a PlayerViewModel, which allows it to receive updates about the player state.
 * 
 * @property i an integer that determines what the PlayerObserver observes: 0 the current media, 1 a Long value
 * that is passed on to the repository, any other value the playback state of the media player.
 */
internal class PlayerObserver(
    private val owner: PlayerViewModel,
    private val i: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (i) {
            0 -> {
                val media = value as Media
                // The placeholder item carries a duration of -1, so it is skipped.
                if (media != emptyMedia) {
                    // only requires the duration to be set
                    media.duration!!.toLong()
                }
            }
            1 -> {
                val l = value as Long
                // Forwards the new id into the repository so its observers see the change.
                owner.repo.currentMediaId.setValue(l)
            }
            else -> {
                val p1 = value as PlaybackStateCompat
                owner.playbackState = p1
                // Buffering counts as playing, so the pause icon stays shown while the stream
                // loads.
                val isPlaying = p1.state == PlaybackStateCompat.STATE_BUFFERING || p1.state == PlaybackStateCompat.STATE_PLAYING
                val e = owner.repo
                if (isPlaying) {
                    // A reported play or buffer state ends the wait for playback to start.
                    PlaybackFlags.waitingForPlayback = false
                    e.pauseIcon.setValue(R.drawable.ic_pause)
                    e.pauseCircularIcon.setValue(R.drawable.ic_pause_circular)
                } else {
                    e.pauseIcon.setValue(R.drawable.ic_play)
                    e.pauseCircularIcon.setValue(R.drawable.ic_play_circular)
                }
                // Re-emits the current shuffle value so its observers redraw against the new
                // state.
                LiveDataUtils.refresh(e.shuffleState)
            }
        }
    }
}

/** The name PlayerViewModel creates its observers under. */
internal typealias ObserverCallback = PlayerObserver
