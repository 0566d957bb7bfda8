package e5

/** ExoPlayer's AudioAttributes under the short name the listeners use. */
typealias e_2 = com.google.android.exoplayer2.audio.AudioAttributes
