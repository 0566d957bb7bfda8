/*
 * Gives ExoPlayer.Builder a shorter name in this package, with no behaviour added.
 */
package player

typealias PlayerBuilder = com.google.android.exoplayer2.ExoPlayer.Builder
