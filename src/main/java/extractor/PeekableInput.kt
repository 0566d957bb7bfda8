package extractor

/** ExoPlayer's ExtractorInput (peekFully, advancePeekPosition, resetPeekPosition). */
typealias PeekableInput = com.google.android.exoplayer2.extractor.ExtractorInput
