/*
 * Top-level forms of the AppUtils and MediaFileUtils lyrics helpers, so they can be imported from
 * this package.
 */
package utils

import android.content.Context
import android.view.View
import app.media.AppUtils
import app.media.MediaFileUtils

/** Function forms of the helpers LyricsViewer imports from this package. */
fun View.bindClickSecondary(onClick: () -> Unit) = AppUtils.bindClickSecondary(this, onClick)

fun lyricsFileName(id: Long): String = AppUtils.lyricsFileName(id)

fun readLyricsCache(id: Long, context: Context): String = MediaFileUtils.readLyricsCache(id, context)
