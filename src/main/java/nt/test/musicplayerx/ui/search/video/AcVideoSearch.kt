/*
 * Shows a searchable video list and sends each item's option choice (play, details, rename, share,
 * delete) to a dialog or helper call. onCreate wires the search view, buttons and list to the view
 * model, each button to a numbered VideoSearchAction. It also sets the global
 * AppCallbacks.callback, which onDestroy resets to null. Playback and the options dialog both read
 * the adapter's current list, and every resume reloads the view model's data.
 */
package nt.test.musicplayerx.ui.search.video

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.media.AppUtils
import app.media.DialogHelper
import app.media.MediaType
import app.media.bindClickSecondary
import app.media.configureIndexBar
import app.media.showIndexBar
import app.base.BaseMediaActivity
import app.base.DialogActionHandler
import app.AppCallbacks
import databinding.SearchableListBinding
import app.ui.binders.DetailsAdapter
import app.ui.binders.ItemBinder
import ui.media.MediaActionListener
import ui.media.MediaOptionsDialog
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import search.SearchQueryListener
import app.ui.binders.ViewModelLambda
import videosearch.VideoSearchAction
import videosearch.VideoSearchMediaAction
import videosearch.VideoSearchObserver
import videosearch.VideoSearchViewModel

class AcVideoSearch : BaseMediaActivity(), MediaActionListener {
    lateinit var binding: SearchableListBinding
    /**
     * Built on first access with no locking, so it must only be touched from the main thread;
     * onCreate reaches it first through the isConnected observer.
     */
    val viewModel: VideoSearchViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<VideoSearchViewModel>(this, 17))
    /**
     * Registering this activity as listener means choices made in the options dialog arrive in
     * onOptionSelected.
     */
    val selectionHelper = MediaOptionsDialog().apply {
        listener = this@AcVideoSearch
    }

    /**
     * The adapter set on recyclerView below; playMedia reads its currentList, so playback follows
     * whatever list is shown.
     */
    val adapter = DetailsAdapter(ItemBinder(this, 10), 3)

    private val handler = Handler(Looper.getMainLooper())
    val mediaResults = ArrayList<Any>()
    var query: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything in the apply block depends on binding, so the content view has to be inflated
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_video_search)
        binding.apply {
            filterButton.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 2))
            recyclerView.adapter = this@AcVideoSearch.adapter
            recyclerView.configureIndexBar()
            recyclerView.showIndexBar()
            // With the activity as lifecycle owner, the observer only gets updates while the
            // activity is active and is removed when it is destroyed.
            this@AcVideoSearch.viewModel.isConnected.observe(
                this@AcVideoSearch, VideoSearchObserver(this@AcVideoSearch, 0)
            )

            searchView.setOnQueryTextListener(
                SearchQueryListener(this@AcVideoSearch, 1)
            )

            // Add play button click listener
            searchIcon.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 4))
            backButton.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 5))
            clearButton.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 6))
            sortButton.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 7))
            emptyLayout.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 8))
            includedLayout.rootView.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 9))

            // Needed so LiveData used in the layout's expressions updates the views; invalidateAll
            // then forces a rebind with the new mViewModel at once.
            lifecycleOwner = this@AcVideoSearch
            mViewModel = this@AcVideoSearch.viewModel
            invalidateAll()
        }

        binding.searchView.requestFocus()
        // Cleared again in onDestroy
        AppCallbacks.callback =
            VideoSearchAction(this, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppCallbacks.callback = null
    }

    /**
     * Every list item is cast to Media, so any other item type throws ClassCastException. For a
     * list [A, B, C] and media B, the ids of A, B and C are passed with index 1; media missing
     * from the list gives index -1.
     */
    fun playMedia(media: Media) {
        com.bumptech.glide.c_2.K0(
            this,
            adapter.currentList.map { (it as Media).mediaId },
            adapter.currentList.indexOf(media)
        )
    }

    override fun onScanComplete() {
    }

    override fun onPermissionsGranted() {
    }


    /**
     * Action codes: 0 plays, 1 shows details, 2 renames, 3 shares, 4 asks before deleting; any
     * other value does nothing.
     */
    override fun onOptionSelected(action: Int, currentMedia: Media) {
        when (action) {
            0 -> {
                playMedia(currentMedia)
            }

            1 -> {
                DialogHelper.showDetailsDialog(this, currentMedia, R.string.ok, R.string.cancel)
            }

            2 -> {
                // The input starts with the current title, passed both as text and as default.
                DialogHelper.showInputDialog(
                    this,
                    getString(R.string.rename),
                    currentMedia.title,
                    currentMedia.title,
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    true,
                    DialogActionHandler(16, currentMedia, this)
                )
            }

            3 -> {
                // path!! throws NullPointerException when the media has no path.
                AppUtils.shareMediaFiles(
                    this,
                    arrayListOf(currentMedia.path!!),
                    MediaType.VIDEO
                )
            }

            4 -> {
                // The confirm dialog gets a VideoSearchMediaAction built from this activity and
                // the chosen media.
                DialogHelper.showConfirmDialog(
                    this,
                    R.string.delete_file,
                    R.string.sure_to_delete,
                    R.string.delete,
                    R.string.cancel,
                    true,
                    VideoSearchMediaAction(
                        this, currentMedia
                    )

                )
            }
        }
    }

    /** A renamed video found by the rescan: it is stored and kept in the recent history. */
    suspend fun handleVideoAdded(media: Media, item: model.VideoItem) =
        kotlinx.coroutines.coroutineScope { videosearch.VideoItemAddJob(this@AcVideoSearch, media, item).invoke(this) }

    /**
     * Runs on every resume, so the list is reloaded with these arguments each time the screen
     * returns.
     */
    override fun onAfterResume() {
        viewModel.refreshData(false, true, null)
    }

    private companion object {
        const val DEFAULT_TAB = 0
    }
}
