/*
 * Shows the genre list. onViewCreated binds the layout, observes the view model's connection
 * state, attaches the adapter and chooses a list or grid layout from the stored genresLayoutType.
 * Each connection change subscribes the list under the key __GENRE__, and onDestroy removes that
 * subscription. The fragment owns the single options sheet and answers its playlist callback:
 * choosing a new playlist first asks for a name, while an existing playlist gets the songs added
 * on the IO dispatcher.
 */
package app.genre.tasks

import androidx.recyclerview.widget.m0
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.AppUtils
import app.media.ColorUtils
import app.media.DialogHelper
import app.media.LayoutMode as LayoutType
import app.base.BaseMusicFragment
import app.base.DialogActionHandler
import databinding.GenresBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.ui.PlaylistSelectionListener
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.home.HomeActivity
import playlist.GenreAdapter
import app.playlist2.Playlist2

class GenresFragment : BaseMusicFragment(R.layout.fr_genres), GenreOptionsListener, PlaylistSelectionListener {

    lateinit var binding: GenresBinding
    /**
     * Created together with the fragment and registered as its listener once.
     * GenreOptionsDialog.handleOption casts that listener back to GenresFragment.
     */
    val optionsDialog = GenreOptionsDialog().also { it.listener = this }
    val adapter = GenreAdapter(v1.b_2(this, 4), 2)

    /**
     * Reads the stored layout type on every call and writes to binding.rvFragment, so it must run
     * after binding is assigned. The adapter is told the type before the manager is swapped.
     */
    fun updateLayoutManager() {
        val layoutType = initLayoutType()
        adapter.setLayoutType(layoutType)

        val manager = when (layoutType) {
            LayoutType.GRID -> GenresLayoutManager()
            else -> LinearLayoutManager(requireAppContext())
        }

        binding.rvFragment.layoutManager = manager
    }

    private fun initLayoutType(): LayoutType {
        // Falls back to 2 when no layout type has been saved. ColorUtils.layoutForIndex turns the
        // stored integer into a layout mode.
        val intType = getViewModel().repo.tinyDb.getInt("genresLayoutType", 2)
        return ColorUtils.layoutForIndex(intType)
    }

    /**
     * The button shows the layout it would switch to: a linear list shows the grid icon, and any
     * other layout shows the linear icon.
     */
    fun updateLayoutIcon() {
        val icon = d0.k_2.getDrawable(
            requireAppContext(),
            if (initLayoutType() == LayoutType.LINEAR) {
                R.drawable.ic_grid_view
            } else {
                R.drawable.ic_linear_view
            }
        )
        binding.btnLayoutChange.setImageDrawable(icon)
    }

    /**
     * The message is dropped without notice when the host activity is not HomeActivity.
     */
    fun showMessage(msg: String) {
        val hosting = activity
        if (hosting is HomeActivity) {
            AppUtils.showToastMessage(hosting, msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the subscription that GenresFragmentListener.onChanged registers under the same
        // key.
        getViewModel().unsubscribeFromRoot("__GENRE__")
    }

    override fun onPause() {
        super.onPause()
        binding.rvFragment.m0()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {

        super.onViewCreated(v, savedInstanceState)
        binding = GenresBinding.bind(v)
        // Called only after binding is assigned, because it writes the button's drawable.
        updateLayoutIcon()
        getViewModel().isConnected.observe(
            viewLifecycleOwner,
            GenresFragmentListener(
                this
            )
        )
        binding.rvFragment.adapter = adapter
        updateLayoutManager()
        // The index bar is configured after the adapter and layout manager are attached to the
        // same list.
        AppUtils.configureIndexBar(binding.rvFragment)
        AppUtils.showIndexBar(binding.rvFragment)
        // The same listener class serves as both the connection observer above and the refresh
        // handler, with a separate instance for each.
        binding.swipeRefresh.setOnRefreshListener(
            GenresFragmentListener(
                this
            )
        )
        AppUtils.bindClickSecondary(
            binding.btnLayoutChange,
            LayoutChangeAction(
                fragment = this,
                direction = 1
            )
        )
    }

    override fun addSongs(playlist: Playlist2, ids: ArrayList<Long>) {
        // An id of -1 stands for "new playlist": ask for a name first.
        if (playlist.id == -1L) {
            // The name field starts empty; the handler receives this fragment and the chosen ids.
            DialogHelper.showInputDialog(
                requireAppContext(),
                getString(R.string.new_playlist),
                "",
                getString(R.string.enter_new_playlist_name),
                getString(R.string.create),
                getString(R.string.cancel),
                false,
                DialogActionHandler(
                    7,
                    this,
                    ids
                ),
                ColorUtils.toColors(getViewModel().getAppTheme())
            )
        } else {
            // Adding songs to an existing playlist is done in a coroutine on the IO dispatcher,
            // tied to the fragment's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) {
                AddGenreMediaCoroutine(
                    fragment = this@GenresFragment,
                    playlist = playlist,
                    ids = ids
                )
            }
        }
    }

    override fun addSong(playlist: Playlist2, id: Long) {
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
