package app.listeners

/** The adapter a now-playing item holder binds through. */
typealias MediaItemListener = equalizer2.EqualizerAdapter
