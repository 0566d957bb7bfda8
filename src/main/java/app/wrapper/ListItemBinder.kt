/*
 * Fills one list row for several screens, picked by the mode given at construction: cursor
 * creation with a query callback, then album, artist, folder, genre, song, video-folder and
 * search-result rows. Each call gets two optional bindings, an item and a position, and fills
 * whichever binding is non-null, checking the first one first. The target is cast to the screen
 * that owns the row, which supplies strings, the view model and the click actions. The cursor mode
 * returns the new cursor and every other mode returns Unit.
 */
package app.wrapper

import com.airbnb.lottie.e
import com.airbnb.lottie.d
import androidx.lifecycle.d
import com.bumptech.glide.E
import com.bumptech.glide.c
import com.bumptech.glide.o
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.drawable.ColorDrawable
import android.view.View
import database.QueryCallback
import databinding.AlbumItemBaseBinding
import databinding.AlbumItemBinding
import databinding.AlbumItemBindingBase
import databinding.ArtistItemBaseBinding
import databinding.ArtistItemBinding
import databinding.ArtistItemImplBinding
import databinding.FolderItemBinding3
import databinding.FolderItemBindingImpl2
import databinding.GenreItemBinding
import databinding.GenreItemBindingImpl
import databinding.HeaderItemBaseBinding
import databinding.MediaItemBaseBinding
import databinding.MediaItemBaseBindingImpl
import databinding.MediaItemBinding
import databinding.SongItemBinding
import actions.ActionClickListener
import search.MediaClickAction
import imaging.ImageModel
import app.folder.FolderInfo
import app.media.AppUtils
import app.media.ColorUtils
import artists.ArtistClickAction
import app.artists.ArtistSummary
import app.artists.ArtistsFragment
import app.folder.DriveModeFragment
import app.folder.FolderClickAction
import app.genre.tasks.GenreItem
import app.genre.tasks.GenreMenuAction
import app.genre.tasks.GenresFragment
import app.media.ui.MediaLongClickListener
import app.media.ui.OptionsDialogLambda
import app.media.ui.PlayMediaLambda
import app.media.ui.SongsFragment
import playlist.AlbumClickAction
import app.playlist.AlbumData
import app.playlist.ArtistsFragmentHolder
import sqlite.QueryWrapper
import app.videofolder.VideoFolderFragment
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.search.audio.SearchActivity

/**
 * The type of target must match the mode, for example ArtistsFragment for mode 2, or the cast in
 * invoke throws ClassCastException.
 */
