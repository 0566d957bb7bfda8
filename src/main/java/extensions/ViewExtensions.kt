/*
 * Thin View helpers; hide uses GONE, so the view also stops taking layout space.
 */
package extensions

import android.view.View
import app.media.AppUtils

/** View helpers under the names PremiumActivity imports. */
fun View.bindClickSecondary(onClick: () -> Unit) = AppUtils.bindClickSecondary(this, onClick)

fun View.hide() { visibility = View.GONE }

fun View.show() { visibility = View.VISIBLE }
