/*
 * Extension names that let this package's coroutine bodies reach PlayerViewModel, MediaRepository
 * and the session state under the names they call. Each one forwards at once to a single existing
 * member, so the behaviour lives in the target member. Two of them are main-thread steps: one runs
 * a NotifyHiddenChangedAction body and the other posts a session command with the shared
 * Bundle.EMPTY as extras. LoadQueueItemCoroutine is a suspend function object, so a launch call
 * can take it directly as its block.
 */
package app.base

import android.app.Application
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import app.repository.MediaRepository
import kotlinx.coroutines.CoroutineScope
import nt.test.musicplayerx.data.Media

/*
 * Names under which the coroutine bodies of this package (CheckPlayModeCoroutine,
 * LoadQueueItemCoroutine, RefreshLibraryCoroutine) call the view model, the repository and the
 * session state.
 */

/** The session's playback state (6 buffering, 3 playing, 2 paused) under the name checkPlayMode reads. */
val PlaybackStateCompat.mode: Int get() = state

/** checkPlayMode's queue head becomes the current item; updateNowPlaying posts it from the IO dispatcher. */
fun PlayerViewModel.updateMediaInBackground(media: Media) = updateNowPlaying(media.mediaId)

/** loadQueueItem's step for the hidden-folders screen: the folder row gets isHidden = 0. */
fun MediaRepository.removePlaylistItem(folderId: Long) = unhideFolder(folderId)

/** The application the view model's service connection was made with. */
val PlayerViewModel.application: Application get() = serviceConnection.context

/** loadQueueItem's main-thread step: the service is told hidden folders changed and reloads its lists. */
@Suppress("UNUSED_PARAMETER")
fun PlayerViewModel.loadQueueBlock(context: Application) {
    // The action body is run directly through invokeSuspend with a null continuation, on the
    // caller's thread, instead of being launched. The context argument plays no part.
    NotifyHiddenChangedAction(this, null).invokeSuspend(Unit)
}

/** refreshLibrary's main-thread step after the recent-video upsert: the service reloads the video lists. */
fun PlayerViewModel.trimQueueOverflow() = serviceConnection.postCommand(Bundle.EMPTY, "videoAddedToRecent")

/**
 * The call form ActionClickListener (hidden-folders row, kind 6) launches: the folder is shown
 * again through loadQueueItem.
 */
class LoadQueueItemCoroutine(
    private val viewModel: PlayerViewModel,
    private val folderId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    // The scope argument is not used, and the continuation constructor argument is not stored. The
    // body is only the suspend call to loadQueueItem with the folder id given at construction.
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadQueueItem(folderId)
}
