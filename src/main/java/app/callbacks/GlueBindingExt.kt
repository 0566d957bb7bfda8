/*
 * Read-only extension names for four views of the rating dialog's binding. Each returns the same
 * view object the binding holds.
 */
package app.callbacks

import databinding.RatingBarBinding

// Views of the rating dialog under the names CallbackAdapter.onRatingChanged uses.

val RatingBarBinding.rateButton get() = tvRate
val RatingBarBinding.titleText get() = titleView
val RatingBarBinding.messageText get() = subtitleView
val RatingBarBinding.rateImage get() = iconView
