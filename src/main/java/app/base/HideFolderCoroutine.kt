/*
 * A launchable suspend block that marks a folder hidden in the repository and then runs the
 * hidden-folders notification, in that order.
 */
package app.base

import kotlinx.coroutines.CoroutineScope

/**
 * Hides a folder (FolderOptionsSheet option 4): the folder row gets isHidden = 1, then
 * NotifyHiddenChangedAction tells the service, which reloads the audio lists without it.
 */
class HideFolderCoroutine(
    private val viewModel: PlayerViewModel,
    private val folderId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs before the notification, so the service reloads its lists from the
        // already-updated folder row.
        viewModel.repo.hideFolder(folderId)
        NotifyHiddenChangedAction(viewModel, null).invokeSuspend(Unit)
    }
}
