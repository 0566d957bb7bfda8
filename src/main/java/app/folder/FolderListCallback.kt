/*
 * Receives folder-list results. With type 0, the result is taken as the media list, the refresh
 * indicator is stopped and the list is filtered on an IO coroutine. Any other type subscribes to
 * the folder root with a type-0 callback, so that result comes back through the first branch.
 */
package app.folder

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media

class FolderListCallback(
    private val fragment: DriveModeFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val items = result as List<Media>
                fragment.binding.refreshLayout.isRefreshing = false
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    HiddenFoldersFilter(items, fragment).filter()
                }
            }

            else -> {
                fragment.viewModel.subscribeToRoot(
                    "__FOLDER__",
                    FolderListCallback(fragment, 0)
                )
            }
        }
    }
}
