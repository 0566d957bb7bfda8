package app.rating

/** Listener of the exit dialog's rating bar. */
typealias RatingChangeListener = com.willy.ratingbar.ScaleRatingBar.OnRatingChangeListener
