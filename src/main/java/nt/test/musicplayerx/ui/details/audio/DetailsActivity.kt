/*
 * Shows the songs of one playlist, folder or other grouping picked by the intent extras
 * "detailsRoot" and "detailsMediaId" (or "detailsFolderName" for the "__FOLDER__" root), and
 * carries out the per-song menu actions. initializeDefaults, run from onCreate, sets up the
 * layout, connects DetailsViewModel LiveData to the DetailsAdapter and binds the toolbar, search
 * and player buttons. The full list from viewModel.details is kept in detailsItems, and the
 * adapter receives either that list or a title-filtered copy of it, with searchQuery holding the
 * active filter. A back press either closes the search field or runs interstitial-ad counting
 * before finishing. While the activity lives, AppCallbacks.onDetailsChanged is set so outside code
 * can trigger a refresh.
 */
package nt.test.musicplayerx.ui.details.audio

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.ui.binders.ViewModelLambda
import ads.AdPlacement
import app.base.BaseMediaActivity
import app.AppCallbacks
import databinding.AcDetailsBinding
import databinding.NativeAdLayoutBinding
import app.ui.binders.DetailsAdapter
import app.ui.binders.DetailsItem
import app.ui.binders.DetailsViewModel
import app.ui.binders.DeleteCallback
import app.ui.binders.ItemBinder
import app.ui.binders.restorePlaybackJob
import app.ui.binders.removeMediaJob
import app.ui.binders.createPlaylistCoroutine
import app.ui.binders.loadMediaJob
import app.ui.binders.reloadTask
import app.ui.binders.DetailsMenuAction
import androidx.lifecycle.lifecycleScope
import helpers.ActivityHelper
import utils.emojiFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.AppUtils
import app.media.showSafely
import app.media.DialogHelper
import app.media.MediaType
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.utils.adsManager.InterAdPair
import nt.test.musicplayerx.utils.adsManager.loadInterstitialAd2
import app.media.ui.AddToPlaylistDialog
import app.media.ui.MediaActionListener
import app.media.ui.PlaylistSelectionListener
import app.media.ui.SongOptionsSheet
import app.playlist2.Playlist2
import unnamed.NativeAdUtils

/**
 * Both listener interfaces call back into this activity: the song options sheet reaches
 * onMediaAction and AddToPlaylistDialog reaches addSong.
 */
