package com.airbnb.lottie

// LottieAnimationView members under the short names the list rows call (import them where used).

/** pauseAnimation(): the row is not the playing one. */
fun LottieAnimationView.d() = pauseAnimation()

/** playAnimation(). */
fun LottieAnimationView.e() = playAnimation()
