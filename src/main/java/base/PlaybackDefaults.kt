/*
 * Both values are read from app.base once, when the object is first used.
 */
package base

/** The repository's name for the defaults in app.base.PlaybackDefaults.kt. */
object PlaybackDefaults {
    val defaultPlaybackState = app.base.defaultPlaybackState
    val emptyMedia = app.base.emptyMedia
}
