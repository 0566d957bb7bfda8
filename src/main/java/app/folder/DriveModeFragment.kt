/*
 * Shows a folder list in a RecyclerView with two tabs: updateUi submits either folderItems or
 * songItems and marks the matching tab button. onViewCreated must run first, because it sets the
 * lateinit binding that updateUi and onPause read. Connection changes, pull-to-refresh and the two
 * tab buttons are wired to separate callback objects, each built with this fragment and a numeric
 * code. As the playlist listener, addSongs either opens a name dialog or adds the songs on an IO
 * coroutine.
 */
package app.folder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackAdapter
import databinding.MediaListBinding2
import app.ui.binders.DetailsAdapter
import folderdetails.SwitchObserver
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.home.HomeActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.AppUtils
import app.media.DialogHelper
import app.media.ColorUtils
import app.playlist2.Playlist2
import app.wrapper.ListItemBinder
import app.media.ui.PlaylistSelectionListener
import app.base.BaseMusicFragment
import app.base.DialogActionHandler

class DriveModeFragment : BaseMusicFragment(R.layout.fr_folder),
    PlaylistSelectionListener {

    companion object {
        const val UNSET = 0
    }

    lateinit var binding: MediaListBinding2
    /**
     * A value of 1 selects folderItems and activates btnInternal, and any other value selects
     * songItems and activates btnSdcard; onViewCreated resets it to 1 each time the view is
     * rebuilt.
     */
    var selectedTab = 1
    private val adapter: DetailsAdapter
    /**
     * Created with the fragment, so the same sheet instance is reused each time it is shown.
     */
    val optionsDialog = FolderOptionsSheet()

    /**
     * updateUi submits this list when selectedTab is 1.
     */
    @JvmField
    var folderItems = ArrayList<Any>()
    /**
     * updateUi submits this list when selectedTab is anything other than 1.
     */
    @JvmField
    var songItems = ArrayList<Any>()

    init {
        // Makes this fragment the sheet's listener, so the sheet's folder actions call back into
        // this fragment.
        optionsDialog.listener = this

        // Built in init because the adapter is a val without an initializer; it exists before any
        // view and is attached in onViewCreated.
        adapter = DetailsAdapter(
            ListItemBinder(
                this,
                3
            )
        )
    }

    fun updateUi() {
        binding.progressBar.visibility = View.GONE

        // Tab 1 is internal storage, any other value the SD card
        val items = if (selectedTab == 1) folderItems else songItems

        // The toolbar include is shown only when the chosen list is empty, e.g. selectedTab 2 with
        // an empty songItems makes it visible and activates btnSdcard.
        binding.toolbarInclude.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        adapter.submitList(items)

        val isInternal = selectedTab == 1
        binding.btnInternal.isActivated = isInternal
        binding.btnSdcard.isActivated = !isInternal
    }

    fun showToast(message: String) = showMessage(message)

    fun showMessage(message: String) {
        // If the fragment is not attached to a HomeActivity, the safe cast gives null and no
        // message is shown.
        val host = activity as? HomeActivity
        host?.let { AppUtils.showToastMessage(it, message) }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeFromRoot("__FOLDER__")
    }

    override fun onPause() {
        super.onPause()
        // Halts any fling in progress so the list does not keep scrolling while the fragment is
        // paused.
        binding.recyclerView.stopScroll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before every other binding access in this class.
        binding = MediaListBinding2.bind(view)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireAppContext())

        AppUtils.configureIndexBar(binding.recyclerView)
        AppUtils.showIndexBar(binding.recyclerView)

        selectedTab = 1

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // callback never touches a stale binding.
        viewModel.isConnected.observe(
            viewLifecycleOwner,
            SwitchObserver(FolderListCallback(this, 1), 5)
        )

        binding.refreshLayout.setOnRefreshListener(CallbackAdapter(this, 7))
        AppUtils.bindClickSecondary(binding.btnSdcard, RefreshStateAction(1, this))
        AppUtils.bindClickSecondary(binding.btnInternal, RefreshStateAction(2, this))
    }

    override fun addSongs(playlist: Playlist2, songs: ArrayList<Long>) {

        // An id of -1 asks for a new playlist to be created first
        if (playlist.id == -1L) {
            // Opens a create-playlist dialog with an empty starting name; DialogActionHandler
            // receives the song ids to use after the name is entered.
            DialogHelper.showEditTextDialog(
                requireAppContext(),
                getString(R.string.new_playlist),
                "",
                getString(R.string.enter_new_playlist_name),
                getString(R.string.create),
                getString(R.string.cancel),
                false,
                DialogActionHandler(6, this, songs),
                ColorUtils.toColors(viewModel.currentTheme())
            )
        } else {
            // lifecycleScope cancels this IO job if the fragment's lifecycle is destroyed before
            // it finishes.
            lifecycleScope.launch(Dispatchers.IO) {
                AddSongsToPlaylistCoroutine(this@DriveModeFragment, playlist, songs).execute()
            }
        }
    }

    /**
     * Adding a single song does nothing in this fragment.
     */
    override fun addSong(playlist: Playlist2, id: Long) { }
}
