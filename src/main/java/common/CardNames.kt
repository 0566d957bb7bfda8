/*
 * Declares the contract of a rounded card background and the padding formula used with its shadow.
 */
package common

import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * androidx CardView's RoundRectDrawable (package-private there): radius = its shadow padding,
 * cornerRadius = its corner radius, updateInsets = updateBounds.
 */
abstract class CardBackground : Drawable() {
    abstract var radius: Float
    abstract var useCompatPadding: Boolean
    abstract var preventCornerOverlap: Boolean
    abstract val cornerRadius: Float

    abstract fun updateInsets(bounds: Rect?)
}

/** androidx CardView's RoundRectDrawableWithShadow padding math (package-private there). */
object CardMath {
    /**
     * cos 45° is about 0.7071, so 1 − cornerFactor is about 0.2929.
     */
    @JvmField
    val cornerFactor: Double = Math.cos(Math.toRadians(45.0))

    /**
     * A shadow of 4 and a corner of 8 give 4 × 1.5 + 0.2929 × 8 ≈ 8.34 with corner padding, and 6
     * without it.
     */
    @JvmStatic
    fun verticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * 1.5f + (1 - cornerFactor) * cornerRadius).toFloat()
        else maxShadowSize * 1.5f
}
