package app.media.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.BaseMusicFragment
import app.base.RefreshEvent
import app.media.AppUtils
import app.media.ColorUtils
import app.base.DialogActionHandler
import app.media.DialogHelper
import app.media.LayoutType
import app.media.MediaType
import app.playlist2.Playlist2
import folderdetails.SwitchObserver
import databinding.FastScrollListBinding
import json.serializers.SortClickAction
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.home.HomeActivity
import nt.test.musicplayerx.ui.home.fragments.audio.songs.SongsGridLayoutManager

/**
 * Song list screen: shows the library as a linear or grid list, handles per-song menu actions and
 * adds songs to playlists.
 */
class SongsFragment : BaseMusicFragment(R.layout.fr_songs), MediaActionListener, PlaylistSelectionListener {

    /**
     * The binder fills whichever binding the holder has; the other cast yields null, so only one
     * of the two assignments takes effect.
     */
    private val songsAdapter: SongsAdapter = SongsAdapter { linearBinding, gridBinding, media, _ ->
        linearBinding?.media = media
        gridBinding?.media = media
    }
    private var pendingRefresh = false
    /**
     * A successful result reruns onSetup, which registers one more isConnected observer each time.
     */
    private val songsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onSetup()
            }
        }

    private val ratingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (activity as? HomeActivity)?.showRating()
            }
        }


    private var initialLoad = true
    /**
     * Any status other than 2, including null, leaves the playlist state untouched.
     */
    override fun onSetup() {
        getViewModel().isConnected.observe(viewLifecycleOwner, SwitchObserver { connectStatus: Int? ->
            if (connectStatus == 2) {
                getViewModel().togglePlaylist(true)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        binding.recyclerView.m0()
    }
    /**
     * Created with the fragment, so the sheet keeps reporting back to this instance through the
     * listener.
     */
    private val menuHelper = SongOptionsSheet().also { it.listener = this }
    private lateinit var binding: FastScrollListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FastScrollListBinding.bind(view)

        // The icon shows the layout a tap would switch to: grid icon while linear, linear icon
        // while grid.
        updateLayoutIcon()
        binding.recyclerView.adapter = songsAdapter
        // Set after the adapter so the adapter's layoutType matches the manager before any view
        // holder is created.
        updateLayoutManager()

        AppUtils.configureIndexBar(binding.recyclerView)
        AppUtils.showIndexBar(binding.recyclerView)
        // Same observer as onSetup; both stay active for the view's lifetime when onSetup also
        // runs.
        getViewModel().isConnected.observe(viewLifecycleOwner, SwitchObserver { connectStatus: Int? ->
            if (connectStatus == 2) {
                getViewModel().togglePlaylist(true)
            }
        })

        AppUtils.bindClickSecondary(binding.divider, FragmentClickAction(this, 7))
        // Reloads songs synchronously and clears the spinner at once, since no asynchronous load
        // is waited on.
        binding.refreshLayout.setOnRefreshListener {
            songsAdapter.submitList(getViewModel().getSongs(null))
            binding.refreshLayout.isRefreshing = false
        }

        val sortClick = SortClickAction.getInstance()
        AppUtils.bindClickSecondary(binding.rightIcon, sortClick)
        AppUtils.bindClickSecondary(binding.leftIcon, FragmentClickAction(this, 9))

    }



    /**
     * Posts a refresh under the "/" key when the fragment is destroyed, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        getViewModel().postUiRefresh("/")
    }


    private fun updateLayoutManager() {
        // The preference defaults to 1 when never set; layoutTypeOf maps the stored int to a
        // LayoutType.
        val layoutType = ColorUtils.layoutTypeOf(getViewModel().getRepo().prefs.getInt("songsLayoutType", 1))
        songsAdapter.layoutType = layoutType
        binding.recyclerView.layoutManager = if (layoutType == LayoutType.GRID) {
            SongsGridLayoutManager(requireAppContext())
        } else {
            LinearLayoutManager(requireAppContext())
        }
    }

    private fun updateLayoutIcon() {
        val iconRes = if (ColorUtils.layoutTypeOf(getViewModel().getRepo().prefs.getInt("songsLayoutType", 1)) == LayoutType.LINEAR)
            R.drawable.ic_grid_view
        else
            R.drawable.ic_linear_view
        binding.leftIcon.setImageDrawable(ContextCompat.getDrawable(requireAppContext(), iconRes))
    }




    private fun showMessage(msg: String) {
        val activity = activity
        val homeActivity = activity as? HomeActivity
        homeActivity?.showToastMessage(msg)
    }

    /**
     * Action codes: 0 queue, 1 play next, 2 add to playlist, 3 confirm dialog, 4 ringtone, 5
     * share, 7 delete, 8 favourite toggled; any other code is ignored.
     */
    override fun onMediaAction(actionType: Int, currentMedia: Media, isFavourite: Boolean?) {
        when (actionType) {
            0 -> {
                getViewModel().addMediaToQueue(currentMedia)
                showMessage(requireAppContext().getString(R.string.song_added_to_queue, 1))
            }

            1 -> {
                getViewModel().queueNext(currentMedia)
                showMessage(requireAppContext().getString(R.string.song_added_to_queue, 1))
            }

            2 -> {
                val dialog = AddToPlaylistDialog()
                dialog.setListener(this)
                dialog.setSelectedId(currentMedia.mediaId)
                dialog.showDialogSafely(childFragmentManager, "BS_Songs_Playlist_Options_Dialog")
            }

            3 -> {
                DialogHelper.showMediaConfirm(
                    requireAppContext(), currentMedia,
                    R.string.ok, R.string.cancel,
                    ColorUtils.themeFlags(getViewModel().appTheme)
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
                DialogHelper.showDeleteDialog(requireAppContext(), R.string.delete_file, R.string.sure_to_delete, R.string.delete, R.string.cancel, true, OptionsDialogLambda(this, currentMedia), null, null, ColorUtils.themeFlags(getViewModel().appTheme))
            }

            8 -> {
                // A null isFavourite skips the toast but still triggers the favourites refresh.
                if (isFavourite != null) {
                    if (isFavourite) {
                        showMessage(requireAppContext().getString(R.string.added_to_favourite))
                    } else {
                        showMessage(requireAppContext().getString(R.string.removed_from_favourite))
                    }
                }
                getViewModel().refreshState(RefreshEvent.FAVOURITES)
            }
        }
    }

    override fun onAddToPlaylist(playlist: Playlist2, mediaId: Long) {
        // Id -1 marks the "create new playlist" entry rather than a stored playlist.
        if (playlist.id == -1L) {
            DialogHelper.showInputDialog(requireAppContext(),
                getString(R.string.new_playlist), "", getString(R.string.enter_new_playlist_name),
                getString(R.string.create), getString(R.string.cancel), false,
                object : DialogActionHandler {
                    override fun onPositiveAction(targetId: Long, textField: EditText) {
                        val value = textField.text.toString()
                        // Blank names are ignored without feedback; only an empty string is
                        // rejected, so whitespace names pass.
                        if (value.isNotEmpty()) {
                            getViewModel().checkAndAddPlaylist(value, mediaId)
                        }
                    }

                    override fun onNegativeAction(targetId: Long, textField: EditText) {
                        return
                    }
                },
                ColorUtils.themeFlags(getViewModel().appTheme)
            )
        } else {
            // Database writes run off the main thread; the modified date is updated after the
            // songs are inserted.
            lifecycleScope.launch(Dispatchers.Default) {
                getViewModel().playlistDb.playlistSongsDao().addSongsToPlaylist(arrayListOf(mediaId), playlist.id)
                getViewModel().playlistDb.playlistDao().updateModifiedDate(playlist.id, System.currentTimeMillis())
            }
        }
    }

    override fun onSongsAddedToPlaylist(playlist: Playlist2, ids: ArrayList<Long>) {
    }

}
