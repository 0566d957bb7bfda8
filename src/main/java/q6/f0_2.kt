/*
 * Static forwards to ExoPlayer's Util; h clamps value into min..max, so h(25, 0, 19) gives 19.
 */
package q6

import com.google.android.exoplayer2.util.Util

/** ExoPlayer Util statics under their short names: a = SDK_INT, h = constrainValue. */
object f0_2 {
    @JvmField
    val a: Int = Util.SDK_INT

    @JvmStatic
    fun h(value: Int, min: Int, max: Int): Int = Util.constrainValue(value, min, max)
}
