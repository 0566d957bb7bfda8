/*
 * Stores no state itself: listener reads and writes AppCallbacks.resumeCallback, so both names
 * always see the same callback.
 */
package events

import app.AppCallbacks

/**
 * The screen that currently shows player messages (error texts of the playback service): the
 * screen in front, whose message callback BaseMediaActivity.onResume sets (onPause clears it).
 */
object MessageBus {
    var listener: ((String) -> Unit)?
        get() = AppCallbacks.resumeCallback
        set(value) { AppCallbacks.resumeCallback = value }
}
