package folders.directory.actions

import android.view.View
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import java.io.File

// Kind 0 submits the list to the adapter and then runs again as kind 1 to toggle the empty view.
class DirectoryRunnable(val directories: AcDirectories, val items: List<File>, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // The kind-1 runnable is the commit callback, so the empty view is updated only after
            // the list has been applied.
            0 -> directories.adapter.submitList(items, DirectoryRunnable(directories, items, 1))
            else -> {
                val binding = directories.binding
                // The empty view shows only when the submitted list is empty.
                binding.lNoMediaFound.root.visibility =
                    if (items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
