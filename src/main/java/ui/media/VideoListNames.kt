package ui.media

import app.home.callbacks.MusicBrowser
import model.VideoItem
import nt.test.musicplayerx.data.Media

// MusicBrowser members under the names the all-videos bodies (VideoListObserver,
// renameMediaCoroutine) call.

/** Subscribes [observer] to the children of [rootId] (MusicBrowser.subscribeToRoot). */
internal fun MusicBrowser.h0(rootId: String, observer: (List<Media>) -> Unit) = subscribeToRoot(rootId, observer)

/** Stores the video's new values; the count of rows changed (MusicBrowser.updateVideo). */
internal suspend fun MusicBrowser.countPlaylistSongs(video: VideoItem): Int = updateVideo(video)
