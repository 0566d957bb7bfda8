/*
 * Runs the audio search screen. It binds the layout, attaches the songs adapter to the results
 * list, passes the search field's text events and button clicks to listener objects, and observes
 * the view model's connection state. Per-song commands from the options sheet arrive in
 * onMediaAction, and playlist picks arrive in addSong; both start dialogs or IO coroutines. The
 * activity registers itself in the global AppCallbacks hook in onCreate and removes itself in
 * onDestroy, so the hook refers to it only while it exists.
 */
package nt.test.musicplayerx.ui.search.audio

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import search.SearchQueryListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import databinding.SearchBinding

import app.ui.binders.ViewModelLambda

import folderdetails.SwitchObserver

import search.ArtistViewModel
import search.loadMediaCoroutine
import search.MediaClickAction
import search.SearchActivityAction
import search.SearchObserver
import search.seekThenToastCoroutine

import app.AppCallbacks

import musicplayer.mp3player.musicapps.music.audioplayer.R

import nt.test.musicplayerx.data.Media

import app.media.DialogHelper
import app.media.MediaType
import app.media.bindClickSecondary
import app.media.configureIndexBar
import app.media.hideKeyboard
import app.media.AppUtils.shareMediaFiles
import app.media.showIndexBar
import app.media.showSafely

import app.playlist2.Playlist2

import app.wrapper.ListItemBinder

import app.media.ui.AddToPlaylistDialog
import app.media.ui.MediaActionListener
import app.media.ui.PlaylistSelectionListener
import app.media.ui.SongOptionsSheet
import app.media.ui.SongsAdapter

import app.base.BaseMediaActivity
import app.base.DialogActionHandler

/**
 * Serves as the listener for song option actions and for playlist selection dialogs.
 */
