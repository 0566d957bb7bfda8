/*
 * Shows the playing queue as a RecyclerView list and lets the user act on single items, swipe them
 * through an ItemTouchHelper, change repeat or shuffle from the toolbar, and add songs to
 * playlists. onCreate must run first, because it assigns the lateinit binding and wires the
 * adapter, the swipe helper, the button handlers and a global callback. Item menu choices come
 * back through onItemAction as integer codes, and playlist picks come back through addSong. Work
 * that touches storage or playlists goes to IO coroutines in lifecycleScope. The toolbar icon and
 * title are derived from repeatMode, and pendingMessage decides whether onCreateOptionsMenu also
 * shows a toast.
 */
package nt.test.musicplayerx.ui.queue

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.AppUtils
import app.media.showSafely
import app.media.DialogHelper
import app.media.MediaType
import app.base.BaseMediaActivity
import app.base.DialogActionHandler
import app.base.QueueEventListener
import app.AppCallbacks
import databinding.QueueBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.playlist2.Playlist2
import queue.AlbumViewModel
import queue.QueueActionLambda
import queue.QueueAdapter
import queue.QueueItemActionListener
import queue.QueueItemBindLambda
import queue.QueueItemLambda
import queue.QueueItemSwipeCallback
import queue.QueueObserver
import queue.QueueOptionsSheet
import queue.QueueRunnable
import app.media.ui.AddToPlaylistDialog
import app.media.ui.PlaylistSelectionListener
import helpers.ActivityHelper
import queue.createPlaylistCoroutine
import queue.delayedPlayCoroutine
import queue.fetchMediaAtIndexCoroutine

class QueueActivity : BaseMediaActivity(), PlaylistSelectionListener, QueueItemActionListener {

    val viewModel: AlbumViewModel by viewModel()
    /**
     * Built when the activity is constructed, so the swipe callback in onCreate and markCurrent
     * both work on this same instance.
     */
    val adapter = QueueAdapter(QueueItemBindLambda(this), QueueEventListener(this, 1))
    var enabled = true
    var ready = true
    /**
     * Accessing this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: QueueBaseBinding
    var seeking = false
    /**
     * A one-shot flag: the next onCreateOptionsMenu shows the mode title as a toast and then
     * clears the flag.
     */
    var pendingMessage = false
    /**
     * Read only by onCreateOptionsMenu, where 0 to 3 choose an icon and a title and any other
     * value falls back to repeat none.
     */
    var repeatMode = REPEAT_NONE

    val itemListener = QueueOptionsSheet().apply {
        listener = this@QueueActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the toolbar and list setup below, since every later step
        // reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_queue)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.playing_queue)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.queueList.layoutManager = LinearLayoutManager(this)
        binding.queueList.adapter = adapter
        AppUtils.setupFastScroll(binding.queueList)
        // The helper is stored on the adapter before it is attached to the list, so the adapter
        // holds a reference to the helper it is attached with.
        ItemTouchHelper(QueueItemSwipeCallback(adapter)).apply {
            adapter.touchHelper = this
        }.attachToRecyclerView(binding.queueList)
        viewModel.isConnected.observe(this, QueueObserver(this, 0))
        AppUtils.bindClickSecondary(binding.playButton, QueueActionLambda(this, 6))
        AppUtils.bindClickSecondary(binding.nextButton, QueueActionLambda(this, 7))
        AppUtils.bindClickSecondary(binding.queueButton, QueueActionLambda(this, 8))
        AppUtils.bindClickSecondary(binding.stopButton, QueueActionLambda(this, 9))
        AppUtils.bindClickSecondary(binding.rootLayout, QueueActionLambda(this, 10))
        // Setting a lifecycle owner lets LiveData in the layout update the views, and
        // invalidateAll pushes the current values at once.
        binding.lifecycleOwner = this
        binding.queueViewModel = getViewModel()
        binding.invalidateAll()
        // onCreate already runs on the main thread, so runOnUiThread runs the runnable straight
        // away instead of posting it.
        runOnUiThread(QueueRunnable(this, 0))
        // This global callback points at the activity, and onDestroy clears it so it does not keep
        // a destroyed activity reachable.
        AppCallbacks.activityCallback = QueueActionLambda(this, 3)
    }

    // Flags the playing item with 1 and every other item with 2, then refreshes the old and new rows.
    fun markCurrent(currentMedia: Media) {
        var tag: Int? = null
        var tag2: Int? = null
        // Only the list is copied, so each flag change alters the adapter's own Media objects. The
        // old position is read before the flag is overwritten. Example: if row 2 was playing and
        // row 5 now matches, tag2 is 2 and tag is 5, and both rows are refreshed. If no row
        // matches, tag stays null.
        adapter.currentList.toMutableList().forEachIndexed { position, data ->
            if (data.flag == 1) {
                tag2 = position
            }
            data.flag = if (data.mediaId == currentMedia.mediaId) 1 else 2
            if (data.flag == 1) {
                tag = position
            }
        }
        tag2?.also { adapter.notifyItemChanged(it) }
        tag?.also { adapter.notifyItemChanged(it) }
    }

