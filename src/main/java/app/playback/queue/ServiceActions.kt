/*
 * Runs the service side of the session's custom commands. Each handler rereads the queue table
 * through the repository, stores the resulting list in service.queue and, where the queue changed,
 * rewrites the table by clearing it and reinserting every row. It then switches to the main thread
 * to run one work unit that updates the player. The table and service.queue are therefore updated
 * before the player, and the player step works from that updated list. Because the repository
 * calls run before any withContext, callers should launch these handlers off the main thread.
 */
package app.playback.queue

import android.os.Bundle
import android.os.ResultReceiver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.service.MediaPlayerService

/*
 * Service-side steps of the session's custom commands (SessionCallback.onCommand): the database
 * part runs on the caller's dispatcher, the player part on the main thread through the work units
 * of this package.
 */

/** "queueInsertItem": the song was saved into the queue table after the current one; the player gets it next. */
suspend fun queueInsertItem(service: MediaPlayerService, mediaId: Long) {
    // Looks the id up in the reloaded queue table. If no row matches, the handler returns without
    // touching service.queue or the player.
    val queue = service.repository.getQueueSongs()
    // With duplicate ids, firstOrNull takes the earliest queued copy.
    val media = queue.firstOrNull { it.mediaId == mediaId } ?: return
    service.queue = queue
    withContext(Dispatchers.Main) { PlayMediaWork(service, media, null).invoke(this, null) }
}

/**
 * "queueDeleteAndInsertItem": the queued song leaves its place and comes right after the item at
 * [currentIndex], in the queue table and in the player (InsertNextItemWork takes out the item at
 * the song's old place, then inserts it after the current one).
 */
suspend fun queueAddItem(service: MediaPlayerService, mediaId: Long, currentIndex: Ref.IntRef) {
    val queue = service.repository.getQueueSongs()
    val from = queue.indexOfFirst { it.mediaId == mediaId }
    // Nothing happens when the song is not queued or is already the current item; otherwise it
    // would be moved to follow itself.
    if (from == -1 || from == currentIndex.element) return
    val media = queue.removeAt(from)
    // The insert index depends on which side of the current item the song came from. Example with
    // current index 1 in [A,B,C,D,E], moving D (from 3): removeAt gives [A,B,C,E], and 3 > 1
    // inserts at 2, giving [A,B,D,C,E]. With current index 2, moving A (from 0): the current item
    // slides to 1, so inserting at 2 still lands right after it, giving [B,C,A,D,E].
    queue.add(if (from < currentIndex.element) currentIndex.element else currentIndex.element + 1, media)
    service.queue = queue
    // The table is rebuilt from the list, so row order follows the new queue order.
    service.repository.clearQueue()
    service.repository.insertQueue(queue.map { it.toQueueItem() })
    withContext(Dispatchers.Main) { InsertNextItemWork(service, from, media, null).invoke(this, null) }
}

/** "queueAddToQueue": appends the song to the player's list. */
suspend fun addToQueueAction(service: MediaPlayerService, mediaId: Long) {
    // The song comes from the library, not the queue table, so an unknown id returns before
    // anything is reloaded.
    val media = service.repository.getMediaById(mediaId) ?: return
    service.queue = service.repository.getQueueSongs()
    withContext(Dispatchers.Main) { AppendMediaWork(service, media, null).invoke(this, null) }
}

/** "multiItemsDeleted": drops the songs everywhere and from the player, then reloads (469). */
suspend fun multiItemsDeletedAction(cb: ResultReceiver?, service: MediaPlayerService, ids: LongArray) {
    val queue = service.repository.getQueueSongs()
    // Positions are collected before any deletion. Example: queue ids [10,20,30] with ids [20,30]
    // gives indices [1,2].
    val indices = ArrayList(queue.withIndex().filter { it.value.mediaId in ids }.map { it.index })
    ids.forEach { service.repository.removeMediaEverywhere(it) }
    withContext(Dispatchers.Main) { RemoveQueueItemsWork(indices, queue, service, null).invoke(this, null) }
    // This is the same list object the work unit received, so whatever that unit left in it
    // becomes service.queue and the new table contents.
    service.queue = queue
    service.repository.clearQueue()
    service.repository.insertQueue(queue.map { it.toQueueItem() })
    // cb may be null and is passed to the work unit unchanged.
    withContext(Dispatchers.Main) { StopPlaybackWork(cb, null, service).invoke(this, null) }
}

/** "multiVideosDeleted": drops the video rows, then reloads the video roots (480). */
suspend fun multiVideosDeletedAction(cb: ResultReceiver?, service: MediaPlayerService, ids: LongArray) {
    // Each id is its own repository call, and the audio queue is not touched.
    ids.forEach { service.repository.deleteRecentVideoCount(it) }
    withContext(Dispatchers.Main) { StartPlaybackWork(cb, null, service).invoke(this, null) }
}

/** "videoDeleted": drops the video row, then reloads the video roots (475). */
suspend fun videoDeletedAction(service: MediaPlayerService, id: Long, cb: ResultReceiver?) {
    service.repository.deleteRecentVideoCount(id)
    withContext(Dispatchers.Main) { ResumePlaybackWork(cb, null, service).invoke(this, null) }
}

/** "refreshData": scans the media store again, reloads the roots, then answers the caller. */
suspend fun refreshDataAction(service: MediaPlayerService, reloadAudios: Boolean, reloadVideos: Boolean, onDone: () -> Unit) {
    // onDone runs only after load returns, and not at all if load throws.
    loaders.QueueLoader(service, reloadAudios, reloadVideos, null).load()
    onDone()
}

/** "favouriteChanged": the notification's favourite action follows the playlist. */
fun MediaPlayerService.onFavouritesChanged() {
    // If either link is null, the change is ignored without error.
    notificationHelper?.notificationManager?.invalidate()
}
