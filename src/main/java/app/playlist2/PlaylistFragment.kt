/*
 * Shows the user's playlists in a recycler view and lets the user create playlists or add songs to
 * them. onViewCreated binds the layout, attaches the adapter and routes connection changes and
 * pull-to-refresh to PlaylistsFragmentListener. showPlaylists counts each playlist's songs on the
 * IO dispatcher, then publishes the rows on Main and ends the refresh spinner. addSongs treats
 * playlist id -1 as "create new" and opens a name dialog; any other id starts
 * AddSongsToPlaylistCoroutine on IO. binding exists only after onViewCreated, so onPause and
 * showPlaylists depend on the view having been created.
 */
package app.playlist2

import android.os.Bundle
import android.view.View
import equalizer2.EqualizerAdapter
import app.base.BaseMusicFragment
import app.base.DialogActionHandler
import app.ui.binders.ItemBinder
import androidx.activity.result.contract.ActivityResultContracts
import app.media.AppUtils
import app.media.DialogHelper
import databinding.PlaylistBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.ui.PlaylistSelectionListener
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.home.HomeActivity
import app.media.bindClickSecondary
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import nt.test.musicplayerx.data.Media
import app.media.ColorUtils

class PlaylistFragment : BaseMusicFragment(R.layout.fr_playlist), PlaylistMenuListener,
    PlaylistSelectionListener {
    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * run before the fragment is created.
     */
    private val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PlaylistsFragmentListener(this))
    /**
     * Its callbacks point back here, so menu actions chosen in the sheet reach this fragment's
     * PlaylistMenuListener overrides.
     */
    val optionsSheet =
        PlaylistOptionsSheet().apply {
            callbacks = this@PlaylistFragment
        }
    val adapter =
        EqualizerAdapter(
            ItemBinder(
                this,
                5
            ), 2
        )
    /**
     * Reading binding before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PlaylistBaseBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = PlaylistBaseBinding.bind(view)
        binding.recyclerView.adapter = adapter
        val recyclerView = binding.recyclerView
        AppUtils.setupFastScroll(recyclerView)
        viewModel.isConnected
            .observe(viewLifecycleOwner, PlaylistsFragmentListener(this))
        binding.iconView.bindClickSecondary {
            // The -1 id sends addSongs into its create-playlist branch, and the empty list means
            // the new playlist starts with no songs.
            addSongs(Playlist2(-1, getString(R.string.create_new)), ArrayList())
        }
        binding.refreshLayout.setOnRefreshListener(PlaylistsFragmentListener(this))
    }

    override fun onPlaylistLongClick(playlist: Playlist2, idx: Long) {

    }

    override fun onPause() {
        super.onPause()

        // Halts any running fling so the list does not keep scrolling while the fragment is
        // paused.
        binding.recyclerView.stopScroll()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the "__PLAYLIST__" root that showPlaylists displays.
        viewModel.release("__PLAYLIST__")
    }

    /** Shows the playlists of the "__PLAYLIST__" root with their song counts. */
    fun showPlaylists(playlists: List<Media>) {
        // Each playlist needs its own countPlaylistSongs query, so the mapping runs off the main
        // thread; three Media items yield three Playlist2 rows with their counts.
        lifecycleScope.launch(Dispatchers.IO) {
            val items = playlists.map { Playlist2(it.mediaId, it.title, viewModel.repo.countPlaylistSongs(it.mediaId)) }
            // View and adapter updates must happen on the main thread.
            withContext(Dispatchers.Main) {
                binding.refreshLayout.isRefreshing = false
                adapter.submitList(items as List<Any>)
            }
        }
    }

    fun showToast(msg: String) = showMessage(msg)

    fun hostContext() = requireAppContext()

    fun showMessage(msg: String) {
        (activity as? HomeActivity)?.let {
            AppUtils.showToastMessage(it, msg)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun addSong(playlist: Playlist2, id: Long) {
    }

    override fun addSongs(playlist: Playlist2, ids: ArrayList<Long>) {
        // -1 is the sentinel for a playlist that does not exist yet, so a name is asked for first.
        if (playlist.id == -1L) {
            DialogHelper.showEditTextDialog(
                requireAppContext(),
                getString(R.string.new_playlist),
                "",
                getString(R.string.enter_new_playlist_name),
                getString(R.string.create),
                getString(R.string.cancel),
                false,
                DialogActionHandler(8, this, ids),
                ColorUtils.toColors(viewModel.getAppTheme())
            )
        } else {
            com.bumptech.glide.c_2.F(this).launch(Dispatchers.IO) {
                AddSongsToPlaylistCoroutine(this@PlaylistFragment, playlist, ids)
            }
        }
    }
}
