/*
 * Shows a list of audio items the user can select, then delete, play, or add to a playlist. The
 * adapter's first callback binds each row, and its second receives the current selection, which it
 * copies into selectedItems and uses to update the toolbar title and button states. onCreate
 * attaches a SelectionTracker with Long keys to the adapter, and the menu toggles between
 * selecting everything and nothing. The playlist callbacks map the chosen ids back to Media,
 * launch the work on the IO dispatcher, and then clear the selection.
 */
package nt.test.musicplayerx.ui.selection.audio

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import app.ui.binders.ViewModelLambda
import androidx.lifecycle.lifecycleScope
import app.base.BaseMediaActivity
import databinding.SelectionToolbarBaseBinding
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import android.util.TypedValue
import selection.tasks.SelectionObserver
import selection.tasks.SelectionStartAction
import selection.tasks.CreatePlaylistCoroutine
import selection.tasks.PlaybackLoadCoroutine
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import app.media.ui.PlaylistSelectionListener
import app.playlist2.Playlist2 as Playlist
import selection.tasks.FastScrollTouchListener
import selection.tasks.RecyclerItemKeyProvider
import selection.tasks.SelectionViewModel
import app.media.DialogHelper
import app.media.bindClickSecondary
import app.media.AppUtils.showIndexBar
import app.media.AppUtils.showToastRes

