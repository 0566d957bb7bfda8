package d6

/** ExoPlayer's Cue under the short name the listeners use. */
typealias c_2 = com.google.android.exoplayer2.text.Cue
