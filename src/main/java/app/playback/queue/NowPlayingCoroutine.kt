/*
 * Reconciles the stored queue with the item posted as now playing. The queue's media ids are first
 * compared in count with shuffleMode, and only a larger shuffleMode goes on to look up the
 * now-playing Media from shuffleState in the queue. Depending on where that item is found, the
 * first queued song is loaded, the playback state is saved, or playback is stopped.
 */
package app.playback.queue

import app.media.AppUtils
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

suspend fun notifyNowPlaying(
    service: MediaPlayerService,
    shuffleMode: Int
) {
    val oldSongs = service.libraryRepository.getQueueSongs()
    val oldQueueIndexes = oldSongs.map {
        it.mediaId
    }

    // With 3 queued ids, a shuffleMode of 2 or 3 only logs, while 4 goes on to the lookup.
    if (shuffleMode <= oldQueueIndexes.size) {
        AppUtils.logMessage("TesterNT -> Just update on Show ")
    } else {
        val nowPlaying = service.libraryRepository.shuffleState.value as Media?
        if (nowPlaying != null) {
            val playingIndex = oldQueueIndexes.indexOf(nowPlaying.mediaId)
            val isResumableSongNotAvailable =
                oldQueueIndexes.isNotEmpty() && playingIndex != -1

            // The three flags exclude each other, so exactly one branch below runs: a non-empty
            // queue without the current song loads the queue's first id, a found song saves state,
            // and an empty queue stops playback.
            val isQueueEmpty = oldQueueIndexes.isEmpty() && playingIndex == -1
            val pausedAtLastSongIndex = oldQueueIndexes.isNotEmpty() && playingIndex == -1
            if (pausedAtLastSongIndex) {
                service.loadMediaItem(oldQueueIndexes[0].toString(), true, null)
            }

            if (isResumableSongNotAvailable) {
                service.mainScope.launch {
                    service.savePlaybackState()
                }
            }

            if (isQueueEmpty) {
                service.mainScope.launch {
                    stopPlayback(service)
                }
            }
        } else {
            AppUtils.logMessage("TesterNT -> NOTIFY_HIDDEN_CHANGED -> nowPlaying = null")
        }
    }

}
