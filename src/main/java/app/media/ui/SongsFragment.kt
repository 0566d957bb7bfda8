/*
 * Hosts the songs list. It binds the fast-scroll layout and attaches SongsAdapter to a
 * RecyclerView whose layout manager follows a stored layout preference. Whenever the view model
 * reports a connection, it subscribes to the "/" root to load songs. Item actions come back to
 * onMediaAction as integer codes, and playlist picks come back to addSong. binding is lateinit and
 * set in onViewCreated, so updateLayoutIcon, updateLayoutManager and every other method that reads
 * it must run after that.
 */
package app.media.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.BaseMusicFragment
import app.wrapper.ListItemBinder
import app.media.AppUtils
import app.media.ColorUtils
import app.base.DialogActionHandler
import app.media.DialogHelper
import app.media.LayoutMode as LayoutType
import app.media.MediaType
import app.playlist2.Playlist2
import androidx.recyclerview.widget.GridLayoutManager
import databinding.FastScrollListBinding

import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.home.HomeActivity


class SongsFragment : BaseMusicFragment(R.layout.fr_songs), MediaActionListener, PlaylistSelectionListener {

    /**
     * Created with the fragment rather than the view, so the adapter and its list survive when the
     * view is recreated.
     */
    val songsAdapter: SongsAdapter = SongsAdapter(ListItemBinder(this, 5))
    private var pendingRefresh = false
    /**
     * Registered during construction, as the Activity Result API requires before the fragment
     * starts. An OK result reruns onSetup.
     */
    val songsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onSetup()
            }
        }

    /**
     * On an OK result, the host shows its rating prompt, but only if the host is a HomeActivity.
     */
    val ratingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (activity as? HomeActivity)?.showRating()
            }
        }


    private var initialLoad = true
    /**
     * Reads viewLifecycleOwner, so it needs an existing view. Observation ends with that view, and
     * songs load each time the flag is true.
     */
    override fun onSetup() {
        getViewModel().isConnected.observe(viewLifecycleOwner) { connected ->
            if (connected) {
                loadSongs()
            }
        }
    }

    /** Subscribes to the songs root "/" and shows what the service delivers. */
    fun loadSongs() {
        // Each delivery stops the refresh spinner and submits the list. ViewRefreshRunnable runs
        // once ListAdapter has committed the new list.
        getViewModel().subscribeToRoot("/") { songs ->
            binding.refreshLayout.isRefreshing = false
            songsAdapter.submitList(songs, ViewRefreshRunnable(this, 0))
        }
    }

    override fun onPause() {
        super.onPause()
        // Halts any fling in progress so scrolling does not continue while the fragment is paused.
        binding.recyclerView.stopScroll()
    }
    /**
     * This fragment is the sheet's listener, so option choices made in the sheet are reported
     * here.
     */
    val songOptionsSheet = SongOptionsSheet().also { it.listener = this }
    lateinit var binding: FastScrollListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the calls below, since all of them read binding.
        binding = FastScrollListBinding.bind(view)

        updateLayoutIcon()
        binding.recyclerView.adapter = songsAdapter
        // This also sets the adapter's layoutType, which is used as the view type when items are
        // inflated.
        updateLayoutManager()

        AppUtils.configureIndexBar(binding.recyclerView)
        AppUtils.showIndexBar(binding.recyclerView)
        // Reloads whenever the connection flag turns true while this view exists.
        getViewModel().isConnected.observe(viewLifecycleOwner) { connected ->
            if (connected) {
                loadSongs()
            }
        }

        AppUtils.bindClickSecondary(binding.divider, MediaActionLambda(this, 7))
        // Reloads songs off the main thread (Room refuses it) and shows them on it; the spinner is
        // cleared at once, without waiting for the load.
        binding.refreshLayout.setOnRefreshListener {
            lifecycleScope.launch(Dispatchers.IO) {
                val songs = getViewModel().getSongs(null)
                // submitList is called back on Main, because ListAdapter expects list updates on
                // the main thread.
                withContext(Dispatchers.Main) { songsAdapter.submitList(songs) }
            }
            binding.refreshLayout.isRefreshing = false
        }

        AppUtils.bindClickSecondary(binding.rightIcon) {
            val sheet = SortOptionsSheet()
            // The sheet reports to the host only if the host is a HomeActivity; otherwise its
            // listener is null.
            sheet.listener = activity as? HomeActivity
            AppUtils.showDialogSafely(sheet, childFragmentManager, "BS_Sort_Options_Dialog")
        }
        AppUtils.bindClickSecondary(binding.leftIcon, MediaActionLambda(this, 9))

    }



    override fun onDestroy() {
        // Once this fragment is destroyed, the host is asked to post a UI refresh.
        super.onDestroy()
        (activity as? HomeActivity)?.postUiRefresh()
    }


    fun updateLayoutManager() {
        // The stored index defaults to 1 and is mapped to a mode by ColorUtils.layoutForIndex.
        // Grid mode gets two columns; every other mode gets a vertical list.
        val layoutType = ColorUtils.layoutForIndex(getViewModel().repo.tinyDb.getInt("songsLayoutType", 1))
        songsAdapter.layoutType = layoutType
        binding.recyclerView.layoutManager = if (layoutType == LayoutType.GRID) {
            GridLayoutManager(requireAppContext(), 2)
        } else {
            LinearLayoutManager(requireAppContext())
        }
    }

    fun updateLayoutIcon() {
        // The icon offers the other mode: the grid icon while linear is active, and the linear
        // icon otherwise.
        val iconRes = if (ColorUtils.layoutForIndex(getViewModel().repo.tinyDb.getInt("songsLayoutType", 1)) == LayoutType.LINEAR)
            R.drawable.ic_grid_view
        else
            R.drawable.ic_linear_view
        binding.leftIcon.setImageDrawable(ContextCompat.getDrawable(requireAppContext(), iconRes))
    }




    fun showMessage(msg: String) {
        val activity = activity
        // Does nothing when the host is not a HomeActivity.
        val homeActivity = activity as? HomeActivity
        homeActivity?.showToastMessage(msg)
    }

    /**
     * Action codes: 0 play next, 1 add to queue, 2 add to playlist, 3 confirm dialog, 4 ringtone, 5
     * share, 7 delete, 8 favourite toggled; any other code is ignored.
     */
    override fun onMediaAction(actionType: Int, currentMedia: Media, isFavourite: Boolean?) {
        when (actionType) {
            0 -> {
                getViewModel().queueNext(currentMedia)
                // Both queue actions show the same message with a count of 1.
                showMessage(requireAppContext().getString(R.string.song_added_to_queue, 1))
            }

            1 -> {
                getViewModel().addMediaToQueue(currentMedia)
                showMessage(requireAppContext().getString(R.string.song_added_to_queue, 1))
            }

            2 -> {
                val dialog = AddToPlaylistDialog()
                // The dialog reports a choice back through this fragment's
                // PlaylistSelectionListener methods, together with the songId set below.
                dialog.setListener(this)
                dialog.songId = currentMedia.mediaId
                AppUtils.showDialogSafely(dialog, childFragmentManager, "BS_Songs_Playlist_Options_Dialog")
            }

            3 -> {
                DialogHelper.showMediaConfirm(
                    requireAppContext(), currentMedia,
                    R.string.ok, R.string.cancel,
                    ColorUtils.toColors(getViewModel().appTheme)
                )
            }

            4 -> {
                val mediaId = currentMedia.mediaId
                (activity as? HomeActivity)?.setAsRingtone(mediaId)
            }

            5 -> {
                AppUtils.shareMediaFiles(
                    requireAppContext(),
                    arrayListOf(currentMedia.path!!),
                    MediaType.AUDIO,
                )
            }
            7 -> {
                // The dialog is given an OptionsDialogLambda bound to this fragment and
                // currentMedia, with colours taken from the current theme.
                DialogHelper.showDeleteDialog(requireAppContext(), R.string.delete_file, R.string.sure_to_delete, R.string.delete, R.string.cancel, true, OptionsDialogLambda(this, currentMedia), null, null, ColorUtils.toColors(getViewModel().appTheme))
            }

            8 -> {
                // A null flag skips the message, but the service is still notified below.
                if (isFavourite != null) {
                    if (isFavourite) {
                        showMessage(requireAppContext().getString(R.string.added_to_favourite))
                    } else {
                        showMessage(requireAppContext().getString(R.string.removed_from_favourite))
                    }
                }
                // Tells the service about the change through the favouriteChanged command, sent
                // with an empty bundle.
                getViewModel().serviceConnection.sendCommandWithBundle(Bundle.EMPTY, "favouriteChanged")
            }
        }
    }

    override fun addSong(playlist: Playlist2, mediaId: Long) {
        // An id of -1 opens a dialog asking for a new playlist name. DialogActionHandler with code
        // 10 carries mediaId along with that name.
        if (playlist.id == -1L) {
            DialogHelper.showEditTextDialog(
                requireAppContext(),
                getString(R.string.new_playlist),
                "",
                getString(R.string.enter_new_playlist_name),
                getString(R.string.create),
                getString(R.string.cancel),
                false,
                DialogActionHandler(10, this, mediaId),
                ColorUtils.toColors(getViewModel().appTheme)
            )
        } else {
            // Any other playlist is handled by playbackCoroutine on the IO dispatcher, in a job
            // tied to the fragment's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) {
                playbackCoroutine(this@SongsFragment, playlist, mediaId)
            }
        }
    }

    override fun addSongs(playlist: Playlist2, ids: ArrayList<Long>) {
    }

}
