package app.base

import android.os.Bundle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import nt.test.musicplayerx.data.Media

suspend fun PlayerViewModel.updateQueueCoroutine(
    addToEnd: Boolean,
    itemsToInsert: ArrayList<Media>
) {
    val currentQueueList = repo.getQueueSongs() as ArrayList<Media>
    val currentSong = repo.shuffleState.getValue()
    val newPlaylist = itemsToInsert
    if (currentSong != null) {
        // The current song is never inserted again; only its first match is removed.
        newPlaylist.firstOrNull<Media>() { it.mediaId == currentSong.mediaId }?.also(newPlaylist::remove)
    }
    val indexesToRemove = ArrayList<Int>()
    currentQueueList.forEachIndexed { index, item ->
        val itemAlreadyExists = newPlaylist.any() { it.mediaId == item.mediaId }
        if (itemAlreadyExists) indexesToRemove.add(index)
    }
    // Without the current song among the rows that stay there is no anchor, so the service is not
    // told to delete either.
    if (currentSong == null || currentQueueList.filterIndexed { index, _ -> index !in indexesToRemove }
            .none { it.mediaId == currentSong.mediaId }) return
    if (indexesToRemove.isNotEmpty()) {
        val deleteArgs = Bundle()
        // The service is told the indexes in ascending order.
        deleteArgs.putIntegerArrayList("deleteListArraylistKey", indexesToRemove)
        val deleteCallback = { _: Int, _: Bundle? -> }
        serviceConnection.sendCommand("queueDeleteList", deleteArgs, deleteCallback)
        // Removing from the end keeps the remaining indexes valid; ascending removal would shift
        // them.
        indexesToRemove.reversed().forEach<Int>() {
            currentQueueList.removeAt(it)
        }
    }

    val currentMediaIndex = currentQueueList.indexOfFirst() { currentSong != null && it.mediaId == currentSong.mediaId }
    // Without the current song in the queue there is no anchor, so nothing is changed or stored.
    if (currentMediaIndex == -1) return
    if (addToEnd) {
        // When addToEnd is true the items go to the end; otherwise right after the
        // current song, e.g. current at index 2 puts them at 3.
        currentQueueList.addAll(newPlaylist)
    } else {
        currentQueueList.addAll(currentMediaIndex + 1, newPlaylist)
    }

    // The stored queue is replaced as a whole to match the rebuilt list.
    repo.clearQueue()
    repo.insertQueueItems(currentQueueList.map { it.toQueueItem() })
    // the rest of the update runs on the main thread
    withContext(Dispatchers.Main) {
        syncQueue(addToEnd, currentQueueList, newPlaylist, currentMediaIndex)
    }
}
