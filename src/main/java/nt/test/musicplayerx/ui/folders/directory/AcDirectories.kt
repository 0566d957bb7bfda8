package nt.test.musicplayerx.ui.folders.directory

import adapters.DirectoryAdapter
import app.media.AppUtils
import app.media.ColorUtils
import app.media.DialogHelper
import app.media.MediaType
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.n_2
import app.base.BaseMediaActivity
import app.base.DialogActionHandler
import app.base.ModuleDefinitions
import app.media.ui.AddToPlaylistDialog
import app.media.ui.MediaActionListener
import app.media.ui.PlaylistSelectionListener
import app.media.ui.SongOptionsSheet
import app.playlist2.Playlist2
import app.ui.binders.ItemBinder
import app.ui.binders.ViewModelLambda
import callbacks.ActionClickListener
import databinding.DirectoriesBinding
import folders.directory.actions.AddSongsToPlaylistTask
import folders.directory.actions.DirectoriesCallback
import folders.directory.actions.DirectoryAction
import folders.directory.actions.LoadDirectoryContents
import folders.directory.actions.MediaServiceRepository
import java.io.File
import java.util.ArrayList
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media

class AcDirectories : BaseMediaActivity(), MediaActionListener, PlaylistSelectionListener {
    private lateinit var binding: DirectoriesBinding // Declare the binding
    val viewModel: MediaServiceRepository by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda(this, 4))  // Get the ViewModel
    private val directoryStack = Stack<File>()
    private val songAdapter = SongOptionsSheet().apply { listener= this@AcDirectories }
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ -> }
    private val directoryAdapter: DirectoryAdapter = DirectoryAdapter(ItemBinder(this,3),1) // Adapter that binds the directory entries to the RecyclerView


    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun getDirectoryLabel(directories: AcDirectories, currentDir: File): String {
            // A directory whose parent cannot be read is treated as a storage root; a parentless
            // path (such as "/") never counts as one.
            val isRootParent = (currentDir.parentFile != null && !currentDir.parentFile!!.canRead())
            val label = when {
                currentDir.isDirectory -> when {
                    // Among storage roots, a one-character name is labelled internal storage and
                    // any other length external storage.
                    isRootParent -> when (currentDir.name.length) {
                        1 -> "Internal Storage"
                        else -> "External Storage"
                    }
                    else -> currentDir.name
                }
                // Anything that is neither a directory nor a file, such as a path that does not
                // exist, falls through to "Unknown".
                currentDir.isFile -> currentDir.name
                else -> "Unknown"
            }
            return label
        }
    }


    /**
     * Reloads the directory on top of the stack; the stack must hold at least one entry, because
     * peek() on an empty Stack throws EmptyStackException.
     */
    fun loadDirectory() {
        // Clears the swipe-refresh spinner up front, since a reload started by a pull gesture runs
        // through this same path.
        binding.refreshLayout.isRefreshing = false
        val listener = n_2(this, 14)
        // A fresh list is handed to each load, so results from an earlier directory are never
        // appended to.
        var items: MutableList<Media> = mutableListOf()
        val lastInStack: File? = directoryStack.peek()
        lastInStack?.let { safeCurrentDir ->
            lifecycleScope.launch(Dispatchers.IO, block = LoadDirectoryContents(
                safeCurrentDir,
                this,
                items,
                listener
            )
            )
        }
    }

    override fun onBackPressed() {
        // The bottom entry is the placeholder root pushed in onCreate; it is never popped here, so
        // loadDirectory() always finds an entry to peek.
        if (directoryStack.size > 1) {
            directoryStack.pop()
            loadDirectory()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up data binding
        binding = DataBindingUtil.setContentView(this, R.layout.ac_directories)
                // The toolbar must be the support action bar for the home button to reach
                // onOptionsItemSelected.
                setSupportActionBar(binding.toolbar)
        // Set the lifecycle owner and ViewModel
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Seeds the stack before the first loadDirectory() call, which would otherwise throw on an
        // empty stack.
        directoryStack.push(File("EMPTY_ROOT"))
        binding.rvDirectories.adapter = directoryAdapter
        binding.rvDirectories.layoutManager = LinearLayoutManager(this)
        AppUtils.setupFastScroll(binding.rvDirectories)

        loadDirectory()


        // Each observer shares one callback class, told apart by its index (0 to 3).
        viewModel.nowPlayingMedia.observe(this, DirectoriesCallback(this, 0))
        viewModel.playingState.observe(this, DirectoriesCallback(this, 1))
        viewModel.mediaItems.observe(this, DirectoriesCallback(this, 2))
        viewModel.queueItems.observe(this, DirectoriesCallback(this, 3))

        // --- SWIPE REFRESH SETUP ---
        binding.refreshLayout.setOnRefreshListener(DirectoriesCallback(this, 4))

        // Action buttons
        AppUtils.bindClickSecondary(
            view = binding.btnPlay,
            action = DirectoryAction(this, 0)
        )
        AppUtils.bindClickSecondary(
            view = binding.btnNext  ,
            action = DirectoryAction(this, 1 )
        )
        AppUtils.bindClickSecondary(
            view = binding.btnQueue ,
            action = DirectoryAction(this, 2 )
        )
        AppUtils.bindClickSecondary(
            view = binding.btnStop ,
            action = DirectoryAction(this, 3 )
        )
        AppUtils.bindClickSecondary(
            view = binding.clNowPlaying ,
            action = DirectoryAction(this, 4 )
        )


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button goes through the same stack-aware back handling, so it
                // steps up one directory before leaving the screen.
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    /**
     * The action codes are 0, 1, 2, 3, 4, 5, 7 and 8; any other value does nothing.
     */
    override fun onMediaAction(action: Int, currentMedia: Media, isLast: Boolean?) {
        when (action) {
            0 -> {
                viewModel.playNext(media = currentMedia)
                // Playing next and adding to the queue both show the same "added to queue"
                // message, with a count of 1.
                showToast(getString(R.string.song_added_to_queue, 1))
            }

            1 -> {
                viewModel.addToQueue(media = currentMedia)
                showToast(getString(R.string.song_added_to_queue, 1))
            }

            2 -> {
                val playlistDialog = AddToPlaylistDialog()
                playlistDialog.listener = this
                // Records which song the dialog adds, so onPlaylistClick later gets it back as
                // primaryId.
                playlistDialog.selectedId= currentMedia.mediaId
                AppUtils.showBottomSheet(
                    playlistDialog, supportFragmentManager, "BS_Songs_Playlist_Options_Dialog"
                )
            }

            3 -> {
                DialogHelper.showMediaDialog(
                    context = this,
                    media = currentMedia,
                    yesButtonText = R.string.ok,
                    noButtonText = R.string.cancel,
                    colors = ColorUtils.fromTheme(viewModel.currentTheme())
                )
            }

            4 -> {
                openMetadataEditor(mediaId = currentMedia.mediaId)
            }

            5 -> {
                AppUtils.shareMediaFiles(
                    context = this,
                    listOf(currentMedia.path!!),
                    MediaType.AUDIO
                )
            }

            7 -> {
                DialogHelper.showConfirmDialog(
                    context = this,
                    title = R.string.delete_file,
                    message = R.string.sure_to_delete,
                    yesButtonText = R.string.delete,
                    noButtonText = R.string.cancel,
                    isYesButton = true,
                    yesCallback = ActionClickListener(5, this, currentMedia),
                    colors = ColorUtils.fromTheme(viewModel.currentTheme())
                )
            }

            8 -> {
                // A null isLast skips the message, but the favourites playlist is still reloaded.
                isLast?.let {
                    if (it) {
                        showToast(getString(R.string.added_to_favourite))
                    } else {
                        showToast(getString(R.string.removed_from_favourite))
                    }
                }
                viewModel.reload(playlist = ModuleDefinitions.FAVOURITES)
            }
        }
    }

    override fun onPlaylistClick(playlist: Playlist2, primaryId: Long) {
        // An id of -1 marks the "create playlist" entry rather than a stored playlist; the entered
        // name is handled together with primaryId.
        if (playlist.id == -1L) { // Create playlist
            DialogHelper.showInputDialog(
                context = this,
                title = getString(R.string.new_playlist),
                message = "",
                hint = getString(R.string.enter_new_playlist_name),
                yesButtonText = getString(R.string.create),
                noButtonText = getString(R.string.cancel),
                callback = DialogActionHandler(3,this,primaryId),
                colors = ColorUtils.fromTheme(viewModel.currentTheme())
            )
        }else{
            // Adding the song to an existing playlist runs on the IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO,
                block = AddSongsToPlaylistTask(
                    this,
                    playlist,
                    primaryId
                )
            )
        }
    }

    override fun onPlaylistIdsChanged(playlist: Playlist2, ids: ArrayList<Long>) {
        // No action needed on this screen
    }
}
