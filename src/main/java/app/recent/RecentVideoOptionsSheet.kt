/*
 * A bottom sheet of actions for one recent video. The fragment that owns it sets the listener,
 * MediaAction sets the media before each show, and onAttach supplies the context. onViewCreated
 * binds the media, paints a background from the theme, and gives each of six buttons an
 * OptionClickAction with its own index. A click reaches handleOption, which sends the index to the
 * owning fragment and then dismisses the sheet.
 */
package app.recent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.LbsRecentVideosOptionsBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import app.home.callbacks.BaseViewModel
import app.media.AppUtils
import app.media.ColorUtils
import app.media.DialogHelper
import app.media.MediaType
import app.base.DialogCallback
import app.base.OwnerProvider
import app.base.ViewModelLoader
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheet

/**
 * 最近播放视频的底部操作菜单
 */
class RecentVideoOptionsSheet : BaseBottomSheet() {
    /**
     * Assigned in onAttach and used in onViewCreated to build the themed background.
     */
    lateinit var mContext: Context
    lateinit var binding: LbsRecentVideosOptionsBinding
    /**
     * This must be a RecentVideosFragment, because handleOption casts it to that type; any other
     * implementation would throw a ClassCastException.
     */
    var listener: OptionsListener? = null
    /**
     * Must be non-null when an option is clicked, since handleOption dereferences it with !!. It
     * is bound into the layout only once per view creation, so a later change does not update the
     * visible sheet.
     */
    var media: Media? = null
    /**
     * Creates the view model only on first access. The NONE mode adds no locking, so access should
     * stay on the UI callbacks as it does here.
     */
    private val themeLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelLoader(this, OwnerProvider(this, 12), 12))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.lbs_recent_videos_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LbsRecentVideosOptionsBinding.bind(view)
        binding.media = media
        binding.run {
            val theme = ColorUtils.toColors((themeLazy.value as BaseViewModel).themeId())
            layoutRoot.background = com.bumptech.glide.c_2.l0(mContext, theme)
            // A marquee TextView scrolls only while it is selected.
            tvVideoTitle.isSelected = true//Marque
            // Each index must match a branch in handleOption: 0 play, 1 details, 2 rename, 3
            // share, 4 delete file, 5 remove from history.
            AppUtils.setOnSingleClick(bsOptionsPlay, OptionClickAction(this@RecentVideoOptionsSheet, 0))
            AppUtils.setOnSingleClick(bsOptionsDetails, OptionClickAction(this@RecentVideoOptionsSheet, 1))
            AppUtils.setOnSingleClick(bsOptionsRename, OptionClickAction(this@RecentVideoOptionsSheet, 2))
            AppUtils.setOnSingleClick(bsOptionsShare, OptionClickAction(this@RecentVideoOptionsSheet, 3))
            AppUtils.setOnSingleClick(bsOptionsDelete, OptionClickAction(this@RecentVideoOptionsSheet, 4))
            AppUtils.setOnSingleClick(bsOptionsDeleteFromHistory, OptionClickAction(this@RecentVideoOptionsSheet, 5))
        }
    }

    companion object {
        fun handleOption(sheet: RecentVideoOptionsSheet, index: Int) {
            // listener 为空时只关闭菜单
            sheet.listener?.let { listener ->
                val media = sheet.media!!
                // The listener is cast unchecked, because every branch needs the fragment's
                // context, view model and helpers.
                val rvf = listener as RecentVideosFragment
                when (index) {
                    // The Play button calls shareMedia, which launches for a result an intent
                    // built from every listed media id and this item's position.
                    0 -> rvf.shareMedia(media)
                    1 -> DialogHelper.showDetailsDialog(
                        rvf.mContext,
                        media,
                        R.string.ok,
                        R.string.cancel,
                        ColorUtils.toColors(rvf.viewModel.themeId())
                    )

                    // Opens an input dialog prefilled with the current title; DialogCallback
                    // handles the result with the media and the fragment.
                    2 ->
                        DialogHelper.showInputDialog(
                            rvf.mContext,
                            rvf.mContext.getString(R.string.rename),
                            media.title,
                            media.title,
                            rvf.mContext.getString(R.string.ok),
                            rvf.mContext.getString(R.string.cancel),
                            true,
                            DialogCallback(12, media, rvf),
                            ColorUtils.toColors(rvf.viewModel.themeId())
                        )

                    3 -> {
                        // Throws if the media has no path.
                        AppUtils.shareFiles(rvf.mContext, listOf(media.path!!), MediaType.VIDEO)
                    }

                    4 -> DialogHelper.showConfirmDialog(
                        rvf.mContext,
                        R.string.delete_file,
                        R.string.sure_to_delete,
                        R.string.delete,
                        R.string.cancel,
                        true,
                        MediaAction(rvf, media, 1),
                        null,
                        null,
                        ColorUtils.toColors(rvf.viewModel.themeId())
                    )

                    // On confirm, index 2 in MediaAction takes its fallback branch, which removes
                    // only the history entry on an IO coroutine.
                    5 -> {
                        DialogHelper.showConfirmDialog(
                            rvf.mContext,
                            R.string.delete_file,
                            R.string.sure_to_delete_from_recents,
                            R.string.delete,
                            R.string.cancel,
                            true,
                            MediaAction(rvf, media, 2),
                            null,
                            null,
                            ColorUtils.toColors(rvf.viewModel.themeId())
                        )
                    }
                }
            }
            // Runs after every dispatch and also when there is no listener. The state-loss variant
            // avoids an exception if the host has already saved its state.
            sheet.dismissAllowingStateLoss()
        }
    }
}
