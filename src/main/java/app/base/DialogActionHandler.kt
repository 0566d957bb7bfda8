/*
 * Acts as a two-argument callback whose behaviour is picked by the kind code given at
 * construction, with target and extra holding the objects that kind needs. For kinds 1 to 17 the
 * arguments are the entered text and a dismiss callback. Twelve of these kinds launch a playlist
 * task on the target's lifecycle scope on the IO dispatcher and return false at once. The rename
 * kinds check the text and return true when it is accepted. Other kinds ignore both arguments, run
 * a side action and return Unit.
 */
package app.base

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.artists.ArtistsFragment
import app.artists.CreatePlaylist
import app.details.DetailsTextTask
import app.directories.DirectoryPlaylistTask
import app.folder.CreatePlaylistTask
import app.folder.DriveModeFragment
import folderdetails.FolderVideoTarget
import app.genre.tasks.GenresFragment
import app.genre.tasks.PlaylistCreateCoroutine
import app.media.AppUtils
import app.media.ui.SongsFragment
import app.media.ui.SongsPlaylistTask
import app.nowplaying.actions.NowPlayingPlaylistTask
import app.playback.PlayerWidgetProvider
import app.playback.SingleProviderLambda
import app.playlist.ArtistsFragmentHolder
import app.playlist.ArtistsPlaylistTask
import app.playlist2.Playlist2
import app.playlist2.CreatePlaylistCoroutine as PlaylistCoroutine
import app.playlist2.PlaylistFragment
import app.playlist2.PlaylistRenameTask
import app.queue.QueuePlaylistTask
import app.recent.RecentVideosFragment
import app.search.SearchCreatePlaylist
import app.selection.SelectionPlaylistTask
import app.video.AllVideosFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.Playlist
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import nt.test.musicplayerx.ui.home.HomeActivity
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import nt.test.musicplayerx.ui.queue.QueueActivity
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import nt.test.musicplayerx.ui.search.video.AcVideoSearch
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity

/**
 * target and extra are untyped and are cast separately in each branch, so a kind paired with the
 * wrong objects fails only when invoked, with a ClassCastException.
 */
