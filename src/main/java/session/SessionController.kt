package session

/** The ExoPlayer media session connector (r0_2 kind 7 builds it over the service's session). */
typealias SessionController = com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
