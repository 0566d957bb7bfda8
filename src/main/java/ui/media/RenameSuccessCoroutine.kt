/*
 * Suspend function object for the end of a rename. It passes the view model a kind-5
 * FileActionLambda, which onVideoRenamed receives as its callback.
 */
package ui.media

import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread end of a rename from the all-videos list (renameMediaCoroutine): the service
 * reloads its videos ("videoRenamed") and the list shows the renamed message (FileActionLambda 5).
 */
class RenameSuccessCoroutine(private val fragment: AllVideosFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().onVideoRenamed(FileActionLambda(fragment, 5))
    }
}
