/*
 * Handles a click on a list row, serving two screens by type code. Type 0 scans folder paths for
 * the clicked position on the directories screen off the main thread. Any other type moves the
 * selected mark on the theme screen from the current theme to the clicked row, redraws both rows,
 * scrolls to the new one and applies it.
 */
package folders.directory.actions

import androidx.recyclerview.widget.g0
import androidx.lifecycle.lifecycleScope
import app.base.BaseMediaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import nt.test.musicplayerx.ui.theme.ThemeCustomizer
import queue2.QueueEntry

class FileClickListener(
    @JvmField val activity: BaseMediaActivity,
    @JvmField val position: Int,
    @JvmField val type: Int,
) : () -> Unit {
    override operator fun invoke() {
        val i = position
        if (type == 0) {
            // The casts require the activity to match the type code; a mismatch throws
            // ClassCastException.
            val activity = activity as AcDirectories
            activity.lifecycleScope.launch(Dispatchers.IO) { activity.scanFolderPaths(i) }
        } else {
            val activity = activity as ThemeCustomizer
            // selectedTheme must already be set, or the !! throws.
            val previous = activity.selectedTheme!!.themeIndex
            // Move the selection mark from the previous theme to the clicked one
            with(activity.adapter) {
                (differ.currentList[previous] as QueueEntry).selected = false
                (differ.currentList[i] as QueueEntry).selected = true
                // Both rows are notified so the old mark clears and the new one appears; clicking
                // the current theme notifies the same row twice.
                notifyItemChanged(previous)
                notifyItemChanged(i)
            }
            activity.binding.recyclerView.scrollToPosition(i)
            activity.bindTheme(i)
        }
    }
}
