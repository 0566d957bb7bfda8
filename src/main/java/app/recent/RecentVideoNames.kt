package app.recent

import model.VideoItem
import nt.test.musicplayerx.data.Media

/**
 * UpdateMediaCoroutine's name for recordRecentVideo: the renamed video's row and its recent entry
 * move to the new item, then the message runs.
 */
suspend fun app.base.PlayerViewModel.updateVideo(media: Media, video: VideoItem, extras: (() -> Unit)?) =
    recordRecentVideo(media, video, extras)
