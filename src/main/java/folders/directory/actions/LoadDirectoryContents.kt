/*
 * Collects the entries to list for a directory and hands them, sorted, to the UI thread. The
 * "EMPTY_ROOT" path stands for the top level, which lists each storage volume's base path; any
 * other directory lists visible subfolders and audio files. Entries are appended to the caller's
 * list, sorted into a new list and posted through a TaskRunnable with the callback.
 */
package folders.directory.actions

import androidx.core.content.ContextCompat
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import sorting.SortComparator
import java.io.File
import java.net.URLConnection
import unnamed.TaskRunnable

class LoadDirectoryContents(
    @JvmField val dir: File,
    @JvmField val activity: AcDirectories,
    @JvmField val items: ArrayList<File>,
    @JvmField val callback: (List<File>) -> Unit,
) {
    suspend operator fun invoke() {
        if (dir.path == "EMPTY_ROOT") {
            // The root lists the base path of each storage volume
            try {
                ContextCompat.getExternalFilesDirs(activity, null).forEach {
                    // Trims the app-specific part, so /storage/emulated/0/Android/data/x/files
                    // becomes /storage/emulated/0.
                    val path = it.path.split("/Android")[0]
                    items.add(File(path))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            dir.listFiles()?.forEach {
                if (it.isDirectory) {
                    // A folder is left out if the view model marks it hidden or its name starts
                    // with a dot.
                    val hidden = activity.viewModel.isHiddenFolder(it.name, it.path)
                    if (!hidden && !it.name.startsWith('.'))
                        items.add(it)
                } else if (it.isFile) {
                    try {
                        // Files count as audio only by the MIME type guessed from their name.
                        if (URLConnection.guessContentTypeFromName(it.name)?.startsWith("audio") == true)
                            items.add(it)
                    } catch (ignore: Exception){  }
                }
            }
        }
        // Entries already in items are sorted too; sortedWith returns a new list and leaves items
        // in insertion order.
        val sortedList = items.sortedWith(SortComparator(4))
        activity.runOnUiThread(TaskRunnable(11, dir, activity, callback, sortedList))
    }
}
