package emsg

/** ExoPlayer's event message (emsg) decoder. */
typealias EmsgDecoder = com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder
