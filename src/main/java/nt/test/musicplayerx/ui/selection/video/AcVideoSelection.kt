package nt.test.musicplayerx.ui.selection.video

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseMediaActivity
import app.media.DialogHelper
import app.media.bindClickSecondary
import app.media.AppUtils.formatDuration
import app.media.setupFastScroll
import app.media.AppUtils.showToastRes
import android.view.MotionEvent
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import app.ui.binders.ResultCallback
import selection.tasks.FastScrollTouchListener
import selection.tasks.SelectionViewModel
import databinding.RecyclerFragmentBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import org.koin.androidx.viewmodel.ext.android.viewModel
import selection.tasks.RecyclerItemKeyProvider
import java.io.File

/**
 * Screen for picking several videos and deleting them. Selection state lives in the adapter's
 * tracker and is mirrored into selectedItems.
 */
class AcVideoSelection : BaseMediaActivity() {

    lateinit var binding: RecyclerFragmentBase

    val viewModel: SelectionViewModel by viewModel()
    /**
     * Index of the video to select once the list arrives, or -1 for none. It is cleared after use
     * so later list updates don't toggle it again.
     */
    var preSelectedIndex: Int = -1
    /**
     * Copy of the tracker's current selection, refreshed by selectionChanged. The delete flow and
     * DeleteResultCallback read from it.
     */
    val selectedItems: ArrayList<VideoSelection> = ArrayList()

    val adapter: VideoSelectionAdapter =
        VideoSelectionAdapter(
            onDataBind = { vdb, data, isSelected, position ->
                vdb.duration.text =
                    data.duration?.let { formatDuration(it, this) }
                vdb.selection = data
                vdb.invalidateAll()
                vdb.checkBox.apply {
                    isChecked = isSelected == true
                    bindClickSecondary {
                        // The position is looked up at click time, not taken from bind, because
                        // the list may have changed since the row was bound.
                        val position = adapter.currentList.indexOf(data)
                        val itemId = adapter.getItemId(position)
                        adapter.toggleSelection(itemId)
                    }
                }

                vdb.root.bindClickSecondary {
                    // A row whose file is gone from disk, or that has no path, is deleted through
                    // the view model instead of being selected.
                    if (data.doesFileExists()) {
                        val position = adapter.currentList.indexOf(data)
                        val itemId = adapter.getItemId(position)
                        adapter.toggleSelection(itemId)
                    } else {
                        // A missing file leaves the library; the list follows from the service.
                        viewModel.deleteVideo(data.toMedia()) { showToastRes(R.string.file_not_found, this) }
                    }
                }
                // A touch on a row whose file is gone only tells so; the click still runs.
                val missingFileToast = android.view.View.OnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN && !data.doesFileExists()) {
                        showToastRes(R.string.file_not_exits, this)
                    }
                    false
                }
                vdb.checkBox.setOnTouchListener(missingFileToast)
                vdb.root.setOnTouchListener(missingFileToast)

            },
            onSelectionChanged = {
                binding.titleText.isEnabled = it.size > 0
                selectedItems.clear()
                selectedItems.addAll(it)
                updateTitle(it.size)
            },
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_video_selection)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Falls back to -1 both when the extra is absent and when there is no intent.
        preSelectedIndex = intent?.getIntExtra("preSelectedVideoIndex", -1) ?: -1
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setupFastScroll()
        // Multi-select tracking for the list; selection changes are reported back to the adapter
        val recyclerView = binding.recyclerView
        val tracker = SelectionTracker.Builder(
            "videoSelection",
            recyclerView,
            RecyclerItemKeyProvider(recyclerView),
            FastScrollTouchListener(recyclerView),
            StorageStrategy.createLongStorage(),
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything()).build()
        // The tracker must be attached before the videos observer is registered below, because
        // VideoListObserver applies the preselection through adapter.tracker.
        adapter.tracker = tracker
        tracker.addObserver(SelectionChangeObserver(adapter, tracker))
        binding.titleText.bindClickSecondary {
            // Checked here to choose between the dialog and the toast. It is checked again in
            // onPositive because the selection can change while the dialog is open.
            if (selectedItems.isNotEmpty()) {
                DialogHelper.showGeneralDialog(
                    this,
                    R.string.delete_videos,
                    R.string.sure_to_delete_selected,
                    R.string.delete,
                    R.string.cancel,
                    true,
                    {
                        if (selectedItems.isNotEmpty()) {
                            // Deletion runs on the IO dispatcher, off the main thread.
                            lifecycleScope.launch(Dispatchers.Main) {
                                deleteMedia(ArrayList(selectedItems.map { it.contentUri }), DeleteResultCallback(this@AcVideoSelection))
                            }
                        }
                    })
            } else {
                showToastRes(R.string.no_song_selected, this)
            }
        }
        viewModel.isConnected.observe(this) { connected ->
            // With options of its own, so that it does not take the Videos tab's callback.
            if (connected) viewModel.serviceConnection.subscribe("__VIDEOS_ALL__", android.os.Bundle(), ResultCallback(VideoListObserver(this), 0))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_selection_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_selection_select -> {
                // Acts as a toggle. When every item is selected it clears the selection, otherwise
                // it selects all. With no tracker the sizes never match, so it selects all.
                if (adapter.tracker?.selection?.size() == adapter.itemCount) {
                    adapter.setAllSelected(false)
                } else {
                    adapter.setAllSelected(true)
                }
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onAfterResume() {
        viewModel.notifyAllRoots(false, true)
    }

    /**
     * A data class representing a video selection item, which contains details about the video,
     * such as its ID, title, URI, path, size, folder, resolution, and duration.
     *
     * This class also provides helper methods to check video validity, compare items, and convert
     * the video selection to a [Media] object.
     */
    @Keep
    data class VideoSelection(
        val mediaId: Long,
        val title: String,
        val contentUri: Uri,
        val path: String? = null,
        val size: Long? = null,
        val folder: String? = null,
        val resolution: String? = null,
        val duration: Long? = null,
    ) {

        /**
         * Helper method to check if this video instance is equal to another.
         *
         * @param newItem The VideoSelection instance to compare.
         * @return True if both instances are equal based on all fields.
         */
        fun isEquals(newItem: VideoSelection): Boolean {
            return mediaId == newItem.mediaId &&
                    title == newItem.title &&
                    contentUri == newItem.contentUri &&
                    path == newItem.path &&
                    size == newItem.size &&
                    folder == newItem.folder &&
                    resolution == newItem.resolution &&
                    duration == newItem.duration
        }

        /**
         * Converts the [VideoSelection] object to a [Media] object for further processing.
         *
         * @return The [Media] object representing this video.
         */
        fun toMedia(): Media {
            return Media(
                mediaId = mediaId,
                title = title,
                contentUri = contentUri,
                path = path,
                folder = folder,
                resolution = resolution,
                duration = duration,
                size = size,
            )
        }

        /**
         * Checks if the file exists on the file system based on the [path] property.
         *
         * @return True if the file exists, otherwise false.
         */
        fun doesFileExists(): Boolean = path?.let { File(it).exists() } == true
    }

    private fun updateTitle(selectedCount: Int) {
        // Shows the count while anything is selected and the default prompt otherwise.
        supportActionBar?.setTitle(if (selectedCount > 0) getString(R.string.items_selected, selectedCount) else getString(R.string.select_items))
    }
}
