/*
 * Styles a popup TextView in one of two looks chosen by variant. Value 0 gives a popup at least as
 * large as one square size, centred vertically at the right edge, with a tinted drawable
 * background. Any other value gives a top-centred MD2 popup with its own background and elevation.
 * Both branches cast the argument to TextView and its layout params to FrameLayout.LayoutParams,
 * so other inputs throw ClassCastException. Sizes come from dimension resources, and the text
 * colour comes from textColorPrimaryInverse.
 */
package app.ui.widgets

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.compat.ResourceLoader
import app.consumers.ViewConsumer
import app.utils.CoroutineLauncher
import musicplayer.mp3player.musicapps.music.audioplayer.R

class PopupStyler(private val variant: Int) : ViewConsumer {
    override fun accept(o: Any?) {
        when (variant) {
            0 -> {
                val textView = o as TextView
                val resources = textView.resources
                // Using the same value for minimum width and height makes the popup at least a
                // square.
                val size = resources.getDimensionPixelSize(R.dimen.afs_popup_min_size)
                textView.setMinimumWidth(size)
                textView.setMinimumHeight(size)
                val layoutParams = textView.layoutParams as FrameLayout.LayoutParams
                // RIGHT is absolute, so the popup stays at the right edge even in right-to-left
                // layouts, while the margin is set as marginEnd.
                layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                layoutParams.marginEnd =
                    resources.getDimensionPixelOffset(R.dimen.afs_popup_margin_end)
                // Reassigning the params makes the view request a new layout with the changed
                // gravity and margin.
                textView.layoutParams = layoutParams
                val context = textView.context
                val popupBackground = CoroutineLauncher.getTintedDrawable(
                    R.drawable.afs_popup_background,
                    context,
                    android.R.attr.colorControlActivated
                )
                // The !! throws NullPointerException if getTintedDrawable returns null.
                textView.background = PopupBackground(popupBackground!!)
                textView.ellipsize = TextUtils.TruncateAt.MIDDLE
                textView.gravity = Gravity.CENTER
                textView.includeFontPadding = false
                // Single line plus middle ellipsizing keeps a long label on one line with its
                // middle cut out, for example "Abc…xyz".
                textView.setSingleLine()
                val colorStateList = CoroutineLauncher.getAttrColorStateList(
                    android.R.attr.textColorPrimaryInverse,
                    context
                )
                // Only the default colour of the state list is used. A missing list gives 0, which
                // is transparent.
                textView.setTextColor(
                    colorStateList?.getDefaultColor() ?: 0
                )
                // Uses pixel units because getDimensionPixelSize has already converted the
                // dimension; scaled units here would scale the size twice.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.afs_popup_text_size).toFloat())
            }
            else -> {
                val textView2 = o as TextView
                val resources2 = textView2.resources
                textView2.setMinimumWidth(resources2.getDimensionPixelSize(R.dimen.afs_md2_popup_min_width))
                textView2.setMinimumHeight(resources2.getDimensionPixelSize(R.dimen.afs_md2_popup_min_height))
                val layoutParams2 = textView2.layoutParams as FrameLayout.LayoutParams
                layoutParams2.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                layoutParams2.marginEnd = resources2.getDimensionPixelOffset(R.dimen.afs_md2_popup_margin_end)
                textView2.setLayoutParams(layoutParams2)
                val context2 = textView2.getContext()
                textView2.background = Md2PopupBackground(context2)
                // Elevation is taken in pixels from the dimension offset.
                textView2.elevation = resources2.getDimensionPixelOffset(R.dimen.afs_md2_popup_elevation).toFloat()
                textView2.ellipsize = TextUtils.TruncateAt.MIDDLE
                textView2.gravity = Gravity.CENTER
                textView2.includeFontPadding = false
                textView2.setSingleLine()
                val obtainStyledAttributes = context2.obtainStyledAttributes(
                    intArrayOf(android.R.attr.textColorPrimaryInverse)
                )
                val colorStateList = try {
                    val resourceId = obtainStyledAttributes.getResourceId(0, 0)
                    // A non-zero resource id is loaded through ResourceLoader. Id 0 means the
                    // attribute holds no reference, so the inline value is read instead.
                    if (resourceId != 0) ResourceLoader.getColorStateList(
                        context2,
                        resourceId
                    ) else obtainStyledAttributes.getColorStateList(0)
                } finally {
                    // Recycles the TypedArray even if the lookup throws. The colour must be read
                    // before this point, because the array must not be used after recycling.
                    obtainStyledAttributes.recycle()
                }
                textView2.setTextColor(
                    colorStateList?.getDefaultColor() ?: 0
                )
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources2.getDimensionPixelSize(R.dimen.afs_md2_popup_text_size).toFloat())
            }
        }
    }
}
