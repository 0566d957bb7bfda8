/*
 * Supplies a screen dimension in pixels on demand: kind 0 yields the display height, any other
 * kind the width.
 */
package app.playback.session

internal class DisplayDimensionLambda(
    private val owner: VideoGestureController,
    private val kind: Int,
) : Function0<Int> {
    override fun invoke(): Int = when (kind) {
        0 -> owner.activity.resources.displayMetrics.heightPixels
        else -> owner.activity.resources.displayMetrics.widthPixels
    }
}
