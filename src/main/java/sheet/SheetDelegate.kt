/*
 * Bitmap pool contract: clear or trim cached bitmaps by memory level, hand a bitmap back for
 * reuse, and obtain a bitmap of a given size and config.
 */
package sheet

import android.graphics.Bitmap

/**
 * Glide's BitmapPool under other names: flush = clearMemory, onLevel = trimMemory, recycleBitmap = put,
 * createBitmapArgb = get, createBitmapRgb = getDirty.
 */
interface SheetDelegate {
    fun flush()

    fun onLevel(level: Int)

    fun recycleBitmap(bitmap: Bitmap)

    fun createBitmapArgb(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun createBitmapRgb(width: Int, height: Int, config: Bitmap.Config): Bitmap
}
