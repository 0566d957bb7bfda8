/*
 * A static Java entry point that only delegates to ActivityHelper.songPickerIntent and passes all
 * three arguments unchanged; it keeps no state.
 */
package navigation

import android.content.Context
import android.content.Intent
import helpers.ActivityHelper

/** The intent PlaylistSaveCoroutine opens after a playlist is saved: the song picker for it. */
object AppCallbacks {
    @JvmStatic
    fun buildIntent(context: Context, preSelectedIndex: Int, playlistId: Long): Intent =
        ActivityHelper.songPickerIntent(context, preSelectedIndex, playlistId)
}
