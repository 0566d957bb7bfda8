package app.base

import android.os.Bundle

import java.io.File

/**
 * Plays the item stored under "lastPlayed" if its file still exists, passing [playWhenReady] to the service.
 */
suspend fun PlayerViewModel.playLastItemCoroutine(playWhenReady: Boolean) {
    // id of the item that was played last
    repo.tinyDb.getString("lastPlayed", "").also {
        // A missing, empty or non-numeric stored value gives null, so nothing is sent.
        val mediaItem = it?.toLongOrNull()?.let { repo.getMediaById(it) }
        // The item is replayed only when its file still exists on disk; a null path throws.
        if (mediaItem != null && File(mediaItem.path!!).exists()) {
            serviceConnection.sendCommand("playLastItem", Bundle().apply {
                putBoolean("playWhenReady", playWhenReady)
            }, { _, _ -> })
        }
    }
}
