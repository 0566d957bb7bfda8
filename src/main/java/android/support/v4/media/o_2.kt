/*
 * Interface only, with no default members: an implementer must supply both properties and the
 * four-argument padding method.
 */
package android.support.v4.media

/**
 * androidx CardView's CardViewDelegate (package-private there): c = the card background,
 * d = the CardView, H = setShadowPadding(left, top, right, bottom).
 */
interface o_2 {
    val c: android.graphics.drawable.Drawable?
    val d: android.view.View
    fun H(left: Int, top: Int, right: Int, bottom: Int)
}