class DetailsActivity : BaseMediaActivity(), MediaActionListener, PlaylistSelectionListener {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Assigned only in initializeDefaults, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AcDetailsBinding
    /**
     * Stays null until the loadInterstitialAd2 callback supplies a value, and onBackPressed falls
     * back to finish() while it is null.
     */
    var interAdPair: InterAdPair? = null

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must happen on the main thread,
     * as it does from onCreate.
     */
    val viewModel: DetailsViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<DetailsViewModel>(this, 0))

    // <editor-fold desc="BOTTOMSHEET OPTIONS">
    val optionsListener = SongOptionsSheet().apply {
        // The sheet is built when the activity is constructed and reports each chosen option back
        // through onMediaAction.
        listener = this@DetailsActivity
    }
    // </editor-fold>

    var detailsItems: ArrayList<DetailsItem> = arrayListOf()
    /**
     * Reapplied when a favourite is removed, so the visible list keeps the current filter; an
     * empty query matches every title because contains("") is true.
     */
    var searchQuery: String = ""

    /**
     * onMediaAction and highlightMedia cast its items to DetailsItem, so only DetailsItem objects
     * may be submitted.
     */
    val adapter = DetailsAdapter(ItemBinder(this, 0), 0)

    /**
     * Registered as a field because the Activity Result API requires registration before the
     * activity is STARTED; its callback ignores the returned result.
     */
    val activityLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) {}

    /**
     * Only the first details delivery scrolls the list to the top; later refreshes keep the user's
     * scroll position.
     */
    var firstLaunch = true

    // <editor-fold desc="OVERRIDDEN FUNCTIONS">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeDefaults()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static callback keeps it from holding on to this destroyed activity and its
        // view model.
        AppCallbacks.onDetailsChanged = null
    }

    override fun onAfterResume() {
        viewModel.refreshData(true, false, null)
    }

    override fun onPermissionsGranted() {}

    override fun onScanComplete() {}

    override fun onMediaAction(action: Int, currentMedia: Media, isFavorite: Boolean?) {
        // Codes 0 to 8 match the cases below; because the when has no else branch, any other code
        // does nothing.
        when (action) {
            // play next
            0 -> {
                viewModel.queueNext(currentMedia)
                // The argument 1 fills the count in the queue message, since exactly one song was
                // queued.
                showToast(
                    getString(
                        R.string.song_added_to_queue,
                        1
                    )
                )
            }

            // add to the end of the queue
            1 -> {
                viewModel.addMediaToQueue(currentMedia)
                showToast(
                    getString(
                        R.string.song_added_to_queue,
                        1
                    )
                )
            }

            // add to playlist
            2 -> {
                AddToPlaylistDialog().apply {
                    listener = this@DetailsActivity
                    songId = currentMedia.mediaId
                }.showSafely(supportFragmentManager, "BS_Playlist_Options")
            }

            // file properties
            3 -> {
                DialogHelper.showInfoDialog(this, currentMedia, R.string.ok, R.string.cancel)
            }

            // edit tags
            4 -> {
                openMetadataEditor(currentMedia.mediaId)
            }

            // share
            5 -> {
                AppUtils.shareMediaFiles(
                    this@DetailsActivity,
                    arrayListOf(currentMedia.path!!),
                    MediaType.AUDIO
                )
            }

            6 -> {
                // Removing the song from this playlist runs on the IO dispatcher, away from the main thread.
                com.bumptech.glide.c_2.F(this).launch(Dispatchers.IO) {
                    removeMediaJob(currentMedia)
                }
            }

            // delete
            7 -> {
                DialogHelper.deleteFileSafe(
                    this@DetailsActivity,
                    R.string.delete_file,
                    R.string.sure_to_delete,
                    R.string.delete,
                    R.string.cancel,
                    true,
                    { scanMediaFile(currentMedia, DeleteCallback(0, this@DetailsActivity, currentMedia), "audio/*") }
                )
            }

            // favourite state changed
            8 -> {
                // This is true only for the "__PLAYLIST__" root opened with media id 1; in every
                // other view, unfavouriting shows only the toast.
                val alreadyFav =
                    getRootType() == "__PLAYLIST__" && getMediaId() == 1L
                // Example: with searchQuery "lo", unfavouriting "Hello" removes it from
                // detailsItems, and the adapter then gets the remaining titles that contain "lo".
                if (alreadyFav) {
                    if (isFavorite == false) {
                        val existing = adapter.currentList.find {
                            (it as DetailsItem).mediaId == currentMedia.mediaId
                        }
                        if (existing != null) {
                            // A copy of the full list is edited because the adapter's current list
                            // must not be changed in place, and detailsItems is replaced too so a
                            // later search filters the shortened list.
                            val updated = ArrayList(detailsItems.filter { it.mediaId != currentMedia.mediaId })
                            detailsItems = updated
                            updateAdapter(ArrayList(updated.filter {
                                it.title.lowercase().contains(searchQuery.lowercase())
                            }), false)
                        }
                    }
                }

                // A null isFavorite means the favourite state is unknown, so no toast is shown.
                if (isFavorite != null) {
                    showToast(
                        if (isFavorite) getString(R.string.added_to_favourite)
                        else getString(R.string.removed_from_favourite)
                    )
                }
            }

        }
    }

    override fun addSong(playlist: Playlist2, id: Long) {
        val cxt = this
        // An id of -1L takes the new-playlist path, which asks for a name and then creates the
        // playlist with this song; any other id adds the song to that existing playlist.
        if (playlist.id == -1L) {
            DialogHelper.showInputDialog(
                cxt,
                getString(R.string.new_playlist),
                "",
                getString(R.string.enter_new_playlist_name),
                getString(R.string.create),
                getString(R.string.cancel),
                false,
                { playlistName, _ ->
                    com.bumptech.glide.c_2.F(cxt).launch(Dispatchers.IO) {
                        createPlaylistCoroutine(playlistName, cxt, id) {}
                    }
                    true
                }
            )
        } else
            com.bumptech.glide.c_2.F(cxt).launch(Dispatchers.IO) {
                restorePlaybackJob(playlist, id)
            }
    }

    override fun addSongs(
        playlist: Playlist2,
        ids: ArrayList<Long>
    ) {
    }

    override fun onEditorResult(id: Long) {
        // The job for the edited song runs on the IO dispatcher, away from the main thread.
        com.bumptech.glide.c_2.F(this).launch(Dispatchers.IO) {
            loadMediaJob(id)
        }
    }

    /**
     * Matching is a case-insensitive substring test on the title, so "LO" matches "Hello"; the "no
     * media" view is updated at once, and the scroll to the top waits until the adapter has
     * applied the new list.
     */
    fun filterItems(newText: String) {
        searchQuery = newText

        val filtered = detailsItems.filter {
            it.title.lowercase().contains(newText.lowercase())
        }

        binding.layoutNoMediaFound.root.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE

        adapter.submitList(filtered) {
            binding.rvDetails.scrollToPosition(0)
        }
    }

    private fun initializeDefaults() {
        // This must run first, because every later step reads views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_details)
        binding.rvDetails.adapter = adapter

        AppUtils.configureIndexBar(binding.rvDetails)
        AppUtils.showIndexBar(binding.rvDetails)

        // Any emission ends the swipe-refresh spinner started in the refresh listener below.
        viewModel.mediaItems.observe(this@DetailsActivity) {
            binding.srlDetails.isRefreshing = false
        }
        viewModel.details.observe(this@DetailsActivity) { items ->
            detailsItems = ArrayList(items)
            updateAdapter(detailsItems, firstLaunch)
            firstLaunch = false
        }
        // A null now-playing value leaves the current highlight unchanged.
        viewModel.nowPlaying.observe(this@DetailsActivity) { media ->
            media?.let { highlightMedia(it) }
        }

        // special case for the folders page
        if (getRootType() == "__FOLDER__") {
            val folderName = intent?.getStringExtra("detailsFolderName")
            loadDetails(folderName = folderName ?: "-")
        } else
            loadDetails(mediaId = getMediaId().toString())


        binding.apply {
            // invalidateAll makes the layout re-read mViewModel at once, and lifecycleOwner lets
            // layout expressions follow LiveData.
            mViewModel = this@DetailsActivity.viewModel
            invalidateAll()
            lifecycleOwner = this@DetailsActivity
        }

        binding.srlDetails.setOnRefreshListener {
            viewModel.refreshData(true, false, null)
        }

        AppUtils.bindClickSecondary(binding.btnPlay) { viewModel.togglePlayPause() }

        AppUtils.bindClickSecondary(binding.btnNext) { viewModel.skipToNext() }

        AppUtils.bindClickSecondary(binding.btnQueue) { DetailsMenuAction(this, 13).invoke() }

        AppUtils.bindClickSecondary(binding.btnStop) { DetailsMenuAction(this, 14).invoke() }

        AppUtils.bindClickSecondary(binding.vShuffleAcd) { lifecycleScope.launch(Dispatchers.IO) { reloadTask(this@DetailsActivity) } }

        AppUtils.bindClickSecondary(binding.clDetails) { DetailsMenuAction(this, 16).invoke() }


        AppUtils.bindClickSecondary(binding.ivBack) { onBackPressed() }

        // The more button appears only for "__PLAYLIST__" roots whose id is neither 2 nor 3;
        // onBackPressed repeats this same test when the search closes.
        binding.ivMore.visibility = if (getRootType() == "__PLAYLIST__" && getMediaId() != 2L && getMediaId() != 3L) View.VISIBLE else View.GONE

        // Same test as the more button, with id 4 also excluded.
        binding.ivAddToPlaylist.visibility = if (getRootType() == "__PLAYLIST__" && getMediaId() != 2L && getMediaId() != 3L && getMediaId() != 4L) View.VISIBLE else View.GONE

        AppUtils.bindClickSecondary(binding.ivMore) {
            DetailsMenuAction(this, 18).invoke()
        }

        AppUtils.bindClickSecondary(binding.ivAddToPlaylist) {
            activityLauncher.launch(ActivityHelper.songPickerIntent(this, -1, getMediaId()))
        }

        // open the search field
        AppUtils.bindClickSecondary(binding.ivSearch) {
            // The toolbar is swapped for the search field; onBackPressed reverses each of these
            // visibility changes.
            binding.etSearch.setVisibility(View.VISIBLE)
            binding.ivClear.setVisibility(View.VISIBLE)
            binding.ivMore.setVisibility(View.GONE)
            binding.ivSearch.setVisibility(View.GONE)
            binding.ivPlaceholder.setVisibility(View.GONE)
            binding.clShuffle.setVisibility(View.GONE)
            binding.etSearch.requestFocus()
        }

        AppUtils.bindClickSecondary(binding.ivClear) { binding.etSearch.setText("") }

        // emojiFilter is put in front of the field's existing filters, so any filters already set
        // still apply.
        binding.etSearch.setFilters(arrayOf<InputFilter>(emojiFilter, *binding.etSearch.filters))

        // Each edit filters the list again, including the clear button's setText("").
        binding.etSearch.doAfterTextChanged { filterItems(it?.toString() ?: "") }

        // Returning true consumes every editor action, so the keyboard only hides and nothing else
        // happens.
        binding.etSearch.setOnEditorActionListener { _, _, _ ->
            AppUtils.hideKeyboard(binding.etSearch)
            true
        }

        // The ad block runs only when d0 returns false for this activity and a network connection
        // is present.
        if (!com.bumptech.glide.c_2.d0(this@DetailsActivity) && AppUtils.isNetworkConnected(this@DetailsActivity)) {
            NativeAdUtils.loadNativeAd(
                activity = this@DetailsActivity,
                container = binding.flTopAdLayout,
                layoutId = R.layout.ad_native,
                placement = AdPlacement.HOME_NATIVE_AD,
                binding = NativeAdLayoutBinding.inflate(LayoutInflater.from(this@DetailsActivity))
            )

            // When N returns 0, no interstitial is loaded and y0 gets 0; when it returns 1, y0
            // gets 1 and an ad is loaded; for higher values, an ad is loaded only when B equals N
            // minus 1.
            val preference = com.bumptech.glide.c_2.N(this@DetailsActivity)
            if (preference != 0) {
                if (preference == 1) {
                    com.bumptech.glide.c_2.y0(1, this@DetailsActivity)
                    // The ad is stored in interAdPair, and the second lambda passed here calls
                    // finish().
                    loadInterstitialAd2(
                        this@DetailsActivity,
                        AdPlacement.DETAILS_ACTION_INTER_AD,
                        false,
                        { interAdPair = it },
                        { finish() }
                    )
                } else if (com.bumptech.glide.c_2.B(this@DetailsActivity) == com.bumptech.glide.c_2.N(this@DetailsActivity) - 1) {
                    loadInterstitialAd2(
                        this@DetailsActivity,
                        AdPlacement.DETAILS_ACTION_INTER_AD,
                        false,
                        { interAdPair = it },
                        { finish() }
                    )
                }
            } else com.bumptech.glide.c_2.y0(0, this@DetailsActivity)
        }


        // Outside code can call this to reload the list; onDestroy sets it back to null.
        AppCallbacks.onDetailsChanged = {
            viewModel.refreshData(true, false, null)
        }
    }

    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {
        // When the search field is open, Back only clears the filter and restores the toolbar
        // without leaving the activity.
        if (binding.etSearch.getVisibility() == View.VISIBLE) {
            // close search if active
            binding.etSearch.setText("")
            filterItems("")
            binding.etSearch.setVisibility(View.GONE)
            binding.ivClear.setVisibility(View.GONE)

            binding.ivMore.setVisibility(
                if (getRootType() == "__PLAYLIST__" && getMediaId() != 2L && getMediaId() != 3L) View.VISIBLE else View.GONE
            )

            binding.ivSearch.setVisibility(View.VISIBLE)
            binding.ivPlaceholder.setVisibility(View.VISIBLE)
            binding.clShuffle.setVisibility(View.VISIBLE)
            AppUtils.hideKeyboard(binding.ivBack)

        } else { // for inter ads of details
            // N decides the behaviour: 0 finishes at once, 1 shows the loaded ad on every exit,
            // and larger values count exits using B and y0.
            when (com.bumptech.glide.c_2.N(this@DetailsActivity)) {
                // not available
                0 -> finish()

                // for every time
                1 -> interAdPair?.let {
                    com.bumptech.glide.c_2.y0(1, this@DetailsActivity)
                    // This path calls showAd without finish() here, so closing the activity after
                    // the ad depends on the lambda passed to loadInterstitialAd2.
                    it.showAd(this@DetailsActivity)
                } ?: finish()

                // for every x times
                else -> {
                    // Example: if N returns 3 and B returns 1, then 1 is not 2, so y0 gets 2; if B
                    // returns 2, the stored ad is shown and y0 gets 0.
                    if (com.bumptech.glide.c_2.B(this@DetailsActivity) == com.bumptech.glide.c_2.N(this@DetailsActivity) - 1) {
                        interAdPair?.let {
                            com.bumptech.glide.c_2.y0(0, this@DetailsActivity)
                            it.showAd(this@DetailsActivity)
                        } ?: finish()
                    } else
                        com.bumptech.glide.c_2.y0(com.bumptech.glide.c_2.B(this@DetailsActivity) + 1, this@DetailsActivity)

                    // a counter past the limit resets back to 0
                    if (com.bumptech.glide.c_2.N(this@DetailsActivity) < com.bumptech.glide.c_2.B(this@DetailsActivity))
                        com.bumptech.glide.c_2.y0(0, this@DetailsActivity)
                    // In the counting branch the activity finishes in every case, even right after
                    // showAd.
                    finish()
                }
            }
        }
    }
    // </editor-fold>

    private fun loadDetails(
        mediaId: String? = null,
        folderName: String? = null
    ) {
        AppUtils.logMessage("TesterNT -> id : $mediaId | name : $folderName")

        // The details load only once mediaItems emits, and they load again on each later emission.
        viewModel.mediaItems.observe(this) {
            viewModel.loadDetails(getRootType(), mediaId, folderName)
        }
    }

    fun updateAdapter(
        newList: ArrayList<DetailsItem>,
        isFavourite: Boolean
    ) {

        adapter.submitList(newList as List<Any>) {
            // These steps run after the adapter has applied the list, so the empty view matches
            // the list it shows.
            binding.layoutNoMediaFound.root.visibility = if (newList.isEmpty()) View.VISIBLE else View.GONE
            if (isFavourite) binding.rvDetails.scrollToPosition(0)
        }
    }

    fun highlightMedia(currentMedia: Media) {
        // Only the list is copied; the DetailsItem objects are the same ones the adapter holds, so
        // setting isPlaying changes the rows directly and only notifyItemChanged is needed.
        val updated = ArrayList(adapter.currentList.map { it as DetailsItem })
        var oldPlayingIndex = -1
        var newPlayingIndex = -1

        // Example: if row 2 was playing and the new song is row 5, row 2 becomes false and row 5
        // becomes true, and both rows are redrawn.
        for ((index, item) in updated.withIndex()) {
            if (item.isPlaying) oldPlayingIndex = index
            val isPlaying = (currentMedia.mediaId == item.mediaId)
            item.isPlaying = isPlaying
            if (isPlaying) newPlayingIndex = index
        }

        // refresh only the rows whose playing state changed
        if (oldPlayingIndex != -1) adapter.notifyItemChanged(oldPlayingIndex)
        if (newPlayingIndex != -1) adapter.notifyItemChanged(newPlayingIndex)
    }

    fun getMediaId(): Long {
        // Returns -1L when the extra is missing or the intent is null.
        return intent?.getLongExtra("detailsMediaId", -1L) ?: -1L
    }

    fun getRootType(): String? {
        // is from selected details
        return intent?.getStringExtra("detailsRoot")?.takeIf { it.isNotEmpty() }
    }


}
