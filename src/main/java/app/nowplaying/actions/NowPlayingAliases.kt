/*
 * Gives the now-playing screen the member names it calls, each forwarding to a real member:
 * binding views, repository values, activity adapters, a dialog field and small coroutine bodies.
 * Several names lead to the same member: the three favourite setters all write the binding's
 * playing variable, and both repository index functions return the window index. It also maps the
 * options sheet's menu item ids to the fixed action numbers the listeners switch on.
 */
package app.nowplaying.actions

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import app.media.AppUtils
import app.repository.MediaRepository
import databinding.NowPlayingBaseBinding
import nt.test.musicplayerx.data.Media

// Names the now-playing screen and its helpers use for members that exist under other names.

/** Receiver of the song options sheet's menu actions (NowPlayingActivity). */
interface SongOptionsListener {
    fun handleMenuAction(id: Int, media: Media, isNowPlaying: Boolean?)
}

/**
 * The same interface under a second name, so either name can be implemented or passed.
 */
typealias NowPlayingListener = SongOptionsListener

/** After the metadata editor returns, the edited media is read again and passed on as renamed. */
typealias EditorResultTask = MediaLoadAndPlayTask

/** Diff of the now-playing pager's media items. */
object MediaDiffCallback {
    /**
     * One shared instance. The cast is unchecked, so the binder's callback with argument 1 must
     * compare Media items.
     */
    @Suppress("UNCHECKED_CAST")
    val instance = app.ui.binders.MediaDiffCallback(1) as DiffUtil.ItemCallback<Media>
}

// ac_now_playing views under the names the code reads them by
val NowPlayingBaseBinding.viewPager: ViewPager2 get() = vpNp
/**
 * viewPager and pager are two names for the same vpNp view.
 */
val NowPlayingBaseBinding.pager: ViewPager2 get() = vpNp
val NowPlayingBaseBinding.toolbar: Toolbar get() = tbNowPlaying
val NowPlayingBaseBinding.titleText: TextView get() = tvTitleNp
val NowPlayingBaseBinding.subtitleText: TextView get() = tvArtistNp
val NowPlayingBaseBinding.volumeIcon: ImageView get() = btnSpeaker
/**
 * repeatIcon resolves to the shuffle button view.
 */
val NowPlayingBaseBinding.repeatIcon: ImageView get() = btnShuffle
val NowPlayingBaseBinding.adContainer: FrameLayout get() = bottomAdLayout
val NowPlayingBaseBinding.seekBar: SeekBar get() = sbNp
val NowPlayingBaseBinding.tvElapsed: TextView get() = tvTimeElapsed
/** The heart icon (binding_3), bound from the `playing` variable that holds the favourite state. */
val NowPlayingBaseBinding.btnFavourite: ImageView get() = ivNp
/**
 * Reads and writes the same playing variable that the two setters below write.
 */
var NowPlayingBaseBinding.favourite: Boolean?
    get() = playing
    set(value) = setPlaying(value)
fun NowPlayingBaseBinding.setIsFavourite(value: Boolean) = setPlaying(value)
fun NowPlayingBaseBinding.setFavourite(value: Boolean) = setPlaying(value)

/** Click binding for handlers that return a value. */
fun AppUtils.setupClick(view: View, onClick: () -> Any) = bindClickSecondary(view) { onClick() }

// The repository read through the player view model's currentP/queue/settings names
val MediaRepository.prefs get() = tinyDb
val MediaRepository.playbackLiveData get() = playbackState
/** Index of the current queue item: the pager is compared against it. */
fun MediaRepository.size(): Int = getWindowIndex()
/**
 * Returns the same value as size(): the player's window index.
 */
fun MediaRepository.currentQueueIndex(): Int = getWindowIndex()

/** The volume dialog's and the queue list's callbacks are NowPlayingCallback kinds (0, 3). */
typealias NowPlayingLambda = NowPlayingCallback

/**
 * queueAdapter and adapter both return the activity's pager adapter.
 */
val nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity.queueAdapter get() = pagerAdapter

/** After a media change the favourite state of the new media is read (no toast). */
typealias ActivityCallbackCoroutine = FavouriteCheckTask
/**
 * Runs the task's body directly in the caller's coroutine.
 */
suspend fun FavouriteCheckTask.invokeSuspend() = run()

/**
 * Builds a message task for the string resource and runs it in place.
 */
suspend fun nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity.showMessageTask(messageRes: Int) =
    ShowMessageTask(this, messageRes).run()

val nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity.adapter get() = pagerAdapter

/**
 * Reads and writes the dialog's songId directly.
 */
var app.media.ui.AddToPlaylistDialog.selectedId: Long?
    get() = songId
    set(value) {
        songId = value
    }

/** Shows a dialog or sheet once per tag. */
fun AppUtils.showDialogSafely(dialog: androidx.fragment.app.DialogFragment, fragmentManager: androidx.fragment.app.FragmentManager, tag: String) {
    // Does nothing when the fragment manager already holds a fragment under this tag, so a
    // repeated tap does not add a second copy.
    if (fragmentManager.findFragmentByTag(tag) == null) dialog.show(fragmentManager, tag)
}

/**
 * The options sheet's query (MediaCheckCoroutine): its count, read for the heart the sheet shows
 * (bsIvFavourite), is the song's entries in the favourites (playlist 1), not a folder's songs.
 */
val player.PlayerViewModel.value: SheetFavouriteQuery get() = SheetFavouriteQuery(repo)

/**
 * A new instance is created on every read of value, and it keeps only the view model's repository.
 */
class SheetFavouriteQuery(private val repo: MediaRepository) {
    // Returns the repository's playlist size for the given id.
    fun countFolderSongs(mediaId: Long): Int = repo.getPlaylistSize(mediaId)
}
suspend fun MediaCheckCoroutine.run() = invokeSuspend()

/**
 * The options sheet's item ids as the player's menu actions number them: 0 favourite, 1 add to
 * queue, 2 add to playlist, 3 details, 4 edit tags, 5 ringtone, 6 sleep timer, 7 share, 8 delete.
 */
internal fun menuIndex(itemId: Int): Int = when (itemId) {
    // Example: item_delete maps to 8. An id with no entry here is returned unchanged.
    musicplayer.mp3player.musicapps.music.audioplayer.R.id.item_favourites -> 0
    musicplayer.mp3player.musicapps.music.audioplayer.R.id.item_addToQueue -> 1
    musicplayer.mp3player.musicapps.music.audioplayer.R.id.item_addToPlaylist -> 2
    musicplayer.mp3player.musicapps.music.audioplayer.R.id.item_info -> 3
    musicplayer.mp3player.musicapps.music.audioplayer.R.id.item_rename -> 4
    musicplayer.mp3player.musicapps.music.audioplayer.R.id.item_setRingtone -> 5
    musicplayer.mp3player.musicapps.music.audioplayer.R.id.item_sleepTimer -> 6
    musicplayer.mp3player.musicapps.music.audioplayer.R.id.item_share -> 7
    musicplayer.mp3player.musicapps.music.audioplayer.R.id.item_delete -> 8
    else -> itemId
}