class SearchActivity : BaseMediaActivity(), MediaActionListener,
    PlaylistSelectionListener {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchBinding
    /**
     * Created on first access without synchronization, so it must first be read from one thread,
     * here the main thread in onCreate.
     */
    val viewModel: ArtistViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<ArtistViewModel>(this, 16))
    /**
     * Created when the activity is constructed and reports its choices back to this activity.
     */
    val optionsListener = SongOptionsSheet().apply { listener = this@SearchActivity }
    val mediaAdapter = SongsAdapter(ListItemBinder(this, 7))

    var searchQuery: String? = null
    val mediaList = arrayListOf<Media>()

    companion object {
        @JvmField
        val NO_VALUE = 0

        // Flags the matching media as selected (1), all others as not selected (2),
        // and refreshes the previously and newly selected rows.
        fun updateSelectionFlags(activity: SearchActivity, comp: Media) {
            // Changes the flags on the Media objects the adapter already holds. The copied list
            // shares those same objects, so only notifyItemChanged is needed to redraw.
            val adapter = activity.mediaAdapter

            val oldList = adapter.currentList
            val newList = oldList.toMutableList()

            // An empty list changes nothing and notifies nothing.
            if (newList.isNotEmpty()) {
                var prevIndex = -1
                var selectedIndex = -1

                // If several items have flag 1, the last one is taken as the previous selection.
                for ((index, media) in newList.withIndex())
                    if (media.flag == 1) prevIndex = index

                for ((index, media) in newList.withIndex())
                    // Example: flags [1,2,2] and comp matching index 2 give prevIndex 0,
                    // selectedIndex 2 and flags [2,2,1], and rows 0 and 2 are redrawn. Duplicate
                    // mediaIds all get flag 1, but only the last match is notified.
                    if (media.mediaId == comp.mediaId) {
                        media.flag = 1
                        selectedIndex = index
                    } else {
                        media.flag = 2
                    }

                if (prevIndex != -1) adapter.notifyItemChanged(prevIndex)
                if (selectedIndex != -1) adapter.notifyItemChanged(selectedIndex)
            }
        }
    }


    override fun onEditorResult(id: Long) {
        // Runs on the IO dispatcher inside lifecycleScope, so the load is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { loadMediaCoroutine(this@SearchActivity, id) }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // Must run before any use of binding below.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_search)

        binding.backButton.bindClickSecondary(SearchActivityAction(this, 2))

        binding.resultsList.adapter = mediaAdapter
        binding.resultsList.configureIndexBar()
        binding.resultsList.showIndexBar()
        viewModel.isConnected.observe(this, SwitchObserver(SearchObserver(this, 4), 21))
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this, 0))
        binding.playButton.bindClickSecondary(SearchActivityAction(this, 5))
        binding.nextButton.bindClickSecondary(SearchActivityAction(this, 6))
        binding.queueButton.bindClickSecondary(SearchActivityAction(this, 7))
        binding.stopButton.bindClickSecondary(SearchActivityAction(this, 8))
        binding.root.bindClickSecondary(SearchActivityAction(this, 9))
        binding.searchQueryInclude.rootView.bindClickSecondary(SearchActivityAction(this, 10))

        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        // invalidateAll then makes the bindings evaluate at once instead of on the next frame.
        binding.lifecycleOwner = this
        binding.searchHandler = viewModel
        binding.invalidateAll()

        binding.searchView.requestFocus()
        // Sets a global static hook that refers to this activity.
        AppCallbacks.onAction = SearchActivityAction(this, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the hook so the static field no longer holds the destroyed activity.
        AppCallbacks.onAction = null
    }

    /**
     * Action codes that no branch matches, such as 6, do nothing.
     */
    override fun onMediaAction(action: Int, currentMedia: Media, isFavourite: Boolean?) {
        when (action) {
            0 -> {
                viewModel.queueNext(currentMedia)
                showToast(getString(R.string.song_added_to_queue, 1))
            }

            1 -> {
                viewModel.addMediaToQueue(currentMedia)
                showToast(getString(R.string.song_added_to_queue, 1))
            }

            2 -> {
                AddToPlaylistDialog().also {
                    it.listener = this
                    it.songId = currentMedia.mediaId
                }.showSafely(supportFragmentManager, "BS_SearchAudio_Playlist_Options_Dialog")
            }

            3 -> {
                // currentMedia is a non-null type, so this block always runs.
                currentMedia?.let { d ->
                    DialogHelper.showMediaDialog(
                        this,
                        d,
                        R.string.ok,
                        R.string.cancel
                    )
                }
            }


            4 ->
                openMetadataEditor(currentMedia.mediaId)

            5 -> {
                binding.resultsList.hideKeyboard()
                // Throws NullPointerException if the media has no path.
                shareMediaFiles(this, arrayListOf(currentMedia.path!!), MediaType.AUDIO)
            }


            7 -> currentMedia?.let { d ->
                DialogHelper.showConfirmDialog(
                    this,
                    R.string.delete_file,
                    R.string.sure_to_delete,
                    R.string.delete,
                    R.string.cancel,
                    true,
                    MediaClickAction(this, d)
                )
            }



            // Shows no toast when isFavourite is null.
            8 -> isFavourite?.also {
                if (it) showToast(getString(R.string.added_to_favourite))
                else showToast(getString(R.string.removed_from_favourite))
            }
        }



    }

    override fun onScanComplete() {}

    override fun onAfterResume() {
        // Reloads the search data each time the screen comes back to the foreground.
        viewModel.refreshData(true, false, null)
    }

    override fun addSong(playlist: Playlist2, id: Long) {
        // A playlist id of -1 opens a name dialog with an empty default value. The song id goes to
        // the handler, which uses it once the name is entered.
        if (playlist.id == -1.toLong()) {
            DialogHelper.showInputDialog(
                this,
                getString(R.string.new_playlist),
                "",
                getString(R.string.enter_new_playlist_name),
                getString(R.string.create),
                getString(R.string.cancel),
                false,
                DialogActionHandler(15, this, id)
            )
        } else {
            // For an existing playlist, the work runs off the main thread in lifecycleScope.
            lifecycleScope.launch(Dispatchers.IO) { seekThenToastCoroutine(this@SearchActivity, playlist, id) }
        }
    }

    override fun addSongs(playlist: Playlist2, songIds: java.util.ArrayList<Long>) {}
    override fun onPermissionsGranted() {}
}
