/*
 * Mirrors the media session's changes into the repository held by PlayerServiceConnection. A
 * metadata change is turned into a Media record and posted to shuffleState only when its media id
 * differs from owner.lastMediaId, so repeated metadata for the same item posts nothing. Playback
 * state changes are posted, with a default in place of null, and the activity helper is asked to
 * refresh. When the session is destroyed, the connection callback's failure handler runs and
 * clears the loading flag.
 */
package app.playback.queue

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.base.PlaybackDefaults
import helper.ActivityHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import nt.test.musicplayerx.data.Media

class ControllerCallback(val owner: PlayerServiceConnection) : MediaControllerCompat.Callback() {

    init {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        // Null metadata, or metadata without a media id, is ignored and leaves lastMediaId as it
        // was.
        if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null)
            if (metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != owner.lastMediaId) {
                // The id is recorded before the record is built, so the next callback with this id
                // is skipped.
                owner.lastMediaId =
                    metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)!!
                // The media id must parse as a Long, or toLong throws. Missing text keys become
                // "Unknown", missing long keys read as 0, a missing content URI becomes Uri.EMPTY,
                // and the thumbnail path and genre name stay null.
                val mMedia = Media(
                    mediaColumnId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)!!.toLong(),
                    mediaTitle = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
                        ?: "Unknown",
                    mediaAlbumId = metadata.getLong(
                        "metadataCustomKeyAlbumId"
                    ),
                    mediaAlbum = metadata.getString(
                        "metadataCustomKeyAlbum"
                    ) ?: "Unknown",
                    mediaArtistId = metadata.getLong(
                        "metadataCustomKeyArtistId"
                    ),
                    mediaArtist = metadata.getString(
                        "metadataCustomKeyArtist"
                    ) ?: "Unknown",
                    mediaPath = metadata.getString(
                        "metadataCustomKeyPath"
                    ) ?: "Unknown",
                    mediaFolderId = metadata.getLong(
                        "metadataCustomKeyFolderId"
                    ),
                    mediaFolder = metadata.getString(
                        "metadataCustomKeyFolder"
                    ) ?: "Unknown",
                    mediaUri = metadata.getString("metadataCustomKeyContentUri")?.let { Uri.parse(it) } ?: Uri.EMPTY,
                    mediaDuration = metadata.getLong("metadataCustomKeyDuration"),
                    mediaYear = metadata.getLong("metadataCustomKeyYear"),
                    mediaDate = metadata.getLong("metadataCustomKeyDateModified"),
                    mediaSize = metadata.getLong("metadataCustomKeySize"),
                    thumbnailPath = metadata.getString(
                        "metadataCustomKeyThumbnailPath"
                    ),
                    flag = metadata.getLong(
                        "metadataCustomKeyFlag"
                    ).toInt(),
                    mediaGenreId = metadata.getLong(
                        "metadataCustomKeyGenreId"
                    ),
                    mediaGenreName = metadata.getString(
                        "metadataCustomKeyGenreName"
                    ),
                )
                // shuffleState holds the now-playing item that SleepTimer and notifyNowPlaying
                // read back.
                owner.repo.shuffleState.postValue(mMedia)
            }
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        // A null state is replaced by PlaybackDefaults.defaultPlaybackState, so observers never
        // receive null.
        owner.repo.playbackState.postValue(state ?: PlaybackDefaults.defaultPlaybackState)
        ActivityHelper.refreshPlaybackState(owner.context)
    }

    override fun onSessionDestroyed() {
        // Reuses the failure path, which only posts false to isLoading.
        owner.connectionCallback.onConnectionFailed()
    }

    fun onSessionEnd() {

    }

    override fun onSessionReady() {

    }
}