class ListItemBinder(@JvmField val target: Any, @JvmField val mode: Int) : Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * Arguments are positional per mode. p4 must be non-null in every mode, and p3 must be
     * non-null in every mode except 0, or a cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (mode) {
            // Mode 0 does the same work as DispatchingCursorFactory mode 0, so it can serve as
            // that factory's delegate function.
            0 -> {
                val db = p1 as SQLiteDatabase?
                val driver = p2 as SQLiteCursorDriver?
                val table = p3 as String?
                val query = p4 as SQLiteQuery
                val callback = target as QueryCallback
                // The callback sees the query before the cursor is built over it.
                callback.onQuery(QueryWrapper(query))
                return SQLiteCursor(driver, table, query)
            }
            1 -> {
                val binding1 = p1 as AlbumItemBindingBase?
                val binding2 = p2 as AlbumItemBaseBinding?
                val album = p3 as AlbumData
                val position = (p4 as Number).toInt()
                val context = target as ArtistsFragmentHolder

                // If both bindings are present, only binding1 is filled.
                if (binding1 != null) {
                    // Stores the item, marks it dirty and requests a rebind of the generated binding
                    val b = binding1 as AlbumItemBinding
                    b.album = album
                    // The OR is done under the binding's own lock so that flag bits set at the
                    // same time are not lost. For example, flags 4 become 5.
                    synchronized(b) {
                        b.dirtyFlags = b.dirtyFlags or 1L
                    }
                    b.a(1)
                    b.m()
                    // The first layout passes action indices 0 for the row and 1 for the menu, and
                    // the second layout passes 2 and 3, so each of the four click paths has its
                    // own index.
                    AppUtils.bindClickSecondary(binding1.rootAlbumItem, AlbumClickAction(context, album, 0))
                    AppUtils.bindClickSecondary(binding1.ivAlbumMenu, AlbumClickAction(context, album, 1))
                    // The subtitle text comes from the number_of_songs string formatted with the
                    // album's song count.
                    binding1.setSubtitle(context.getString(R.string.number_of_songs, album.songCount))
                } else if (binding2 != null) {
                    binding2.setAlbumItem(album)
                    AppUtils.bindClickSecondary(binding2.rootAlbumItem, AlbumClickAction(context, album, 2))
                    AppUtils.bindClickSecondary(binding2.ivAlbumMenu, AlbumClickAction(context, album, 3))
                    binding2.setSubtitle(context.getString(R.string.number_of_songs, album.songCount))
                }
            }
            2 -> {
                val binding1 = p1 as ArtistItemBinding?
                val binding2 = p2 as ArtistItemBaseBinding?
                val artist = p3 as ArtistSummary
                val position = (p4 as Number).toInt()
                val context = target as ArtistsFragment

                if (binding1 != null) {
                    val b = binding1 as ArtistItemImplBinding
                    b.artist = artist
                    synchronized(b) {
                        // This mode sets bit 2L rather than 1L, so flags 1 become 3.
                        b.dirtyFlags = b.dirtyFlags or 2L
                    }
                    b.a(2)
                    b.m()
                    AppUtils.bindClickSecondary(binding1.rootArtistItem, ArtistClickAction(context, artist, 0))
                    AppUtils.bindClickSecondary(binding1.ivArtistMenu, ArtistClickAction(context, artist, 1))
                    // On this layout the song-count string goes into setArtistName, while the
                    // other layout uses setSubtitle.
                    binding1.setArtistName(context.getString(R.string.number_of_songs, artist.songCount))
                } else if (binding2 != null) {
                    binding2.setArtist(artist)
                    AppUtils.bindClickSecondary(binding2.rootArtistItem, ArtistClickAction(context, artist, 2))
                    AppUtils.bindClickSecondary(binding2.ivArtistMenu, ArtistClickAction(context, artist, 3))
                    binding2.setSubtitle(context.getString(R.string.number_of_songs, artist.songCount))
                }
            }
            3 -> {
                val binding1 = p1 as FolderItemBinding3?
                val header = p2 as HeaderItemBaseBinding?
                val folder = p3 as FolderInfo
                val position = (p4 as Number).toInt()
                val context = target as DriveModeFragment

                // The header binding does not depend on binding1, so a row can fill both, one or
                // neither.
                if (binding1 != null) {
                    val b = binding1 as FolderItemBindingImpl2
                    b.folder = folder
                    synchronized(b) {
                        b.dirtyFlags = b.dirtyFlags or 1L
                    }
                    b.a(8)
                    b.m()
                    binding1.setPath(context.getString(R.string.number_of_songs, folder.songCount))

                    // A folder with a song count of 0 hides the path, the count, view5 and the
                    // menu button, while its root stays clickable. Any other count, including a
                    // negative one, shows all four.
                    val isVisible = folder.songCount != 0
                    binding1.tvFolderPath.visibility = if (isVisible) View.VISIBLE else View.GONE
                    binding1.tvFolderSongCount.visibility = if (isVisible) View.VISIBLE else View.GONE
                    binding1.view5.visibility = if (isVisible) View.VISIBLE else View.GONE
                    binding1.ivFolderMenu.visibility = if (isVisible) View.VISIBLE else View.GONE
                    // The menu click is bound even when the button has just been set to GONE.
                    AppUtils.bindClickSecondary(binding1.ivFolderMenu, FolderClickAction(context, folder, 0))
                    AppUtils.bindClickSecondary(binding1.rootFolderItem, FolderClickAction(context, folder, 1))
                }
                // The header is titled with the folder name whenever a header binding is passed.
                header?.setTitle(folder.name)
            }
            4 -> {
                val b1 = p1 as MediaItemBinding?
                val b2 = p2 as GenreItemBinding?
                val genre = p3 as GenreItem
                val x = (p4 as Number).toInt()
                val context = target as GenresFragment
                // As in the other modes, b1 is filled first and b2 only when b1 is null.
                if (b1 != null) {
                    // b1 is a MediaItemBinding that is cast to GenreItemBindingImpl, so any other
                    // subclass throws here.
                    val b = b1 as GenreItemBindingImpl
                    b.genre = genre
                    synchronized(b) {
                        b.dirtyFlags = b.dirtyFlags or 1L
                    }
                    b.a(10)
                    b.m()
                    AppUtils.bindClickSecondary(b1.rootGenreItem, GenreMenuAction(context, genre, 0))
                    AppUtils.bindClickSecondary(b1.ivGenreMenu, GenreMenuAction(context, genre, 1))
                    b1.setTitle(context.getString(R.string.number_of_songs, genre.songCount))
                } else if (b2 != null) {
                    b2.setItem(genre)
                    AppUtils.bindClickSecondary(b2.rootGenreItem, GenreMenuAction(context, genre, 2))
                    AppUtils.bindClickSecondary(b2.ivGenreMenu, GenreMenuAction(context, genre, 3))
                    b2.setSubtitle(context.getString(R.string.number_of_songs, genre.songCount))
                }
            }
            5 -> {
                val songB = p1 as SongItemBinding?
                val gridB = p2 as MediaItemBaseBinding?
                val media = p3 as Media
                val pos = (p4 as Number).toInt()
                val context = target as SongsFragment
                // The cover view is taken from the song layout first and then from the grid
                // layout. If neither binding is present, no image request is made.
                val img = songB?.songCover ?: gridB?.coverImage
                if (img != null) {
                    com.bumptech.glide.b_2.f(context.requireAppContext())
                        .o(ImageModel(media.getPathForImage()))
                        .o(if (media.flag == 1) {
                            val state = context.getViewModel().playbackState.state
                            if (state == 6 || state == 3) R.drawable.ic_placeholder_36x36_empty else R.drawable.ic_placeholder_36x36
                        } else R.drawable.ic_placeholder_36x36)
                        .c().E(img)
                }
                val anim = songB?.playingAnimView ?: gridB?.playingAnimView
                // The background is a ColorDrawable derived from the view model's theme color
                // through ColorUtils.
                anim?.setBackground(com.bumptech.glide.c_2.v(context.requireAppContext(), ColorUtils.colorFor(context.getViewModel().getThemeColor())))
                if (songB != null) {
                    songB.run {
                        setMedia(media)
                        titleText.isActivated = media.flag == 1
                        // The animation view is visible only when three things hold: the row's
                        // flag is 1, the current media's id equals this row's id, and the state is
                        // 6 or 3. A null current media makes the id comparison false.
                        playingAnimView.visibility = if (media.flag == 1 && (context.getViewModel().currentMedia.d() as Media?)?.mediaId == media.mediaId && context.getViewModel().playbackState.state.let { it == 6 || it == 3 }) View.VISIBLE else View.GONE
                        // This branches on the visibility just assigned, so each row calls exactly
                        // one of e() or d().
                        if (playingAnimView.visibility == View.VISIBLE) {
                            playingAnimView.e()
                        } else playingAnimView.d()
                        // The song layout passes variant 0 to its click, long-click and options
                        // actions, and the grid layout passes 1.
                        AppUtils.bindClickSecondary(rootSongItem, PlayMediaLambda(media, context, pos, 0))
                        rootSongItem.setOnLongClickListener(MediaLongClickListener(media, context, pos, 0))
                        AppUtils.bindClickSecondary(ivSongMenu, OptionsDialogLambda(0, media, context))
                    }
                } else if (gridB != null) {
                    gridB.run {
                        // The grid binding must be the Impl class for this cast to work. Its dirty
                        // bit and the calls that follow repeat the pattern of the other generated
                        // bindings.
                        val impl = this as MediaItemBaseBindingImpl
                        impl.media = media
                        synchronized(impl) {
                            impl.dirtyFlags = impl.dirtyFlags or 1L
                        }
                        impl.a(17)
                        impl.m()
                        // In the grid layout the title's activated state is set after the
                        // generated binding is refreshed.
                        titleText.isActivated = media.flag == 1
                        playingAnimView.visibility = if (media.flag == 1 && (context.getViewModel().currentMedia.d() as Media?)?.mediaId == media.mediaId && context.getViewModel().playbackState.state.let { it == 6 || it == 3 }) View.VISIBLE else View.GONE
                        if (playingAnimView.visibility == View.VISIBLE) {
                            playingAnimView.e()
                        } else playingAnimView.d()
                        AppUtils.bindClickSecondary(rootSongItem, PlayMediaLambda(media, context, pos, 1))
                        rootSongItem.setOnLongClickListener(MediaLongClickListener(media, context, pos, 1))
                        AppUtils.bindClickSecondary(ivSongMenu, OptionsDialogLambda(1, media, context))
                    }
                }
            }
            6 -> {
                // This is the same folder layout as mode 3, but it shows a video count and has no
                // empty-folder hiding.
                val binding1 = p1 as FolderItemBinding3?
                val header = p2 as HeaderItemBaseBinding?
                val folder = p3 as FolderInfo
                val position = (p4 as Number).toInt()

                if (binding1 != null) {
                    // The fragment is cast only when a folder binding is present, so a header-only
                    // call works with any target.
                    val fragment = target as VideoFolderFragment
                    binding1.setFolderModel(folder)
                    binding1.setPath(fragment.getString(R.string.number_of_videos, folder.songCount))
                    // The menu button is always hidden in this mode, and only the row root gets a
                    // click action.
                    binding1.ivFolderMenu.visibility = View.GONE
                    AppUtils.bindClickSecondary(binding1.rootFolderItem, ActionClickListener(8, fragment, folder))
                }
                header?.setTitle(folder.name)
            }
            else -> {
                val b1 = p1 as SongItemBinding?
                val b2 = p2 as MediaItemBaseBinding?
                val media = p3 as Media
                val pos = (p4 as Number).toInt()
                val context = target as SearchActivity
                // Only the song binding is filled, so the call does nothing when p1 is null.
                b1?.run {
                    setMedia(media)
                    com.bumptech.glide.b_2.g(context)
                        .o(ImageModel(media.getPathForImage()))
                        .o(if (media.flag == 1) {
                            val state = context.getViewModel().playbackState.state
                            if (state == 6 || state == 3) R.drawable.ic_placeholder_36x36_empty else R.drawable.ic_placeholder_36x36
                        } else R.drawable.ic_placeholder_36x36)
                        .c().E(songCover)

                    // The background color is worked out the same way as in mode 5, but from the
                    // activity itself rather than an application context.
                    val drawable: ColorDrawable = com.bumptech.glide.c_2.v(context, ColorUtils.colorFor(context.getViewModel().getThemeColor()))
                    playingAnimView.setBackground(drawable)
                    playingAnimView.visibility = if (media.flag == 1 && (context.getViewModel().currentMedia.d() as Media?)?.mediaId == media.mediaId && context.getViewModel().playbackState.state.let { it == 6 || it == 3 }) View.VISIBLE else View.GONE
                    if (playingAnimView.visibility == View.VISIBLE) {
                        playingAnimView.e()
                    } else playingAnimView.d()
                    titleText.isActivated = media.flag == 1
                    // The row and the menu share one action class and are told apart by the index,
                    // 0 or 1.
                    AppUtils.bindClickSecondary(rootSongItem, MediaClickAction(media, context, 0))
                    AppUtils.bindClickSecondary(ivSongMenu, MediaClickAction(media, context, 1))
                }
            }
        }
        // Each non-cursor mode falls through to here, so the caller always gets Unit back from
        // those modes.
        return Unit
    }
}
