package format

/** ExoPlayer's Format. */
typealias Format = com.google.android.exoplayer2.Format
