package android.support.v4.media.session

/** The transport controls under the short name PlaybackStateChangeJob imports. */
typealias o_2 = MediaControllerCompat.TransportControls
