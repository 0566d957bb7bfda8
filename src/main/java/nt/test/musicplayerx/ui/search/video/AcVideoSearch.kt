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
import mediaoptions.MediaActionListener
import mediaoptions.MediaOptionsDialog
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import searchview.SearchQueryListener
import videosearch.VideoSearchAction
import videosearch.VideoSearchMediaAction
import videosearch.VideoSearchObserver
import videosearch.VideoSearchViewModel

class AcVideoSearch : BaseMediaActivity(), MediaActionListener {
    private lateinit var binding: SearchableListBinding
    /**
     * NONE is used because the view model is only ever accessed from the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { VideoSearchViewModel.create(this) }
    private val selectionHelper = MediaOptionsDialog().apply {
        setListener(this@AcVideoSearch)
    }

    private val adapter = DetailsAdapter(ItemBinder(this, 10), 3)

    private val handler = Handler(Looper.getMainLooper())
    private val _mediaList = ArrayList<Any>()
    private var query: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the apply block wires its views.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_video_search)
        binding.apply {
            ivBack.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 2))
            rvSearch.adapter = this@AcVideoSearch.adapter
            rvSearch.configureIndexBar()
            rvSearch.showIndexBar()
            this@AcVideoSearch.viewModel.searchResults.observe(
                this@AcVideoSearch, VideoSearchObserver(this@AcVideoSearch, 0)
            )

            searchView.setOnQueryTextListener(
                SearchQueryListener(this@AcVideoSearch, 1)
            )

            // Add play button click listener
            btnPlay.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 4))
            btnNext.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 5))
            btnQueue.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 6))
            btnStop.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 7))
            clNowPlaying.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 8))
            lSearchOnYoutube.root.bindClickSecondary(VideoSearchAction(this@AcVideoSearch, 9))

            // The layout binds to view model LiveData, so it needs a lifecycle owner in order to
            // update.
            lifecycleOwner = this@AcVideoSearch
            viewModel = this@AcVideoSearch.viewModel
        }

        // Focus goes to the search field so typing can begin immediately.
        binding.searchView.requestFocus()
        // Cleared again in onDestroy
        AppCallbacks.callback =
            VideoSearchAction(this, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the slot unconditionally, so if another screen set its own callback after
        // this one, that callback is lost as well.
        AppCallbacks.callback = null
    }

    private fun playMedia(media: Media) {
        // The whole visible result list becomes the play queue, and playback starts at the tapped
        // item's position; for example, tapping the third of five results passes five ids and
        // index 2. If the item is no longer in the list, indexOf returns -1.
        com.bumptech.glide.c_2.K0(
            this,
            adapter.currentList.map { it.mediaId },
            adapter.currentList.indexOf(media)
        )
    }

    override fun onScanComplete() {
    }

    override fun onPermissionsGranted() {
    }


    override fun onMediaAction(action: Int, currentMedia: Media) {
        when (action) {
            0 -> {
                playMedia(currentMedia)
            }

            1 -> {
                DialogHelper.showDetailsDialog(this, currentMedia, R.string.ok, R.string.cancel)
            }

            2 -> {
                DialogHelper.showInputDialog(
                    this,
                    getString(R.string.rename),
                    initialText = currentMedia.title,
                    hint = currentMedia.title,
                    confirmText = getString(R.string.ok),
                    cancelText = getString(R.string.cancel),
                    returnWithoutDismiss = true,
                    onPositive = DialogActionHandler(16, currentMedia, this)
                )
            }

            3 -> {
                AppUtils.shareMediaFiles(
                    context = this,
                    com.bumptech.glide.f_2.Q(arrayOf(currentMedia.path!!)),
                    mediaType = MediaType.VIDEO
                )
            }

            4 -> {
                DialogHelper.showConfirmDialog(
                    this,
                    R.string.delete_file,
                    R.string.sure_to_delete,
                    R.string.delete,
                    R.string.cancel,
                    true,
                    mediaAction = VideoSearchMediaAction(
                        this, currentMedia
                    )

                )
            }
        }
    }

    override fun onAfterResume() {
        // Runs on every resume so results reflect files changed while the screen was hidden,
        // without forcing a full reload.
        viewModel.refreshMedia(forceUpdate = false, updateIndexBar = true)
    }

    private companion object {
        const val DEFAULT_TAB = 0
    }
}
