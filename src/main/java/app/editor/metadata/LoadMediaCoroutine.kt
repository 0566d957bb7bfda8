/*
 * Loads the media with the given id into the editor's media field and, only when it is found, runs
 * MetadataFillAction with it on the main dispatcher.
 */
package app.editor.metadata

import functions.ActionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.editor.MetadataEditor

suspend fun MetadataEditor.loadMediaCoroutine(mediaId: Long, mediaIdProvider: ActionCallback) {
    media = viewModel.getMediaById(mediaId)
    media?.let {
        withContext(Dispatchers.Main) {
            MetadataFillAction(this@loadMediaCoroutine, it, mediaIdProvider, null).invokeSuspend(Unit)
        }
    }
}
