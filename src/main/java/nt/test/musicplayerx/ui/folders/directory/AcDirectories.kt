/*
 * Shows a folder browser for media files, where a stack of File objects records the navigation
 * path and its top entry is the folder on screen. loadDirectory reads that top entry on an IO
 * coroutine and gives LoadDirectoryContents a listener that forwards a file list to
 * DirectoryRunnable. onCreate must push the starting entry and attach the adapter before the first
 * load. Back navigation pops the stack and reloads until one entry is left, then closes the
 * screen. Playback LiveData, swipe refresh and controller buttons are wired to DirectoriesCallback
 * and DirectoryAction instances told apart only by an integer code.
 */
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
import folders.directory.actions.DirectoryRunnable
import app.base.BaseMediaActivity
import app.base.DialogActionHandler
import app.media.ui.AddToPlaylistDialog
import app.media.ui.MediaActionListener
import app.media.ui.PlaylistSelectionListener
import app.media.ui.SongOptionsSheet
import app.playlist2.Playlist2
import app.ui.binders.ItemBinder
import app.ui.binders.ViewModelLambda
import app.support.ActionClickListener
import app.media.showSafely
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
    lateinit var binding: DirectoriesBinding // Declare the binding
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must not race across threads;
     * here it first happens on the main thread in onCreate, when the binding receives it.
     */
    val viewModel: MediaServiceRepository by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<MediaServiceRepository>(this, 4))  // Get the ViewModel
    /**
     * The bottom entry is the placeholder pushed in onCreate, and onBackPressed only pops while
     * more than one entry remains, so the stack is never emptied by navigation.
     */
    val directoryStack = Stack<File>()
    val _songAdapter = SongOptionsSheet().apply { listener= this@AcDirectories }
    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started; the result callback ignores the result.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ -> }
    val adapter: DirectoryAdapter = DirectoryAdapter(ItemBinder(this,3),1) // Adapter that binds the directory entries to the RecyclerView


    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun getDirectoryLabel(directories: AcDirectories, currentDir: File): String {
            // parentFile is null for a filesystem root or a single-segment relative path, which
            // makes this false.
            val isRootParent = (currentDir.parentFile != null && !currentDir.parentFile!!.canRead())
            val label = when {
                currentDir.isDirectory -> when {
                    isRootParent -> when (currentDir.name.length) {
                        1 -> "Internal Storage"
                        else -> "External Storage"
                    }
                    else -> currentDir.name
                }
                currentDir.isFile -> currentDir.name
                else -> "Unknown"
            }
            return label
        }
    }


    fun loadDirectory() {
        // Stops the swipe-refresh spinner at the start of every load, including loads triggered by
        // back navigation.
        binding.srlDirectories.isRefreshing = false
        val listener: (List<File>) -> Unit = { list -> DirectoryRunnable(this, list, 0).run() }
        val items = ArrayList<File>()
        // Stack.peek throws EmptyStackException on an empty stack instead of returning null, so
        // this relies on onCreate having pushed an entry first.
        val lastInStack: File? = directoryStack.peek()
        lastInStack?.let { safeCurrentDir ->
            lifecycleScope.launch(Dispatchers.IO) {
                LoadDirectoryContents(safeCurrentDir, this@AcDirectories, items, listener)()
            }
        }
    }

    override fun onBackPressed() {
        // With the stack [root, A, B], back pops B and reloads A; with only the root left, the
        // default back handling runs.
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
                // Making the toolbar the action bar routes its Up button to onOptionsItemSelected.
                setSupportActionBar(binding.tbDirectories)
        // Set the lifecycle owner and ViewModel
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.invalidateAll()
        // Must come before loadDirectory below, which peeks at the stack.
        directoryStack.push(File("EMPTY_ROOT"))
        binding.rvDirectories.adapter = adapter
        binding.rvDirectories.layoutManager = LinearLayoutManager(this)
        AppUtils.setupFastScroll(binding.rvDirectories)

        loadDirectory()


        // The four observers share one callback class and differ only in the codes 0 to 3;
        // observing with this activity as owner stops delivery once it is destroyed.
        viewModel.isConnected.observe(this, DirectoriesCallback(this, 0))
        viewModel.mediaButtonRes.observe(this, DirectoriesCallback(this, 1))
        viewModel.nowPlaying.observe(this, DirectoriesCallback(this, 2))
        viewModel.timeStamp.observe(this, DirectoriesCallback(this, 3))

        // --- SWIPE REFRESH SETUP ---
        binding.srlDirectories.setOnRefreshListener(DirectoriesCallback(this, 4))

        // Action buttons
        AppUtils.bindClickSecondary(
            view = binding.btnPlay,
            onClick = DirectoryAction(this, 0)
        )
        // Each control gets a DirectoryAction with its own code from 0 to 4, and that code is the
        // only thing that tells the instances apart.
        AppUtils.bindClickSecondary(
            view = binding.btnNext  ,
            onClick = DirectoryAction(this, 1 )
        )
        AppUtils.bindClickSecondary(
            view = binding.btnQueue ,
            onClick = DirectoryAction(this, 2 )
        )
        AppUtils.bindClickSecondary(
            view = binding.btnStop ,
            onClick = DirectoryAction(this, 3 )
        )
        AppUtils.bindClickSecondary(
            view = binding.clController ,
            onClick = DirectoryAction(this, 4 )
        )


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up button goes up one folder level, the same as the back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    /**
     * The codes handled are 0 to 5, 7 and 8; any other code, including 6, matches no branch and
     * does nothing.
     */
    override fun onMediaAction(action: Int, currentMedia: Media, isLast: Boolean?) {
        when (action) {
            0 -> {
                viewModel.queueNext(currentMedia)
                // Both the queue-next and append branches show the same message with a count of 1.
                showToast(getString(R.string.song_added_to_queue, 1))
            }

            1 -> {
                viewModel.addMediaToQueue(currentMedia)
                showToast(getString(R.string.song_added_to_queue, 1))
            }

            2 -> {
                val playlistDialog = AddToPlaylistDialog()
                playlistDialog.listener = this
                playlistDialog.songId = currentMedia.mediaId
                // This activity is the dialog's listener, so the chosen playlist comes back
                // through addSong.
                playlistDialog.showSafely(supportFragmentManager, "BS_Songs_Playlist_Options_Dialog")
            }

            3 -> {
                DialogHelper.showMediaDialog(
                    this,
                    currentMedia,
                    R.string.ok,
                    R.string.cancel,
                    ColorUtils.toColors(viewModel.getAppTheme())
                )
            }

            4 -> {
                openMetadataEditor(mediaId = currentMedia.mediaId)
            }

            5 -> {
                AppUtils.shareMediaFiles(
                    this,
                    arrayListOf(currentMedia.path!!),
                    MediaType.AUDIO
                )
            }

            7 -> {
                // The confirm button is handled by an ActionClickListener with code 5 that carries
                // the media item.
                DialogHelper.showConfirmDialog(
                    this,
                    R.string.delete_file,
                    R.string.sure_to_delete,
                    R.string.delete,
                    R.string.cancel,
                    true,
                    ActionClickListener(5, this, currentMedia),
                    null,
                    null,
                    ColorUtils.toColors(viewModel.getAppTheme())
                )
            }

            8 -> {
                // A null isLast skips the toast, but the data refresh below still runs.
                isLast?.let {
                    if (it) {
                        showToast(getString(R.string.added_to_favourite))
                    } else {
                        showToast(getString(R.string.removed_from_favourite))
                    }
                }
                viewModel.refreshData(true, false, null)
            }
        }
    }

    override fun addSong(playlist: Playlist2, primaryId: Long) {
        // An id of -1 asks for a new playlist; the name input goes to DialogActionHandler code 3
        // together with primaryId.
        if (playlist.id == -1L) { // Create playlist
            DialogHelper.showInputDialog(
                this,
                getString(R.string.new_playlist),
                "",
                getString(R.string.enter_new_playlist_name),
                getString(R.string.create),
                getString(R.string.cancel),
                false,
                DialogActionHandler(3,this,primaryId),
                ColorUtils.toColors(viewModel.getAppTheme())
            )
        }else{
            // Existing playlists are updated on an IO coroutine tied to this activity's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) {
                AddSongsToPlaylistTask(this@AcDirectories, playlist, primaryId)()
            }
        }
    }

    override fun addSongs(playlist: Playlist2, ids: ArrayList<Long>) {
        // No action needed on this screen
    }
}