class SelectionActivity : BaseMediaActivity(), PlaylistSelectionListener {
    /**
     * The lazy delegate uses LazyThreadSafetyMode.NONE, so it has no synchronization and must only
     * be read from the main thread.
     */
    val viewModel: SelectionViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<SelectionViewModel>(this, 18))
    var media: Media? = null
    /**
     * Stays -1, the same fallback onCreate uses, when the intent has no such extra.
     */
    var preSelectedIndex = -1

    /**
     * The adapter's selection callback clears and refills this list on every change, so it always
     * matches the latest selection that the delete button and selectedMedia read.
     */
    val selectedItems = ArrayList<Selection>()

    val adapter: SelectionAdapter = SelectionAdapter({ itemBinding, item, isSelected, _ ->
        itemBinding.apply {
            selection = item
            // Forces data binding to re-evaluate every expression now, so a recycled row does not
            // briefly show the previous item.
            invalidateAll()

            checkBox.isChecked = isSelected
            checkBox.bindClickSecondary {
                // Looks up the index at click time because the list may have changed since the row
                // was bound; if the item is gone (-1), the click is ignored.
                val index = this@SelectionActivity.adapter.currentList.indexOf(item)
                if (index != -1) {
                    this@SelectionActivity.adapter.toggleSelectionAt(index)
                }
            }

            // highlight the title of the current media
            media?.let {
                // Compares by mediaId, so the current media is highlighted even when the other
                // fields differ; no colour is set while media is null.
                titleText.setTextColor(
                    if (it.mediaId == item.mediaId) {

                        resolveThemeColor(R.attr.colorSecondary)
                    } else {
                        resolveThemeColor(R.attr.colorOnPrimary)
                    }
                )
            }

            root.bindClickSecondary {
                // select the item, or let the view model handle a missing file

                if (item.doesFileExists()) {

                    val index = this@SelectionActivity.adapter.currentList.indexOf(item)
                    if (index != -1) {
                        this@SelectionActivity.adapter.toggleSelectionAt(index)
                    }
                } else {
                    // If the file is missing, the row is not selected; the item goes to the view
                    // model's deleteMedia as Media instead.
                    getViewModel().deleteMedia(item.toMedia(), SelectionStartAction(this@SelectionActivity, 1))
                }
            }

            // Returns false so the touch still reaches the click handling; the toast fires only on
            // ACTION_DOWN, and a null selection yields null, not false, so it shows no toast.
            root.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN && selection?.doesFileExists() == false) {
                    showToastRes(R.string.file_not_exits, this@SelectionActivity)
                }
                return@setOnTouchListener false
            }

        }
    }, {
        // Both buttons are disabled when the selection is empty.
        binding.apply {
            titleView.isEnabled = it.size > 0
            addView.isEnabled = it.size > 0
        }

        selectedItems.clear()
        selectedItems.addAll(it)

        // For example, with 3 items selected the title is items_selected formatted with 3; with
        // none it falls back to select_items.
        supportActionBar?.title =
            if (it.size > 0) getString(R.string.items_selected, it.size) else getString(R.string.select_items)

    })

    @Keep
    data class Selection(
        val mediaId: Long,
        val title: String,
        val contentUri: Uri,
        val path: String? = null,
        val thumbnailPath: String? = null,
        val size: Long? = null,
        val folder: String? = null
    ) {
        // Treats the literal text "null" like a missing thumbnail; the fallback path!! throws if
        // path is also null.
        fun getPathForImage(): String =
            if (thumbnailPath != null && thumbnailPath != "null") thumbnailPath else path!!

        // Compares every field except thumbnailPath.
        fun isEquals(newItem: Selection): Boolean =
            mediaId == newItem.mediaId && title == newItem.title && contentUri == newItem.contentUri && path == newItem.path && size == newItem.size && folder == newItem.folder

        fun toMedia(): Media {
            return Media(
                mediaId,
                title,
                path = path,
                folder = folder,
                contentUri = contentUri,
                size = size,
                thumbnailPath = thumbnailPath
            )
        }

        // Checks the disk on each call; an item with a null path counts as missing.
        fun doesFileExists(): Boolean {
            this.path?.let {
                return File(it).exists()
            }
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so any access before this assignment throws.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.ac_selection
        )


        setSupportActionBar(binding.toolbar)


        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Falls back to -1 when the intent is null or has no such extra.
        preSelectedIndex = intent?.getIntExtra("preSelectedIndex", -1) ?: -1

        // deleting is only offered when not adding to an existing playlist
        binding.addView.visibility = if (getPlaylistIdToAddTo() != -1L) View.GONE else View.VISIBLE



        binding.recyclerView.adapter = adapter

        binding.recyclerView.apply {
            showIndexBar(this)
        }

        val rDetailsLookup = binding.recyclerView.let {
            RecyclerItemKeyProvider(it)
        }


        val tracker = binding.recyclerView.let {
            // Tracker state is stored under the id "selection" with Long keys, and the predicate
            // lets any number of items be selected.
            SelectionTracker.Builder(
                "selection", it, rDetailsLookup, FastScrollTouchListener(it),
                StorageStrategy.createLongStorage()
            )
                .withSelectionPredicate(SelectionPredicates.createSelectAnything())
                .build()
        }

        // The adapter reads this tracker for selectAll and for the size check in
        // onOptionsItemSelected.
        adapter.tracker = tracker

        tracker.addObserver(SelectionSliderListener(adapter, tracker))

        // Deleting goes through a confirmation dialog that receives ProcessSelectionAction; with
        // an empty selection it only shows a toast.
        binding.addView.bindClickSecondary {
            if (selectedItems.isNotEmpty()) {
                DialogHelper.showGeneralDialog(
                    this,
                    R.string.delete_songs,
                    R.string.sure_to_delete_selected,
                    R.string.delete,
                    R.string.cancel,
                    true,
                    ProcessSelectionAction(this),
                    null,
                    null,
                    null
                )
            } else {
                showToastRes(R.string.no_song_selected, this)
            }
        }

        binding.titleView.bindClickSecondary(PlaySelectionAction(this))


        // The observation is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        getViewModel().isConnected.observe(this, SelectionObserver(this, 0))

    }

    lateinit var binding: SelectionToolbarBaseBinding

    companion object {
        const val DEFAULT_INDEX = 0


        /**
         * Picks the singular or plural message by count: 1 gives song_added_to_playlist_name with
         * the name, 4 gives songs_added_to_playlist_name with 4 and the name. Exceptions are
         * printed and not rethrown.
         */
        fun showPlaylistAddedMessage(
            activity: SelectionActivity,
            selectionSize: Int,
            playlistName: String
        ) {
            if (selectionSize == 1) {

                try {

                    activity.showToast(activity.getString(R.string.song_added_to_playlist_name, playlistName))
                } catch (e: Exception) {
                    e.printStackTrace()
                }



            } else {

                try {
                    activity.showToast(activity.getString(R.string.songs_added_to_playlist_name, selectionSize, playlistName))
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }



        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_selection_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_selection_select -> {
                // Acts as a toggle: 5 of 5 selected clears all, 3 of 5 selects all; with no
                // tracker, null never equals itemCount, so it selects all.
                if (adapter.tracker?.selection?.size() == adapter.itemCount) {
                    adapter.selectAll(selectAll = false)
                } else {
                    adapter.selectAll(selectAll = true)
                }
            }
            android.R.id.home -> {
                //back pressed
                onBackPressed()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        // Reports the select and home items as handled.
        return true
    }

    override fun addSongs(playlist: Playlist, ids: ArrayList<Long>) {
        // The songs chosen now, by the ids the dialog hands on: the selection is cleared below.
        val chosen = ArrayList(adapter.currentList.filter { it.mediaId in ids }.map { it.toMedia() })
        // An id of -1 asks for a new playlist name first. chosen is computed above because the
        // selection is cleared at the end of this method, before the dialog returns.
        if (playlist.id == -1L) {

            DialogHelper.showEditTextDialog(
                this,
                getString(R.string.new_playlist),
                "",
                getString(R.string.enter_new_playlist_name),
                getString(R.string.create),
                getString(R.string.cancel),
                false,
                { name, _ -> lifecycleScope.launch(Dispatchers.IO) { CreatePlaylistCoroutine(name, chosen, {}, this@SelectionActivity) }; true },
                null
            )

        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                PlaybackLoadCoroutine(chosen, playlist, this@SelectionActivity)
            }
        }
        // Runs immediately in both branches, before the launched coroutines finish.
        adapter.selectAll(false)
    }

    override fun onAfterResume() {
        // Refreshes the list each time the activity resumes, so files deleted elsewhere drop out.
        getViewModel().refreshData(true, false, null)
    }

    override fun onScanComplete() {

    }

    override fun onPermissionsGranted() {

    }

    /**
     * Returns -1 when the intent is null or has no id, which shows the delete button in onCreate.
     */
    fun getPlaylistIdToAddTo(): Long = intent?.getLongExtra("playlistIdToAddMediaTo", -1L) ?: -1L

    /**
     * Gives the JVM method a distinct name.
     */
    @JvmName("getSelectionViewModel")
    fun getViewModel(): SelectionViewModel = viewModel

    override fun addSong(playlist: Playlist, songId: Long) {
    }

    /** The selected rows as the media the playlist and delete steps take. */
    fun selectedMedia(): ArrayList<Media> = ArrayList(selectedItems.map { it.toMedia() })

    /**
     * resolveAttribute is called with resolveRefs true, so a theme reference is followed to its
     * final value, and data holds the colour int.
     */
    private fun resolveThemeColor(attr: Int): Int {
        val value = TypedValue()
        theme.resolveAttribute(attr, value, true)
        return value.data
    }

}
