/*
 * Shows the user's videos in a fast-scroll RecyclerView fed by the view model's videos LiveData,
 * and acts on options picked for a single item. The fragment owns one MediaOptionsDialog and is
 * its listener, so taps in that sheet come back through onOptionSelected. That method plays, shows
 * details, renames, shares or asks to delete the chosen Media. The binding is assigned in
 * onViewCreated, so onPause and everything that touches the list must run after that.
 */
package ui.media

import androidx.recyclerview.widget.m0
import app.media.AppUtils
import app.media.ColorUtils
import app.media.DialogHelper
import app.media.MediaType
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseMusicFragment
import app.base.DialogActionHandler
import app.ui.binders.DetailsAdapter
import app.ui.binders.ItemBinder
import callbacks.PageCallback
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import databinding.FastScrollListBindingBase
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.home.HomeActivity

class AllVideosFragment : BaseMusicFragment(R.layout.fr_videos_all), MediaActionListener, PageCallback {
    
    lateinit var binding: FastScrollListBindingBase

    /**
     * Created together with the fragment, so the sheet's listener is already wired before any item
     * can open it.
     */
    val optionsSheet = MediaOptionsDialog().apply {
        listener = this@AllVideosFragment
    }

    /**
     * AndroidX requires launchers to be registered before the fragment is created, which is why
     * both are field initializers; the handlers differ only by the integer, 1 here and 2 below.
     */
    val refreshLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeResultHandler(this, 1)
    )

    private val ratingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeResultHandler(this, 2)
    )

    val adapter = DetailsAdapter(ItemBinder(this, 7), 3)

    fun openPlayer(media: Media) {
        // Every list item must be a Media for the cast below; for list [a, b, c] and media b this
        // launches with [a, b, c] ids and index 1, or index -1 if media is absent.
        val items = adapter.currentList
        ratingLauncher.launch(
            c_2.X(
                mContext,
                items.map { (it as Media).mediaId }, items.indexOf(media), false
            )
        )
    }

    private fun observeMedia() {
        // viewLifecycleOwner is only available while the view exists, so this must be called after
        // onCreateView; the observer is removed when the view is destroyed.
        viewModel.videos.observe(viewLifecycleOwner) { data ->
            VideoListObserver(this, 0).invoke(data)
        }
    }

    /**
     * Nothing is shown unless the host activity is a HomeActivity.
     */
    fun showMessage(msg: String) {
        (activity as? HomeActivity)?.let { act ->
            AppUtils.showToastMessage(act, msg)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.rvVideosAll.m0()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FastScrollListBindingBase.bind(view)
        // The layout manager is set before the adapter so the list can lay out as soon as it has
        // data.
        binding.rvVideosAll.setLayoutManager(LinearLayoutManager(mContext))
        binding.rvVideosAll.setAdapter(adapter)

        AppUtils.configureIndexBar(binding.rvVideosAll)
        AppUtils.showIndexBar(binding.rvVideosAll)

        observeMedia()
        // Pull-to-refresh is handled with the default type, 0.
        binding.refreshLayout.setOnRefreshListener(HomeResultHandler(this, defaultType))
    }

    override fun onSetup() {
        observeMedia()
    }

    // Options: 0 play, 1 details, 2 rename, 3 share, 4 delete
    override fun onOptionSelected(option: Int, currentMedia: Media) {
        // Values outside 0 to 4 match no branch and are ignored.
        when (option) {
            0 -> openPlayer(currentMedia)
            // Colors are recomputed from the current theme on every call, so a theme change is
            // picked up.
            1 -> DialogHelper.showMediaDetailsDialog(
                mContext,
                currentMedia, R.string.ok, R.string.cancel,
                ColorUtils.toColors(viewModel.currentTheme())
            )
            
            2 -> {
                // The field starts with the current title, fully selected so typing replaces it.
                DialogHelper.showEditTextDialog(
                    mContext,
                    title = mContext.getString(R.string.rename),
                    initial = currentMedia.title,
                    label = currentMedia.title,
                    btnOkStrId = mContext.getString(R.string.ok),
                    btnCancelStrId = mContext.getString(R.string.cancel),
                    selectAllOnFocus = true,
                    listener = DialogActionHandler(11, currentMedia, this),
                    colors = ColorUtils.toColors(viewModel.currentTheme())
                )
            }
            
            // Throws if the media has no path.
            3 -> AppUtils.shareMediaFiles(
                mContext,
                f_2.Q(arrayOf(currentMedia.path!!)),
                MediaType.VIDEO
            )

            // Deletion happens only through the OK handler; cancelling or dismissing leaves the
            // file alone.
            4 -> DialogHelper.showGeneralDialog(
                mContext,
                titleStrId = R.string.delete_file, msgStrId = R.string.sure_to_delete,
                btnOkStrId = R.string.delete, btnCancelStrId = R.string.cancel,
                cancelable = true,
                btnOkClick = MediaOptionsLambda(this, currentMedia),
                colors = ColorUtils.toColors(viewModel.currentTheme())
            )
        }
    }

    override fun onRefreshStarted() { }

    companion object {
        const val defaultType = 0
    }
}
