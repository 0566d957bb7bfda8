package id3

/** ExoPlayer's Id3Decoder. */
typealias Id3Decoder = com.google.android.exoplayer2.metadata.id3.Id3Decoder
