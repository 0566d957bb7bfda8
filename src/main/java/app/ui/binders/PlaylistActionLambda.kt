/*
 * Acts as a (Long) -> Unit callback that finishes a playlist action for whichever screen owns it,
 * with an integer mode choosing the path. Each mode casts the owner to one screen type and
 * launches in that owner's lifecycleScope on the IO dispatcher. It passes on the received id, the
 * playlist id, the name and the follow-up action. Modes 0 to 4 treat playlistId as a nullable
 * Long, and every other mode treats it as a list of Media.
 */
package app.ui.binders

import androidx.lifecycle.lifecycleScope
import app.base.BaseMediaActivity
import app.media.ui.DelayedPlaylistInsert
import folders.directory.actions.addSongToPlaylist
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import search.addToPlaylistCoroutine
import selection.tasks.ListLoadCoroutine
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity
import app.media.ui.SongsFragment

/**
 * Kept private so callers pick one of the two secondary constructors; playlistId is Serializable?
 * because it carries either a Long or an ArrayList of Media.
 */
class PlaylistActionLambda private constructor(
    private val mode: Int,
    private val owner: Any,
    private val playlistId: Serializable?,
    private val name: String,
    private val action: () -> Unit
) : (Long) -> Unit {

    /**
     * Takes any owner and a Long id, with name before action.
     */
    constructor(owner: Any, playlistId: Long?, name: String, action: () -> Unit, mode: Int) :
        this(mode, owner, playlistId, name, action)

    /**
     * Requires a BaseMediaActivity owner and accepts any Serializable id, with action before name.
     */
    constructor(owner: BaseMediaActivity, playlistId: Serializable?, action: () -> Unit, name: String, mode: Int) :
        this(mode, owner, playlistId, name, action)

    /**
     * If the owner has a different type than the mode expects, the cast throws ClassCastException
     * before anything is launched; mode 0 with a DetailsActivity, for example, goes to
     * addSongToPlaylistCoroutine.
     */
    override fun invoke(songId: Long) {
        when (mode) {
            0 -> {
                val activity = owner as DetailsActivity
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    addSongToPlaylistCoroutine(
                        playlistId as Long?,
                        activity,
                        songId,
                        action,
                        name
                    )
                }
            }

            1 -> {
                val directories = owner as AcDirectories
                directories.lifecycleScope.launch(Dispatchers.IO) {
                    directories.addSongToPlaylist(
                        playlistId as Long?,
                        songId,
                        name,
                        action
                    )
                }
            }

            2 -> {
                val fragment = owner as SongsFragment
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    DelayedPlaylistInsert(
                        playlistId as Long?,
                        fragment,
                        songId,
                        name,
                        action
                    ).invoke()
                }
            }

            3 -> {
                val activity = owner as NowPlayingActivity
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    // Same steps as the details screen: the new playlist gets the song, then a toast.
                    val mediaId = playlistId as Long? ?: return@launch
                    // The database insert stays on the IO dispatcher; only the callback and the
                    // toast move to the main thread, in that order.
                    activity.viewModel.addToPlaylist(songId, mediaId)
                    withContext(Dispatchers.Main) {
                        action.invoke()
                        activity.showToast(activity.getString(R.string.song_added_to_playlist_name, name))
                    }
                }
            }

            4 -> {
                val activity = owner as SearchActivity
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    addToPlaylistCoroutine(
                        playlistId as Long?,
                        activity,
                        songId,
                        name,
                        action
                    )
                }
            }

            else -> {
                // Any mode outside 0 to 4, such as 5 or -1, lands here, so playlistId must be an
                // ArrayList of Media; the element type is not checked.
                val selectionActivity = owner as SelectionActivity
                selectionActivity.lifecycleScope.launch(Dispatchers.IO) {
                    @Suppress("UNCHECKED_CAST")
                    ListLoadCoroutine(
                        playlistId as ArrayList<Media>,
                        selectionActivity,
                        songId,
                        action,
                        name
                    )
                }
            }
        }
    }
}

/** The name the playlist-creating callers use for this callback. */
typealias PlaylistInsertCallback = PlaylistActionLambda
