package icy

/** ExoPlayer's ICY stream metadata decoder. */
typealias IcyDecoder = com.google.android.exoplayer2.metadata.icy.IcyDecoder
