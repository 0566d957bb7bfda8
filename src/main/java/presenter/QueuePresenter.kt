package presenter

/** The adapter that creates theme rows (EqualizerAdapter view type 3) and holds them. */
typealias QueuePresenter = equalizer2.EqualizerAdapter
