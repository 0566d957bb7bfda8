package app.playlist2

import android.os.Bundle
import android.view.View
import equalizer2.EqualizerAdapter
import app.base.BaseMusicFragment
import app.base.DialogActionHandler
import app.ui.binders.ItemBinder
import contracts.ResultContract
import databinding.PlaylistBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.ui.PlaylistSelectionListener
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.home.HomeActivity
import app.media.bindClickSecondary
import utils.setupFastScroll
import utils.showEditTextDialog
import utils.showToastMessage
import app.media.ColorUtils

class PlaylistFragment : BaseMusicFragment(R.layout.fr_playlist), PlaylistMenuListener,
    PlaylistSelectionListener {
    /**
     * Registered as a field because registerForActivityResult must be called before the fragment
     * reaches STARTED; registering later throws IllegalStateException.
     */
    private val pickLauncher =
        registerForActivityResult(ResultContract(), PlaylistsFragmentListener(this))
    /**
     * The sheet is created once and reused, and its menu callbacks are routed back to this
     * fragment.
     */
    private val adapter =
        PlaylistOptionsSheet().apply {
            callbacks = this@PlaylistFragment
        }
    private val playlistAdapter =
        EqualizerAdapter(
            ItemBinder(
                this,
                5
            ), 2
        )
    lateinit var binding: PlaylistBaseBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before onPause reads it; a lateinit property read earlier throws.
        binding = PlaylistBaseBinding.bind(view)
        binding.rvFragment.adapter = playlistAdapter
        val recyclerView = binding.rvFragment
        setupFastScroll(recyclerView)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // a stale binding.
        viewModel.isConnected
            .observe(viewLifecycleOwner, PlaylistsFragmentListener(this))
        binding.btnAddPlaylist.bindClickSecondary {
            adapter.showDialog(
                parentFragmentManager
            )
        }
        binding.refreshLayout.setOnRefreshListener(PlaylistsFragmentListener(this))
    }

    override fun onPlaylistLongClick(playlist: PlaylistItem, idx: Long) {

    }

    override fun onPause() {
        super.onPause()

        binding.rvFragment.m0()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Released in onDestroy rather than onDestroyView, so the key outlives view recreation.
        viewModel.release("__PLAYLIST__")
    }

    fun showMessage(msg: String) {
        (activity as? HomeActivity)?.let {
            showToastMessage(it, msg)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onPlaylistSelected(playlist: PlaylistItem, ids: ArrayList<*>) {
        // An id of -1 is the new-playlist entry: ask for a name first, with the ids carried by the
        // dialog handler.
        if (playlist.id == -1L) {
            showEditTextDialog(
                requireAppContext(),
                getString(R.string.new_playlist),
                "",
                getString(R.string.enter_new_playlist_name),
                getString(R.string.create),
                getString(R.string.cancel),
                false,
                DialogActionHandler(8, this, ids),
                ColorUtils.toColors(viewModel.getAppTheme()),
                928
            )
        } else {
            // For an existing playlist, the ids are added in a launched coroutine instead of on
            // the calling thread.
            com.bumptech.glide.c_2.F(this).launch(
                Dispatchers.b,
                block = AddSongsToPlaylistCoroutine(this, playlist, ids)
            )
        }
    }
}
