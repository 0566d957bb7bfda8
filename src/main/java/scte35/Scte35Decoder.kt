package scte35

/** ExoPlayer's SCTE-35 splice information decoder. */
typealias Scte35Decoder = com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder
