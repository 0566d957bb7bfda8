/*
 * Shows the videos of one folder in a fast-scroll list and puts interstitial ads in front of
 * leaving the screen. onCreate binds the layout, title, view-model observers and buttons; when
 * c_2.d0 is false and a network exists, it also loads a native ad and, depending on c_2.N and
 * c_2.B, preloads an interstitial. onBackPressed later shows that ad through interAdPair. Per-item
 * choices arrive in onOptionSelected, and AppCallbacks.activeCallback points at this screen
 * between onCreate and onDestroy.
 */
package nt.test.musicplayerx.ui.details.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseMediaActivity
import app.base.DialogActionHandler
import app.media.DialogHelper
import app.media.MediaType
import app.media.bindClickSecondary
import app.media.AppUtils.configureIndexBar
import app.media.AppUtils.isNetworkConnected
import app.media.AppUtils.showIndexBar
import app.ui.binders.ViewModelLambda
import app.media.AppUtils.shareMediaFiles
import app.ui.binders.DetailsAdapter
import app.ui.binders.ItemBinder
import app.AppCallbacks
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import databinding.NativeAdLayoutBinding
import databinding.SongsListBindingBase
import folderdetails.MediaOptionsAction
import folderdetails.OnboardingViewModel
import folderdetails.SwitchObserver
import folderdetails.VideoDetailsAction
import folderdetails.VideoDetailsCallback
import folderdetails.VideoDetailsObserver
import ads.AdPlacement
import ui.media.MediaActionListener
import ui.media.MediaOptionsDialog
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.utils.adsManager.InterAdPair
import nt.test.musicplayerx.utils.adsManager.loadInterstitialAd2
import unnamed.NativeAdUtils

class FolderDetailsActivity : BaseMediaActivity(), MediaActionListener {

    // ========== View Binding & Models ==========
    lateinit var binding: SongsListBindingBase
    /**
     * Shown only when non-null; when it is null, every back-press path finishes directly.
     */
    var interAdPair: InterAdPair? = null
    /**
     * Built on first access without locking, so it should only be read from the main thread, where
     * every use here runs.
     */
    val viewModel: OnboardingViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<OnboardingViewModel>(this, 1))

    val itemListener: MediaOptionsDialog =
        MediaOptionsDialog().apply { listener = this@FolderDetailsActivity }

    val adapter: DetailsAdapter =
        DetailsAdapter(ItemBinder(this@FolderDetailsActivity, 1), 1)

    /**
     * Passes the ids of the whole displayed list and the position of media to c_2.K0: for items A,
     * B, C and media B it passes their three mediaIds and 1.
     */
    fun startPlayback(media: Media) {
        val list = adapter.currentList
        // Every adapter item must be a Media, or the cast throws.
        val mediaIds = list.map { (it as Media).mediaId }


        // indexOf gives -1 when media is not in the current list, and that value is passed on
        // unchanged.
        c_2.K0(this@FolderDetailsActivity, mediaIds, list.indexOf(media))
    }

    override fun onBackPressed() {

        // 0 finishes at once with no ad; values above 1 use the value from c_2.B as the counter.
        when (c_2.N(this)) {
            0 -> {
                finish()
            }

            1 -> {
                // Interstitial on every back press
                if (interAdPair != null) {
                    // The value stored through c_2.y0 is set to 1 before the ad appears, and
                    // unlike the other paths this one does not call finish.
                    c_2.y0(1, this@FolderDetailsActivity)
                    interAdPair!!.showAd(this@FolderDetailsActivity)
                } else {
                    finish()
                }

            }

            else -> {

                // Interstitial once the back press count reaches the configured limit
                if (c_2.B(this) == c_2.N(this) - 1) {
                    if (interAdPair != null) {
                        c_2.y0(0, this@FolderDetailsActivity)
                        interAdPair!!.showAd(this@FolderDetailsActivity)

                    } else {
                        finish()
                    }

                } else {
                    // Worked case: with N 3 and B starting at 0, the first press stores 1 and the
                    // second stores 2. The third press finds 2 == 3 - 1, stores 0 and shows the
                    // ad.
                    c_2.y0(
                        c_2.B(this) + 1,
                        this@FolderDetailsActivity
                    )

                }




                // If B is above N, for example B 5 with N 3, it is reset to 0 so the equality
                // check can match again.
                if (c_2.N(this) < c_2.B(this)) {
                    c_2.y0(0, this@FolderDetailsActivity)
                }


                // Every path through this branch ends here, whether or not an ad was just shown.
                finish()
            }
        }






    }


    // ========== Lifecycle ==========
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the toolbar, list and click setup below, which all read
        // from it.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_folder_details)
        setSupportActionBar(binding.toolbar)


        supportActionBar?.apply {
            // Falls back to "-" when the intent is null or the folderDetailsFolderName extra is
            // missing.
            title = intent?.getStringExtra("folderDetailsFolderName") ?: "-"
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.isConnected.observe(this, SwitchObserver(VideoDetailsCallback(this, 2), 0))
        viewModel.mediaButtonRes.observe(this, VideoDetailsObserver(this, 0))
        viewModel.timeStamp.observe(this, VideoDetailsObserver(this, 1))

        // The list needs a layout manager before it can lay out the adapter's items; the index bar
        // is then set up on the same list.
        binding.fastScrollList.layoutManager = LinearLayoutManager(this)
        binding.fastScrollList.adapter = adapter
        configureIndexBar(binding.fastScrollList)
        showIndexBar(binding.fastScrollList)



        binding.apply {
            songsHandler = this@FolderDetailsActivity.viewModel
            // invalidateAll pushes the new songsHandler into the bound views, and lifecycleOwner
            // lets bound LiveData update them while this activity is active.
            invalidateAll()
            lifecycleOwner = this@FolderDetailsActivity
            refreshLayout.setOnRefreshListener(VideoDetailsObserver(this@FolderDetailsActivity, 2))

            sortButton.bindClickSecondary(VideoDetailsAction(this@FolderDetailsActivity, 4))
            backButton.bindClickSecondary(VideoDetailsAction(this@FolderDetailsActivity, 5))
            shuffleButton.bindClickSecondary(VideoDetailsAction(this@FolderDetailsActivity, 6))
            shuffleIcon.bindClickSecondary(VideoDetailsAction(this@FolderDetailsActivity, 7))
            root.bindClickSecondary(VideoDetailsAction(this@FolderDetailsActivity, 8))
        }


        // Without a network, or when c_2.d0 returns true, neither the native ad nor an
        // interstitial is requested here.
        if (!c_2.d0(this) && isNetworkConnected(this)) {
            NativeAdUtils.loadNativeAd(

                activity = this,
                container = binding.contentFrame,
                layoutId = R.layout.ad_native,
                placement = AdPlacement.HOME_NATIVE_AD,
                onAdLoaded = null,
                binding = NativeAdLayoutBinding.inflate(LayoutInflater.from(this)),
            )

            if (c_2.N(this) != 0) {
                when (c_2.N(this)) {
                    // With N 1, the stored value is set to 1 and an interstitial is preloaded on
                    // every creation, to match the show-on-every-press path.
                    1 -> {
                        c_2.y0(1, this@FolderDetailsActivity)
                        loadInterstitialAd2(
                            this,
                            AdPlacement.DETAILS_ACTION_INTER_AD,
                            false,
                            { VideoDetailsCallback(this, 0).invoke(it) },
                            VideoDetailsAction(this, 2)
                        )

                    }

                    else -> {
                        // With larger N, the interstitial is preloaded only when the next back
                        // press will show it, for example N 3 and B 2.
                        if (c_2.B(this) == c_2.N(this) - 1) {
                            loadInterstitialAd2(
                                this,
                                AdPlacement.DETAILS_ACTION_INTER_AD,
                                false,
                                { VideoDetailsCallback(this, 0).invoke(it) },
                                VideoDetailsAction(this, 2)
                            )
                        }

                    }
                }


            } else {
                // With N 0, onBackPressed never shows an ad, so the stored counter is cleared.
                c_2.y0(0, this@FolderDetailsActivity)
            }


        }


        AppCallbacks.activeCallback = VideoDetailsAction(this, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here so the shared holder set in onCreate no longer points at a destroyed
        // activity.
        AppCallbacks.activeCallback = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow takes the same ad and counter path as the system back button.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    // ========== Event Handlers ==========
    override fun onOptionSelected(mediaAction: Int, currentMedia: Media) {
        // Codes: 0 plays, 1 shows an info dialog, 2 opens a rename dialog prefilled with the
        // current title, 3 shares the file and 4 asks for delete confirmation; any other code does
        // nothing.
        when (mediaAction) {
            0 -> {
                startPlayback(currentMedia)
            }

            1 -> {
                currentMedia?.let {
                    DialogHelper.showInfoDialog(this, it, R.string.ok, R.string.cancel)
                }
            }

            2 -> {
                currentMedia?.let {
                    val title = getString(R.string.rename)
                    val inputText = it.title
                    val posText = getString(R.string.ok)
                    val negText = getString(R.string.cancel)

                    DialogHelper.showEditTextDialog(
                        this, title, inputText, it.title, posText, negText, true,
                        DialogActionHandler(2, it, this)
                    )

                }
            }

            3 -> {
                // path!! throws if this Media has no local path.
                val mediaLocalPath = currentMedia.path!!
                shareMediaFiles(this, arrayListOf(mediaLocalPath), MediaType.VIDEO)
            }

            4 -> {

                if (currentMedia != null) {
                    DialogHelper.showGeneralDialog(

                        this,
                        R.string.delete_file,
                        R.string.sure_to_delete,
                        R.string.delete,
                        R.string.cancel, true,
                        MediaOptionsAction(this, currentMedia)
                    )
                }

            }
        }
    }

    /** A renamed video found by the rescan: it is stored and kept in the recent history. */
    suspend fun handleVideoAdded(media: Media, item: model.VideoItem) = folderdetails.folderVideoPlayer(this, media, item)

    override fun onAfterResume() {
        // Asks the view model to reload its data on each onAfterResume call.
        viewModel.refreshData(false, true, null)
    }


}
