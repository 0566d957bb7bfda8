package app.artists

import androidx.recyclerview.widget.m0
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseMusicFragment
import app.base.DialogActionHandler
import app.media.AppUtils
import app.media.ColorUtils
import app.media.DialogHelper
import app.media.LayoutMode as LayoutType
import app.media.ui.PlaylistSelectionListener
import app.playlist.ArtistsAdapter
import app.playlist2.Playlist2
import app.wrapper.ListItemBinder
import databinding.MediaListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.home.HomeActivity
import nt.test.musicplayerx.ui.home.fragments.audio.artist.`ArtistFragment$setLayoutManager$1`

/**
 * Lists artists and handles their menu actions and playlist selection from one fragment.
 */
class ArtistsFragment : BaseMusicFragment(R.layout.fr_artists), MenuClickListener,
    PlaylistSelectionListener {
    val adapter = ArtistsAdapter(
        ListItemBinder(this, 2),
        1
    )
    val menuListener = ArtistsMenu().apply {
        listener = this@ArtistsFragment
    }

    lateinit var binding: MediaListBinding

    /**
     * INITIAL_VALUE is a shared constant with value zero.
     */
    companion object {
        const val INITIAL_VALUE = 0
    }

    fun updateLayoutManager() {
        // The layout type is read from the "artistsLayoutType" preference, defaulting to 1 when
        // unset.
        val mode = ColorUtils.layoutForIndex(viewModel.repo.tinyDb.getInt(
            "artistsLayoutType",
            1
        ))

        adapter.setLayoutType(mode)

        // Grid mode uses the grid manager; every other layout type falls back to a linear list.
        binding.rvFragment.layoutManager =
            if (mode == LayoutType.GRID) {
                `ArtistFragment$setLayoutManager$1`(
                    requireAppContext()
                )
            } else {
                LinearLayoutManager(requireAppContext())
            }
    }

    fun updateLayoutIcon() {
        val layoutType = ColorUtils.layoutForIndex(viewModel.repo.tinyDb.getInt(
            "artistsLayoutType",
            1
        ))
        val icon = ContextCompat.getDrawable(
            requireAppContext(),
            if (layoutType == LayoutType.LINEAR) {
                R.drawable.ic_grid_view
            } else {
                R.drawable.ic_linear_view
            }
        )
        binding.btnLayoutChange.setImageDrawable(icon)
    }

    fun showMessage(msg: String) {
        // Messages are dropped when the fragment is detached or hosted outside HomeActivity.
        getActivity()?.let {
            if (it is HomeActivity) {
                AppUtils.showToastMessage(it, msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the "__ARTIST__" entry when the fragment is destroyed.
        viewModel.clear(
            "__ARTIST__"
        )
    }

    override fun onPause() {
        super.onPause()
        binding.rvFragment.m0()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The binding must be set before the icon and layout updates, which both read it.
        binding = MediaListBinding.bind(view)
        updateLayoutIcon()

        // The adapter is attached before updateLayoutManager sets its layout type and manager.
        binding.rvFragment.setAdapter(adapter)
        updateLayoutManager()
        AppUtils.configureIndexBar(binding.rvFragment)
        AppUtils.showIndexBar(binding.rvFragment)

        // The same callback class serves the artist list observer and pull-to-refresh.
        viewModel.artists.observe(
            viewLifecycleOwner, ArtistsCallbacks(this))

        binding.swipeRefreshLayout.setOnRefreshListener(
            ArtistsCallbacks(this))

        AppUtils.bindClickSecondary(binding.btnLayoutChange, ArtistsActions(this, 1))
    }


    override fun addSongs(playlist: Playlist2, ids: ArrayList<Long>) {
        // An id of -1 is the entry for creating a new playlist
        if (playlist.id == -1L) {
            // A new playlist is named first; DialogActionHandler receives the ids to add once it
            // is created.
            DialogHelper.showInputDialog(
                requireAppContext(),
                getString(R.string.new_playlist),
                "",
                getString(R.string.enter_new_playlist_name),
                getString(R.string.create),
                getString(R.string.cancel),
                false,
                DialogActionHandler(5, this, ids),
                ColorUtils.toColors(viewModel.getAppTheme()),
                928
            )
        } else {
            // Adding to an existing playlist runs on the IO dispatcher, tied to the fragment
            // lifecycle.
            lifecycleScope.launch(Dispatchers.IO) {
                playArtistSongsCoroutine(this@ArtistsFragment, playlist, ids)
            }
        }
    }

    /**
     * Removal needs no handling on this screen.
     */
    override fun addSong(playlist: Playlist2, l: Long) {
    }
}
