/*
 * Handles a long press on a media row. When the file exists, it opens a selection screen with the
 * pressed position preselected; otherwise it deletes the media entry through the owning fragment's
 * view model. Kinds 0 and 1 serve SongsFragment and differ only in the callback kind passed on
 * deletion, while every other kind serves AllVideosFragment and its video selection screen.
 */
package app.media.ui

import android.content.Intent
import android.view.View
import app.base.BaseMusicFragment
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity
import ui.media.AllVideosFragment
import ui.media.FileActionLambda as VideoActionLambda
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.selection.video.AcVideoSelection

class MediaLongClickListener(
    private val media: Media,
    private val holder: BaseMusicFragment,
    private val position: Int,
    private val kind: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (kind) {

            // holder = SongsFragment
            0 -> {
                // The holder must really be a SongsFragment here, or the cast throws
                // ClassCastException.
                val f = holder as SongsFragment
                if (media.doesFileExists()) {
                    val intent = Intent(f.requireAppContext(), SelectionActivity::class.java)
                        .putExtra("preSelectedIndex", position).putExtra("playlistIdToAddMediaTo", -1L)
                    f.songsLauncher.launch(intent)
                } else {
                    // MediaActionLambda kinds 1 and 4 (below) both end in the file-not-found
                    // toast.
                    f.viewModel.deleteMedia(media, MediaActionLambda(f, 1))
                }
            }

            // holder = SongsFragment
            1 -> {
                val f = holder as SongsFragment
                if (media.doesFileExists()) {
                    val intent = Intent(f.requireAppContext(), SelectionActivity::class.java)
                        .putExtra("preSelectedIndex", position).putExtra("playlistIdToAddMediaTo", -1L)
                    f.songsLauncher.launch(intent)
                } else {
                    f.viewModel.deleteMedia(media, MediaActionLambda(f, 4))
                }
            }

            // holder = AllVideosFragment (videos)
            else -> {
                val f = holder as AllVideosFragment
                if (media.doesFileExists()) {
                    val intent = Intent(f.requireAppContext(), AcVideoSelection::class.java)
                    intent.putExtra("preSelectedVideoIndex", position)
                    f.refreshLauncher.launch(intent)
                } else {
                    f.viewModel.deleteVideo(media, VideoActionLambda(f, 1))
                }
            }
        }
        // Returning true marks the long press as consumed, so the view does not handle it further.
        return true
    }
}
