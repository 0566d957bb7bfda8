package unnamed

import java.io.File
import nt.test.musicplayerx.ui.folders.directory.AcDirectories

/**
 * Runnable(index, 4 slots) of the directories screen: it titles the toolbar with the listed
 * directory and passes the list on. (The other indexes were copies of ad-SDK and DataTransport
 * runnables that nothing in the app builds.)
 */
class TaskRunnable(val index: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) :
    Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (index) {
            else -> {
                // This branch handles every index not matched above, including negative ones. The
                // "EMPTY_ROOT" path gets the fixed "Directories" title; any other path gets its
                // label. The list is passed on only after the title is set.
                val file = first as File
                if (file.path == "EMPTY_ROOT") {
                    (second as AcDirectories).binding.tbDirectories.title = "Directories"
                } else {
                    (second as AcDirectories).binding.tbDirectories.title =
                        AcDirectories.getDirectoryLabel(second as AcDirectories, file)
                }
                (third as (List<*>) -> Unit).invoke(fourth as List<*>)
            }
        }
    }
}
