/*
 * Keeps the video player activity in step with a media session. Metadata changes become a media
 * record and a history entry, and playback state changes feed the view model. onMetadataChanged
 * makes two passes over the same metadata. The first runs only when the media ID differs from
 * activity.currentVideoId, so repeated callbacks for one item add no extra history. The second
 * runs for any non-null ID, resolving currentMedia from the view model's list and refreshing the
 * shown info.
 */
package app.playback.session

import model.QueueItem
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.base.PlaybackDefaults
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

class MediaControllerCallback(
    val activity: VideoPlayerActivity,
) : MediaControllerCompat.Callback() {
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        if (metadata != null) {
            metadata.apply {
                // A null ID, or the ID already playing, skips the rebuild. The activity ID is
                // stored first, so a later callback with the same ID is ignored.
                if (getString("android.media.metadata.MEDIA_ID") != null && getString("android.media.metadata.MEDIA_ID") != activity.currentVideoId) {
                    activity.currentVideoId = getString("android.media.metadata.MEDIA_ID")!!

                    // The media ID string must parse as a Long or toLong throws. A missing text
                    // field becomes "Unknown" and a missing content URI becomes Uri.EMPTY, while
                    // long fields are taken as getLong returns them.
                    val media = Media(
                        mediaId = getString("android.media.metadata.MEDIA_ID")!!.toLong(),
                        title = getString("android.media.metadata.TITLE") ?: "Unknown",
                        albumId = metadata.getLong("metadataCustomKeyAlbumId"),
                        album = getString("metadataCustomKeyAlbum") ?: "Unknown",
                        artistId = metadata.getLong("metadataCustomKeyArtistId"),
                        artist = getString("metadataCustomKeyArtist") ?: "Unknown",
                        path = getString("metadataCustomKeyPath") ?: "Unknown",
                        folderId = metadata.getLong("metadataCustomKeyFolderId"),
                        folder = getString("metadataCustomKeyFolder") ?: "Unknown",
                        contentUri = getString("metadataCustomKeyContentUri")?.let { Uri.parse(it) } ?: Uri.EMPTY,
                        duration = metadata.getLong("metadataCustomKeyDuration"),
                        year = metadata.getLong("metadataCustomKeyYear"),
                        dateModified = metadata.getLong("metadataCustomKeyDateModified"),
                        size = metadata.getLong("metadataCustomKeySize"),
                        thumbnailPath = getString("metadataCustomKeyThumbnailPath"),
                        flag = metadata.getLong("metadataCustomKeyFlag").toInt(),
                    )

                    activity.viewModel.run {
                        shuffleState.value = media

                        // Store the video together with the current time
                        val mediaItem = QueueItem(
                            mediaId = media.mediaId,
                            lastPlayed = System.currentTimeMillis(),
                        )

                        // Each newly seen item is recorded with the current wall-clock time in
                        // milliseconds.
                        insertHistory(mediaItem)
                    }
                }
            }

            metadata.apply {
                val mediaId = getString("android.media.metadata.MEDIA_ID")
                if (mediaId != null) {
                    activity.viewModel.run {
                        // currentMedia becomes null when mediaList holds no item with this ID; the
                        // next line then skips showMediaInfo.
                        currentMedia = mediaList.firstOrNull { it.mediaId == mediaId.toLong() }
                    }
                    activity.viewModel.currentMedia?.let { activity.showMediaInfo(it) }
                }
            }
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        activity.viewModel.run {
            // A null state is replaced by the default empty state, so playState observers never
            // receive null.
            playState.value = state ?: PlaybackDefaults.EMPTY_PLAYBACK_STATE
        }
    }
}
