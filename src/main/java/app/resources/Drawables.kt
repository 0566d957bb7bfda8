/*
 * Loads a drawable resource and tints it from a theme attribute.
 */
package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** This drawable resource, tinted with the colour of the theme attribute [attr]; null if it cannot be loaded. */
fun Int.getDrawableFromId(context: Context, attr: Int): Drawable? {
    // mutate() gives this drawable its own state, so tinting it leaves other users of the same
    // resource untouched.
    val drawable = AppCompatResources.getDrawable(context, this)?.mutate() ?: return null
    val array = context.obtainStyledAttributes(intArrayOf(attr))
    try {
        // If the attribute resolves to no colour list, the drawable is returned untinted.
        array.getColorStateList(0)?.let { drawable.setTintList(it) }
    } finally {
        // Recycling in finally returns the TypedArray even when reading the colour throws.
        array.recycle()
    }
    return drawable
}
