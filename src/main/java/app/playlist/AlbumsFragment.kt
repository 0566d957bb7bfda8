/*
 * Shows the albums list and keeps its layout in step with a stored layout type. The stored type
 * picks both the grid or linear layout manager and the toggle icon. After the view is bound, it
 * observes connection state and wires swipe refresh and the layout button. It also receives
 * playlist picks: the -1 entry asks for a new playlist name, and any other playlist gets the songs
 * added off the main thread.
 */
package app.playlist

import android.view.View

import android.os.Bundle

import androidx.core.content.ContextCompat

import androidx.lifecycle.lifecycleScope

import androidx.recyclerview.widget.LinearLayoutManager

import app.media.AppUtils

import app.media.ColorUtils

import app.media.DialogHelper

import app.media.LayoutMode

import app.base.BaseMusicFragment

import app.base.DialogActionHandler

import app.media.ui.PlaylistSelectionListener

import app.playlist2.Playlist2

import app.wrapper.ListItemBinder

import databinding.AlbumsBinding

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

import musicplayer.mp3player.musicapps.music.audioplayer.R

import nt.test.musicplayerx.ui.home.HomeActivity

import nt.test.musicplayerx.ui.home.fragments.audio.album.`AlbumsFragment$setLayoutManager$1`

class AlbumsFragment : BaseMusicFragment(R.layout.fr_albums),
    AlbumsListener, PlaylistSelectionListener {

    /**
     * Assigned in onViewCreated; every method that reads binding must run after that.
     */
    lateinit var binding: AlbumsBinding

    /** The shared view model under the name the album helpers use. */
    val playerViewModel get() = viewModel

    /**
     * Adapter and option sheet are built with the fragment itself, so they outlive each view
     * instance.
     */
    val adapter = SectionedAlbumAdapter(
        ListItemBinder(this, 1), 0
    )


    val selector = AlbumOptionsSheet().apply {
        listener = this@AlbumsFragment
    }

    fun setLayoutManager() {
        // The stored index defaults to 2 when unset. updateLayoutIcon reads the same key, so the
        // layout and the icon agree.
        val albumsLayoutMode = ColorUtils.layoutForIndex(viewModel.repo.tinyDb.getInt("albumsLayoutType", 2))
        adapter.setLayoutType(albumsLayoutMode)

        binding.recyclerView.layoutManager = if (albumsLayoutMode == LayoutMode.GRID) {
            // fails early when the fragment is not attached
            requireAppContext()
            `AlbumsFragment$setLayoutManager$1`(requireAppContext())
        } else {
            LinearLayoutManager(requireAppContext())
        }
    }

    fun updateLayoutIcon() {
        val albumsLayoutMode = ColorUtils.layoutForIndex(viewModel.repo.tinyDb.getInt("albumsLayoutType", 2))
        // The icon shows the other mode: grid while linear, and linear for any mode that is not
        // LINEAR.
        val iconRes = if (albumsLayoutMode == LayoutMode.LINEAR) R.drawable.ic_grid_view
        else R.drawable.ic_linear_view
        binding.layoutChangeButton.setImageDrawable(
            ContextCompat.getDrawable(requireAppContext(), iconRes)
        )
    }


    fun showMessage(msg: String) {
        (activity as? HomeActivity)?.let {
            AppUtils.showToastMessage(it, msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.releaseTag("__ALBUM__")
    }

    override fun onPause() {
        super.onPause()
        // Halts any running fling so scrolling does not continue while paused.
        binding.recyclerView.stopScroll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AlbumsBinding.bind(view)

        // Runs after binding is assigned because it sets the button drawable.
        updateLayoutIcon()

        viewModel.isConnected.observe(viewLifecycleOwner, AlbumsObserver(this))

        with(binding) {
            recyclerView.adapter = adapter
            setLayoutManager()
            AppUtils.configureIndexBar(recyclerView)
            AppUtils.showIndexBar(recyclerView)
            // A separate AlbumsObserver instance serves as the refresh listener.
            swipeRefresh.setOnRefreshListener(AlbumsObserver(this@AlbumsFragment))
            AppUtils.bindClickSecondary(
                binding.layoutChangeButton,
                AlbumsActionLambda(1, this@AlbumsFragment)
            )
        }


    }


    override fun addSong(playlist: Playlist2, id: Long) {
        // no-op
    }

    override fun addSongs(playlist: Playlist2, ids: ArrayList<Long>) {
        // Id -1 marks the new-playlist choice. The dialog gathers a name, DialogActionHandler kind
        // 4 carries the ids, and nothing is added yet.
        if (playlist.id == -1L) {
            DialogHelper.showEditTextDialog(
                context = requireAppContext(),
                title = getString(R.string.new_playlist),
                initialText = "",
                hint = getString(R.string.enter_new_playlist_name),
                positiveButton = getString(R.string.create),
                negativeButton = getString(R.string.cancel),
                isPassword = false,
                callback = DialogActionHandler(4, this@AlbumsFragment, ids),
                accentColor = ColorUtils.toColors(viewModel.appTheme)
            )
            return
        }
        // Runs on the IO dispatcher within the fragment's lifecycleScope, so it is cancelled when
        // the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            addSongsToPlaylist(this@AlbumsFragment, playlist, ids)
        }

    }

    companion object {
        const val defaultValue = 0
    }

}