    override fun onBackPressed() {
        // If this activity is the task root, going back opens the home screen instead of leaving
        // the task empty.
        if (isTaskRoot) {
            ActivityHelper.openHome(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // run { true } marks the event as handled after the action has run.
            item.itemId == android.R.id.home -> onBackPressed().run { true }
            item.itemId == R.id.menu_queue_shuffle -> viewModel.cycleRepeatShuffleMode().run { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_queue_toolbar, menu)
        val shuffleMenu = menu.findItem(R.id.menu_queue_shuffle)
        // Example: repeatMode 2 gives the repeat all icon, and the matching when below gives the
        // repeat all title.
        var drawable: Drawable? = when (repeatMode) {
            0 -> ContextCompat.getDrawable(this, R.drawable.ic_repeat_none_white)
            3 -> ContextCompat.getDrawable(this, R.drawable.ic_shuffle_white)
            2 -> ContextCompat.getDrawable(this, R.drawable.ic_repeat_all_white)
            1 -> ContextCompat.getDrawable(this, R.drawable.ic_repeat_one_white)
            else -> ContextCompat.getDrawable(this, R.drawable.ic_repeat_none_white)
        }
        var stringVal = when (repeatMode) {
            0 -> R.string.repeat_none
            3 -> R.string.shuffle
            2 -> R.string.repeat_all
            1 -> R.string.repeat_one
            else -> R.string.repeat_none
        }
        shuffleMenu.setIcon(drawable)
        shuffleMenu.setTitle(getString(stringVal))
        if (pendingMessage) {
            val message = getString(stringVal)
            showToast(message)
            pendingMessage = false
        }
        return true
    }

    override fun onAfterResume() {
        getViewModel().refreshData(true, false, null)
    }

    /**
     * The property's own getter already compiles to getViewModel, so the JvmName stops this
     * function's JVM signature from clashing with it.
     */
    @JvmName("getAlbumViewModel")
    fun getViewModel(): AlbumViewModel = viewModel

    override fun onDestroy() {
        super.onDestroy()
        AppCallbacks.activityCallback = null
    }

    override fun onScanComplete() {
    }

    override fun onPermissionsGranted() {
    }

    override fun onEditorResult(mediaId: Long) {
        seeking = true
        // seeking is set before the coroutine starts. The coroutine runs on IO and is cancelled
        // with the activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) { fetchMediaAtIndexCoroutine(this@QueueActivity, mediaId) }
    }

    override fun addSongs(playlist: Playlist2, songIds: ArrayList<Long>) {
    }

    override fun onItemAction(action: Int, currentMedia: Media, isFavourite: Boolean?) {
        // Codes: 0 picks a playlist, 1 edits metadata, 2 shows info, 3 shares, 4 removes from the
        // queue, 5 asks before deleting, and 6 reports a favourite change. Other codes do nothing.
        when (action) {
            0 -> {
                val dialog = AddToPlaylistDialog().apply {
                    listener = this@QueueActivity
                    songId = currentMedia.mediaId
                }
                dialog.showSafely(supportFragmentManager, "BS_Queue_Playlist_Options_Dialog")
            }
            1 -> openMetadataEditor(currentMedia.mediaId)
            2 -> {
                DialogHelper.showInfoDialog(this, currentMedia, R.string.ok, R.string.cancel)
            }
            3 -> {
                // path!! throws NullPointerException when the media has no path.
                AppUtils.shareMediaFiles(this, arrayListOf(currentMedia.path!!), MediaType.AUDIO)
            }
            // The queue index comes from the item's current position in the adapter, not from its
            // media id.
            4 -> getViewModel().removeFromQueue(adapter.positionOf(currentMedia), QueueActionLambda(this, 5))
            5 -> DialogHelper.showGeneralDialog(
                    this,
                    R.string.delete_file,
                    R.string.sure_to_delete,
                    R.string.delete,
                    R.string.cancel,
                    true,
                    QueueItemLambda(this, currentMedia)
            )
            // A null isFavourite shows no toast.
            6 -> isFavourite?.also {
                if (isFavourite) {
                    getString(R.string.added_to_favourite).also { showToast(it) }
                } else getString(R.string.removed_from_favourite).also { showToast(it) }
            }
        }
    }

    override fun addSong(playlist: Playlist2, mediaId: Long) {
        with(playlist) {
            // Id -1 shows a dialog for naming a new playlist, and its lambda returns true after
            // starting the create coroutine. Any other id hands the existing playlist and the song
            // to delayedPlayCoroutine on IO.
            when (id) {
                -1L -> DialogHelper.showEditTextDialog(
                        this@QueueActivity, getString(R.string.new_playlist), "",
                        getString(R.string.enter_new_playlist_name), getString(R.string.create),
                        getString(R.string.cancel), false,
                        { name, _ -> lifecycleScope.launch(Dispatchers.IO) { createPlaylistCoroutine(name, this@QueueActivity, mediaId) {} }; true }
                )
                else ->
                    lifecycleScope.launch(Dispatchers.IO) { delayedPlayCoroutine(this@QueueActivity, playlist, mediaId) }
            }
        }
    }

    companion object {
        /**
         * Matches case 0 in onCreateOptionsMenu, so the toolbar starts with the repeat none icon
         * and title.
         */
        const val REPEAT_NONE = 0
    }

}
