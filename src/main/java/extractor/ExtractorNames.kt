package extractor

/** ExoPlayer's ExtractorInput. */
typealias ExtractorInput = com.google.android.exoplayer2.extractor.ExtractorInput

/** ExoPlayer's SeekMap. */
typealias SeekMap = com.google.android.exoplayer2.extractor.SeekMap

/** ExoPlayer's SeekMap.Unseekable (a seek map of a known or unset duration that cannot seek). */
typealias SeekMapImpl = com.google.android.exoplayer2.extractor.SeekMap.Unseekable
