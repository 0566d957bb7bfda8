/*
 * A self-rescheduling tick that estimates the current play position from the session's last report
 * and publishes it to the repository's progress.
 */
package app.base

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

/**
 * The position tick observeMediaState starts (every 100 ms while the view model is active): the
 * session's position, moved on by the time played since the session last reported it, goes to
 * the repository's progress (timeStamp), which the seek bars and elapsed times show.
 */
internal fun PlayerViewModel.postPosition() {
    // The state is read once, so position, update time and speed all come from the same snapshot.
    val state = playbackState
    val position = if (state.state == PlaybackStateCompat.STATE_PLAYING)
        // For example, a position of 10000 ms reported 250 ms ago at speed 1.0 gives 10250, and at
        // speed 2.0 gives 10500. Any state other than playing uses the reported position
        // unchanged.
        state.position + ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed).toLong()
    else state.position
    // The value is posted only when it changed, so observers are not woken while the position
    // stands still.
    if (repo.progress.value != position) repo.progress.postValue(position)
    // The next run is queued only while active is true, so clearing it ends the loop after the
    // current run.
    if (active) handler.postDelayed({ postPosition() }, 100)
}
