package app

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

    // Set by a screen whose stop button stopped playback or whose list/queue became empty.
    @JvmField
    var stopped = false
    @JvmField
    var isStopped = false
    @JvmField
    var stopRequested = false
    @JvmField
    var queueCleared = false
    @JvmField
    var listCleared = false
    @JvmField
    var pendingRefresh = false
    @JvmField
    var libraryEmpty = false
    @JvmField
    var shouldShowAd = false
    @JvmField
    var blockInterAd = false

    /** Playback stopped: every open list screen hides its now-playing bar. */
    fun onStopped() {
        activityCallback?.invoke()
        activeCallback?.invoke()
        callback?.invoke()
        onAction?.invoke()
    }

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
    @JvmField
    var playbackStopped = false

    fun onPlaybackStopped() = onStopped()
}
