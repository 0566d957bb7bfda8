package decoder

/** ExoPlayer's MetadataDecoder. */
typealias MetadataDecoder = com.google.android.exoplayer2.metadata.MetadataDecoder
