package frames

/** ExoPlayer's Id3Decoder.FramePredicate. */
typealias FramePredicate = com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
