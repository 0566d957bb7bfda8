package app.ads.pair

/** ExoPlayer's SequenceableLoader (a chunk source TypedHolder kind 1 loads from). */
typealias ChunkLoader = com.google.android.exoplayer2.source.SequenceableLoader
