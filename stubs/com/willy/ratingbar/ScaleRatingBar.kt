// Stand-in for com.willy.ratingbar.ScaleRatingBar (rating-bar library, not served): a working rating
// bar (android.widget.RatingBar) that reports changes to an OnRatingChangeListener.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

class ScaleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RatingBar(context, attrs, android.R.attr.ratingBarStyle) {

    init {
        if (attrs == null) numStars = 5
        stepSize = 1f
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        onRatingBarChangeListener = listener?.let { l -> OnRatingBarChangeListener { _, rating, fromUser -> l.onRatingChanged(rating, fromUser) } }
    }

    fun interface OnRatingChangeListener {
        fun onRatingChanged(rating: Float, fromUser: Boolean)
    }
}
