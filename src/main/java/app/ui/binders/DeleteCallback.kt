/*
 * Sends the outcome of a delete request back to the screen that started it, using the integer type
 * given at construction to pick that screen. On success, most branches cast activity to that
 * screen's class and media to its item type. They then ask the screen's view model to remove the
 * item, passing an action object bound to the screen. Album, artist and genre instead send a
 * command through the service connection, and several branches also show a message. On failure,
 * each branch shows the given message on the same screen, and the directory screen also reloads.
 */
package app.ui.binders

import android.os.Bundle

import app.playlist.AlbumData
import app.playlist.ArtistsFragmentHolder

import app.artists.ArtistSummary
import app.artists.ArtistsFragment

import folders.directory.actions.DirectoryAction

import app.genre.tasks.GenreItem
import app.genre.tasks.GenresFragment

import app.nowplaying.actions.NowPlayingClickHandler

import queue.QueueActionLambda

import app.recent.FeedbackAction
import app.recent.RecentVideosFragment

import search.SearchActivityAction

import app.media.ui.MediaActionLambda
import app.media.ui.SongsFragment

import app.media.AppUtils

import folderdetails.VideoDetailsAction

import ui.media.AllVideosFragment

import videosearch.VideoSearchAction

import app.base.ResultCallback

import musicplayer.mp3player.musicapps.music.audioplayer.R

import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import nt.test.musicplayerx.ui.queue.QueueActivity
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import nt.test.musicplayerx.ui.search.video.AcVideoSearch

/**
 * Both activity and media are untyped so that one class can serve every screen, but their runtime
 * classes must match the chosen type or the cast throws ClassCastException.
 */
