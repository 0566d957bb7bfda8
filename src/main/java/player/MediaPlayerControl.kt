package player

/** The player the video screen builds (ExoPlayer). */
typealias MediaPlayerControl = com.google.android.exoplayer2.ExoPlayer
