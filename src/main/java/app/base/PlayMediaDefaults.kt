/*
 * Two call forms of playMedia that rely on its default arguments.
 */
package app.base

/** PlayerViewModel.playMedia with its default arguments. */
fun playMediaDefaults(viewModel: PlayerViewModel, mediaId: Long) = viewModel.playMedia(mediaId)

/**
 * The function needs its own JVM name because it would otherwise compile to the same static
 * signature as the top-level function above.
 */
@JvmName("playMediaDefaultsOf")
fun PlayerViewModel.playMediaDefaults(mediaId: Long) = playMediaDefaults(this, mediaId)
