/*
 * Process-wide hooks and flags shared across screens: screens register hooks while they are alive,
 * and the stop helpers fire the four bar-hiding hooks. Every delegated flag reads and writes the
 * single PlayerStateBridge.paused property, so setting one sets them all.
 */
package app

import app.receiver.PlayerStateBridge

/**
 * The message callback of the activity in front (set in onResume, cleared in onPause).
 */
object AppCallbacks {
    @JvmField
    var resumeCallback: ((String) -> Unit)? = null

    // Hooks the open list screens set while they are alive (cleared in onDestroy): each hides
    // that screen's now-playing bar, except onDetailsChanged, which reloads the details list.
    @JvmField
    var onDetailsChanged: (() -> Unit)? = null
    @JvmField
    var activityCallback: (() -> Unit)? = null
    @JvmField
    var activeCallback: (() -> Unit)? = null
    @JvmField
    var callback: (() -> Unit)? = null
    @JvmField
    var onAction: (() -> Unit)? = null

    // Set by a screen whose stop button stopped playback or whose list/queue became empty: one
    // flag (UiState.hidePlayerBar) that keeps the now-playing bars hidden until a play request.
    var stopped by PlayerStateBridge::paused
    /**
     * JvmName gives Java callers setIsStopped as this property's setter.
     */
    @set:JvmName("setIsStopped")
    var isStopped by PlayerStateBridge::paused
    var stopRequested by PlayerStateBridge::paused
    var queueCleared by PlayerStateBridge::paused
    var listCleared by PlayerStateBridge::paused
    /**
     * pendingRefresh, shouldShowAd and blockInterAd are plain fields, separate from paused.
     */
    @JvmField
    var pendingRefresh = false
    var libraryEmpty by PlayerStateBridge::paused
    @JvmField
    var shouldShowAd = false
    @JvmField
    var blockInterAd = false

    /** Playback stopped: every open list screen hides its now-playing bar. */
    fun onStopped() {
        // Each hook is skipped when it is null; the hooks run in this fixed order.
        activityCallback?.invoke()
        activeCallback?.invoke()
        callback?.invoke()
        onAction?.invoke()
    }

    /**
     * This and the helpers below all run the same four hooks; none of them changes a flag.
     */
    fun notifyStopped() = onStopped()

    fun onStopRequested() = onStopped()

    fun resetNowPlaying() = onStopped()

    fun notifyListCleared() = onStopped()

    fun showAd() = onStopped()

    fun resetInterAdTimer() = onStopped()

    /** The details list changed: the open details screen reloads. */
    fun refresh() {
        onDetailsChanged?.invoke()
    }

    // Set by the home screen when its stop button (or an emptied library) stopped playback.
    var playbackStopped by PlayerStateBridge::paused

    fun onPlaybackStopped() = onStopped()
}
