/*
 * Handles a click on a directory row: type 0 enters the folder by pushing it onto the activity's
 * directory stack and reloading, and any other type fetches its media by path.
 */
package folders.directory.actions

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import java.io.File

class DirectoryClickListener(
    @JvmField val activity: AcDirectories,
    @JvmField val file: File,
    @JvmField val type: Int,
) : () -> Unit {
    override operator fun invoke() {
        if (type == 0) {
            activity.directoryStack.push(file)
            activity.loadDirectory()
        } else
            activity.lifecycleScope.launch(Dispatchers.IO) { activity.fetchMediaByPath(file.path) }
    }
}
