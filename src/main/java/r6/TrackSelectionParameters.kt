package r6

/** ExoPlayer's TrackSelectionParameters under the short name the listeners use. */
typealias x_2 = com.google.android.exoplayer2.trackselection.TrackSelectionParameters
