/*
 * Gives ExoPlayer's MediaSessionConnector the session package name its callers import.
 */
package session

typealias SessionConnector = com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
