/*
 * Wrappers over ViewCompat calls with the parameter order their callers use.
 */
package viewcompat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import java.util.WeakHashMap

/** androidx ViewCompat's offsetLeftAndRight, offset first; ViewCompat keeps its animator map private. */
object ViewHelper {
    @JvmField
    val animatorMap: WeakHashMap<View, ViewPropertyAnimatorCompat>? = null

    /**
     * The offset comes first here; ViewCompat receives the view first.
     */
    @JvmStatic
    fun offsetLeftAndRight(offset: Int, view: View) = ViewCompat.offsetLeftAndRight(view, offset)
}

/** androidx ViewCompat's getLayoutDirection. */
object ViewLayoutHelper {
    /**
     * Returns ViewCompat's layout direction for the view, either left-to-right or right-to-left.
     */
    @JvmStatic
    fun getLayoutDirection(view: View): Int = ViewCompat.getLayoutDirection(view)
}
