/*
 * Two extensions that give the all-videos and recent-videos tabs one handleVideoAdded name. Each
 * hands the media and the new item to its own tab's update body.
 */
package app.base

import model.VideoItem
import nt.test.musicplayerx.data.Media

// A renamed video found by the rescan (ScanCompletionListener kinds 1 and 2): the video row and
// its recent entry move to the new item, and the tab reports the rename.
suspend fun ui.media.AllVideosFragment.handleVideoAdded(media: Media, item: VideoItem) =
    ui.media.updateMediaCoroutine(this, media, item)

/**
 * Here the body is a class that is built and then run, while the all-videos form calls a function
 * directly.
 */
suspend fun app.recent.RecentVideosFragment.handleVideoAdded(media: Media, item: VideoItem) =
    app.recent.UpdateMediaCoroutine(this, media, item).run()
