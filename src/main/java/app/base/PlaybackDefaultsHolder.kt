/*
 * An object whose getters reread the top-level defaults on every access, under several alias
 * names.
 */
package app.base

/**
 * The names under which callers read the defaults of PlaybackDefaults.kt
 * (PlaybackDefaults.emptyMedia, PlaybackDefaults.defaultPlaybackState and their aliases).
 */
object PlaybackDefaults {
    /**
     * These are getters, not stored copies, so every alias always returns whatever the top-level
     * property returns at that moment.
     */
    val defaultPlaybackState get() = app.base.defaultPlaybackState
    val emptyMedia get() = app.base.emptyMedia
    val EMPTY_PLAYBACK_STATE get() = app.base.defaultPlaybackState
    val EMPTY_MEDIA get() = app.base.emptyMedia
    val playbackState get() = app.base.defaultPlaybackState
}