class DialogActionHandler(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : (Any?, Any?) -> Any {

    /**
     * For kinds 1 to 17, first must be a String and second a () -> Unit, or the casts throw; the
     * result is a Boolean for those kinds and Unit for the rest.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any {
        // Kinds 1..17 handle a text dialog result; every other kind runs runAction.
        if (kind !in 1..17) {
            runAction()
            return Unit
        }
        val text = first as String
        val dismiss = second as () -> Unit
        return when (kind) {
            // Launching kinds hand the text, target, extra and dismiss to a task and return false
            // before the task has run; the task is cancelled along with the target's lifecycle
            // scope.
            1 -> {
                (target as DetailsActivity).lifecycleScope.launch(Dispatchers.IO, block = DetailsTextTask(text, target, extra as Long, dismiss))
                false
            }

            2 -> {
                // An empty or whitespace-only name shows a toast and returns false; a non-blank
                // name returns true even when it equals the current title, in which case no rename
                // starts.
                if (text.length > 0 && !text.isBlank()) {
                    val media = target as Media
                    val act = extra as FolderDetailsActivity
                    if (text != media.title) {
                        // The last FolderVideoTarget argument varies by caller: 0 here, and 1, 2
                        // and 3 in kinds 11, 12 and 16.
                        act.renameMedia(media, text, FolderVideoTarget(act, media, text, 0))
                    }
                    true
                } else {
                    AppUtils.showToastRes(R.string.name_cannot_be_empty, extra as FolderDetailsActivity)
                    false
                }
            }

            3 -> {
                (target as AcDirectories).lifecycleScope.launch(Dispatchers.IO, block = DirectoryPlaylistTask(text, target, extra as Long, dismiss))
                false
            }

            4 -> {
                (target as ArtistsFragmentHolder).lifecycleScope.launch(Dispatchers.IO, block = ArtistsPlaylistTask(text, target, extra as ArrayList<*>, dismiss))
                false
            }

            5 -> {
                (target as ArtistsFragment).lifecycleScope.launch(Dispatchers.IO, block = CreatePlaylist(text, target, extra as ArrayList<*>, dismiss))
                false
            }

            6 -> {
                (target as DriveModeFragment).lifecycleScope.launch(Dispatchers.IO, block = CreatePlaylistTask(text, target, extra as ArrayList<*>, dismiss))
                false
            }

            7 -> {
                (target as GenresFragment).lifecycleScope.launch(Dispatchers.IO, block = PlaylistCreateCoroutine(text, target, extra as ArrayList<*>, dismiss))
                false
            }

            8 -> {
                (target as PlaylistFragment).lifecycleScope.launch(Dispatchers.IO, block = PlaylistCoroutine(text, target, extra as ArrayList<*>, dismiss))
                false
            }

            9 -> {
                if (text.length > 0 && !text.isBlank()) {
                    val pl = target as Playlist2
                    val frag = extra as PlaylistFragment
                    // The new Playlist keeps pl.id, so only the name changes.
                    val news = Playlist(pl.id, text)
                    // Names are compared exactly, case included, against every adapter item; each
                    // item must be a Playlist2 or the cast throws, and any match shows
                    // already_present and returns false.
                    val existing = frag.adapter.currentList.firstOrNull { (it as Playlist2).name == news.name }
                    if (existing != null) {
                        val msg = frag.getString(R.string.already_present)
                        frag.showToast(msg)
                        false
                    } else {
                        // The rename task is launched on IO only when the name really changes;
                        // true is returned either way.
                        if (news.name != pl.name) {
                            frag.lifecycleScope.launch(Dispatchers.IO, block = PlaylistRenameTask(frag, news))
                        }
                        true
                    }
                } else {
                    val frag = extra as PlaylistFragment
                    // The toast uses hostContext() here, whereas kind 2 passes the activity
                    // itself.
                    AppUtils.showToastRes(R.string.name_cannot_be_empty, frag.hostContext())
                    false
                }
            }

            10 -> {
                (target as SongsFragment).lifecycleScope.launch(Dispatchers.IO, block = SongsPlaylistTask(text, target, extra as Long, dismiss))
                false
            }

            11 -> {
                if (text.length > 0 && !text.isBlank()) {
                    val media = target as Media
                    val frag = extra as AllVideosFragment
                    if (text != media.title) {
                        // as? gives null when the fragment has no HomeActivity host; the rename is
                        // then skipped but true is still returned.
                        val act = frag.activity as? HomeActivity
                        act?.renameMedia(media, text, FolderVideoTarget(frag, media, text, 1))
                    }
                    true
                } else {
                    val frag = extra as AllVideosFragment
                    // Without a HomeActivity host no toast is shown, yet false is still returned.
                    val act = frag.activity as? HomeActivity
                    if (act != null) {
                        AppUtils.showToastRes(R.string.name_cannot_be_empty, act)
                    }
                    false
                }
            }

            // Same flow as kind 11, with RecentVideosFragment as the extra and 2 as the last
            // target argument.
            12 -> {
                if (text.length > 0 && !text.isBlank()) {
                    val media = target as Media
                    val frag = extra as RecentVideosFragment
                    if (text != media.title) {
                        val act = frag.activity as? HomeActivity
                        act?.renameMedia(media, text, FolderVideoTarget(frag, media, text, 2))
                    }
                    true
                } else {
                    val frag = extra as RecentVideosFragment
                    val act = frag.activity as? HomeActivity
                    if (act != null) {
                        AppUtils.showToastRes(R.string.name_cannot_be_empty, act)
                    }
                    false
                }
            }

            13 -> {
                (target as NowPlayingActivity).lifecycleScope.launch(Dispatchers.IO, block = NowPlayingPlaylistTask(text, target, extra as Long, dismiss))
                false
            }

            14 -> {
                (target as QueueActivity).lifecycleScope.launch(Dispatchers.IO, block = QueuePlaylistTask(text, target, extra as Long, dismiss))
                false
            }

            15 -> {
                (target as SearchActivity).lifecycleScope.launch(Dispatchers.IO, block = SearchCreatePlaylist(text, target, extra as Long, dismiss))
                false
            }

            16 -> {
                if (text.length > 0 && !text.isBlank()) {
                    val media = target as Media
                    val frag = extra as AcVideoSearch
                    if (text != media.title) {
                        // AcVideoSearch is itself the activity, so it renames directly with no
                        // null check.
                        frag.renameMedia(media, text, FolderVideoTarget(frag, media, text, 3))
                    }
                    true
                } else {
                    AppUtils.showToastRes(R.string.name_cannot_be_empty, extra as AcVideoSearch)
                    false
                }
            }

            else -> {
                (target as SelectionActivity).lifecycleScope.launch(Dispatchers.IO, block = SelectionPlaylistTask(text, extra as ArrayList<*>, null, dismiss, target))
                // Only kind 17 reaches this branch because of the range check; its task takes the
                // list and null before dismiss, and the activity last.
                false
            }
        }
    }

    /**
     * Runs for kind 0 and for any kind below 0 or above 17. Kind 0 expects a PlayerViewModel;
     * every other kind expects a PlayerWidgetProvider with a Context in extra.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runAction() {
        when (kind) {
            0 -> {
                val vm = target as PlayerViewModel
                // refreshing is cleared before the optional callback in extra runs; a null extra
                // just skips the callback.
                vm.refreshing = false
                (extra as (() -> Unit)?)?.invoke()
            }

            else -> {
                val provider = target as PlayerWidgetProvider
                // Passes the playlistChanged name and an empty Bundle to the controller's c along
                // with the lambda.
                provider.controller.c("playlistChanged", Bundle.EMPTY, SingleProviderLambda(extra as Context, 2))
            }
        }
    }
}