class DeleteCallback(
    @JvmField val type: Int,
    @JvmField val activity: Any,
    @JvmField val media: Any?
) : ResultCallback {

    // Any other type value is handled as the video search screen.
    private companion object {
        /**
         * Each value picks one screen in both onSuccess and onFailure; for example, type 3 casts
         * activity to ArtistsFragmentHolder and media to AlbumData.
         */
        const val AUDIO_DETAILS = 0
        const val VIDEO_DETAILS = 1
        const val LIBRARIES = 2
        const val ALBUM = 3
        const val ARTIST = 4
        const val GENRE = 5
        const val SONGS = 6
        const val VIDEO_LIBRARY = 7
        const val RECENT_VIDEOS = 8
        const val NOW_PLAYING = 9
        const val QUEUE = 10
        const val SEARCH_PLAYING = 11
    }

    /**
     * Runs on a successful result and hands the item on to the screen's view model or service
     * connection, so the screen's data follows the deletion.
     */
    override fun onSuccess() {
        when (type) {
            AUDIO_DETAILS -> {
                val detailsActivity = activity as DetailsActivity
                val deleted = media as Media
                detailsActivity.viewModel
                    .deleteMedia(deleted, DetailsMenuAction(detailsActivity, 19))
                // Makes a mutable copy of the shown rows so one can be removed before
                // resubmitting; every element must be a DetailsItem, or the map throws.
                val list = ArrayList(detailsActivity.adapter.currentList.map { it as DetailsItem })
                // Rows are matched on id against mediaId. If nothing matches, nothing is removed
                // and the list is still resubmitted.
                list.firstOrNull { it.mediaId == deleted.mediaId }?.let { list.remove(it) }
                // The copy, now one row shorter when a match was found, replaces what the adapter
                // shows.
                detailsActivity.updateAdapter(list, false)
                // The count is fixed at 1 because this branch always deletes a single song.
                detailsActivity.showToast(
                    detailsActivity.getString(
                        R.string.song_deleted, 1
                    )
                )
            }

            // After the first cast, activity is smart-cast, so it reaches VideoDetailsAction as a
            // FolderDetailsActivity.
            VIDEO_DETAILS -> (activity as FolderDetailsActivity).viewModel
                .deleteVideo(media as Media, VideoDetailsAction(activity, 9))

            LIBRARIES -> (activity as AcDirectories).viewModel
                .deleteMedia(media as Media, DirectoryAction(activity, 5))

            // Album, artist and genre send their own delete command with the deleted id.
            ALBUM -> (activity as ArtistsFragmentHolder).apply {
                val album = media as AlbumData
                val bundle = Bundle()
                // The result lambda ignores both of its arguments, so nothing here waits on or
                // checks the command's reply.
                bundle.putLong("deletedAlbumId", album.albumId)
                viewModel.serviceConnection.sendCommand("albumDeleted", bundle) { _, _ -> }
                showMessage(
                    when (val count = album.songCount) {
                        1 -> getString(R.string.song_deleted, 1)
                        else -> getString(R.string.songs_deleted, count)
                    }
                )
            }

            ARTIST -> (activity as ArtistsFragment).apply {
                val artist = media as ArtistSummary
                val bundle = Bundle()
                bundle.putLong("deletedArtistId", artist.id)
                viewModel.serviceConnection.sendCommand("artistDeleted", bundle) { _, _ -> }
                // This branch always uses the plural string, with artist.count as the number,
                // whatever that count is.
                showMessage(
                    getString(
                        R.string.songs_deleted, artist.count
                    )
                )
            }

            GENRE -> (activity as GenresFragment).apply {
                val genre = media as GenreItem
                val bundle = Bundle()
                bundle.putLong("deletedGenreId", genre.id)
                viewModel.serviceConnection.sendCommand("genreDeleted", bundle) { _, _ -> }
                showMessage(
                    when (val count = genre.songCount) {
                        1 -> getString(R.string.song_deleted, 1)
                        else -> getString(R.string.songs_deleted, count)
                    }
                )
            }

            SONGS -> (activity as SongsFragment).viewModel
                .deleteMedia(media as Media, MediaActionLambda(activity, 10))

            // Unlike the other branches, this one passes a lambda instead of an action object, so
            // the message appears only when the view model invokes it.
            VIDEO_LIBRARY -> (activity as AllVideosFragment).let { fragment ->
                fragment.viewModel.deleteVideo(media as Media) {
                    fragment.showMessage(fragment.getString(R.string.file_deleted))
                }
            }

            RECENT_VIDEOS -> (activity as RecentVideosFragment).viewModel
                .deleteVideo(media as Media, FeedbackAction(activity, 2))

            NOW_PLAYING -> (activity as NowPlayingActivity).apply {
                // The flag is set before deleteMedia runs, so it is already true by the time the
                // view model acts on the screen.
                mediaDeleted = true
                viewModel.deleteMedia(media as Media, NowPlayingClickHandler(this, 12))
            }

            QUEUE -> (activity as QueueActivity).apply {
                viewModel.deleteMedia(media as Media, QueueActionLambda(this, 11))
                // The toast is shown right after the request is made, without waiting for the view
                // model's action.
                showToast(
                    getString(
                        R.string.file_deleted
                    )
                )
            }

            SEARCH_PLAYING -> (activity as SearchActivity).apply {
                viewModel.deleteMedia(media as Media, SearchActivityAction(this, 11))
                showToast(
                    getString(
                        R.string.songs_deleted, 1
                    )
                )
            }

            else -> (activity as AcVideoSearch).viewModel
                .deleteVideo(media as Media, VideoSearchAction(activity, 10))
        }
    }

    /**
     * Fragments show the message through their own showMessage, while activities go through
     * AppUtils.showToastMessage.
     */
    override fun onFailure(message: String) {
        when (type) {
            AUDIO_DETAILS -> AppUtils.showToastMessage(activity as DetailsActivity, message)
            VIDEO_DETAILS -> AppUtils.showToastMessage(activity as FolderDetailsActivity, message)
            LIBRARIES -> (activity as AcDirectories).apply {
                AppUtils.showToastMessage(this, message)
                // Rebuilds the directory listing after the failed delete, once the error has been
                // shown.
                loadDirectory()
            }

            ALBUM -> (activity as ArtistsFragmentHolder).showMessage(message)
            ARTIST -> (activity as ArtistsFragment).showMessage(message)
            GENRE -> (activity as GenresFragment).showMessage(message)
            SONGS -> (activity as SongsFragment).showMessage(message)
            VIDEO_LIBRARY -> (activity as AllVideosFragment).showMessage(message)
            RECENT_VIDEOS -> (activity as RecentVideosFragment).showMessage(message)
            NOW_PLAYING -> AppUtils.showToastMessage(activity as NowPlayingActivity, message)
            QUEUE -> AppUtils.showToastMessage(activity as QueueActivity, message)
            SEARCH_PLAYING -> AppUtils.showToastMessage(activity as SearchActivity, message)
            else -> AppUtils.showToastMessage(activity as AcVideoSearch, message)
        }
    }
}
