package h5

/** ExoPlayer's MediaSessionConnector under the short name its callers use. */
typealias e_2 = com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
