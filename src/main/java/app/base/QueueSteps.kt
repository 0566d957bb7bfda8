/*
 * Queue steps called on the view model. The saving steps forward to setQueue, markPlayed and
 * onSongPlayed. The player-side steps post a named session command through the service connection.
 * The extras carry either the queued item's media id under "queueItemId" or the start index and
 * size of an inserted range. updateQueue is the entry point from the list sheets: it hands a copy
 * of the chosen songs to updateQueueCoroutine on the IO dispatcher.
 */
package app.base

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media

/*
 * Steps that the queue bodies of this package (AddMediaToQueue, InsertMediaAfterCurrent,
 * UpdateQueueCoroutine, IncrementPlayCount, PlayFirstMediaCoroutine) call on the view model: the
 * queue table is saved through setQueue, and the player follows through the session's queue
 * commands (SessionCallback.onCommand).
 */

suspend fun PlayerViewModel.saveQueue(mediaIds: List<Long>) = setQueue(mediaIds)

/** "queueAddToQueue": the player appends the item saved at the end of the queue. */
fun PlayerViewModel.refreshQueueAfterAdd(media: Media) = postQueueItem(media, "queueAddToQueue")

/**
 * "queueInsertItem" (InsertItemAction): the player gets the item saved after the current one; when
 * the queue holds only that item, it starts playing.
 */
fun PlayerViewModel.queueInsertedMedia(media: Media, queue: List<Media>) =
    InsertItemAction(this, media, ArrayList(queue), null).invokeSuspend(Unit)

/** "queueDeleteAndInsertItem": a queued item moves right after the current one. */
fun PlayerViewModel.moveMediaAfterCurrent(media: Media) = postQueueItem(media, "queueDeleteAndInsertItem")

/**
 * This is the shared helper for the single-item commands. It builds a fresh Bundle holding only
 * the item's media id and sends it with the given command name.
 */
private fun PlayerViewModel.postQueueItem(media: Media, command: String) =
    serviceConnection.postCommand(Bundle().apply { putLong("queueItemId", media.mediaId) }, command)

/** "queueInsertList": the player takes the inserted items from where they were saved in the queue. */
fun PlayerViewModel.syncQueue(addToEnd: Boolean, queue: List<Media>, inserted: List<Media>, currentIndex: Int) =
    serviceConnection.postCommand(Bundle().apply {
        // When appending, the range sits at the queue's tail: a queue of 10 with 3 inserted gives
        // a start of 7, which assumes queue already includes the inserted items. Otherwise the
        // range starts right after the current item: current index 4 gives 5.
        putInt("insertListStartIndex", if (addToEnd) queue.size - inserted.size else currentIndex + 1)
        // The size lets the receiver know how many items follow the start index.
        putInt("insertListSize", inserted.size)
    }, "queueInsertList")

suspend fun PlayerViewModel.trimQueueFront(mediaId: Long) = markPlayed(mediaId)

suspend fun PlayerViewModel.trimQueueBack(mediaId: Long) = onSongPlayed(mediaId)

/** Adds the song to the favourites (playlist 1), as the favourite toggles of the player and queue do. */
suspend fun PlayerViewModel.addToFavourites(mediaId: Long) {
    // The favourite is stored first. The library lists are then fetched again with a callback that
    // ignores both of its results.
    repo.addToFavorites(mediaId)
    fetchAudios { _, _ -> }
}

/**
 * The list sheets' "play next" (false: right after the current song) and "add to queue" (true: at
 * the end): updateQueueCoroutine, on the IO threads.
 */
fun PlayerViewModel.updateQueue(songList: List<Media>, addToEnd: Boolean) {
    // This launches in viewModelScope on IO and returns at once. The song list is copied into a
    // new ArrayList first, so later changes to the caller's list do not reach the coroutine.
    viewModelScope.launch(Dispatchers.IO) { updateQueueCoroutine(addToEnd, ArrayList(songList)) }
}
