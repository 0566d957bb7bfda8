/*
 * Shows a bottom sheet for choosing how videos are sorted: one of four types and one of two
 * orders. It loads the current values from the activity-scoped MusicBrowser view model.
 * SortOptionClickListener then edits sortType and sortOrder, and updateSortOptionViews redraws
 * after each change. Confirm writes both values under video keys, mirrors them into song keys,
 * asks HomeActivity to re-sort videos, and closes the sheet; cancel only closes it. binding and
 * both view arrays are set in onViewCreated, so the redraw cannot run before that.
 */
package app.sort

import app.media.AppUtils
import app.media.ColorUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheetFragment
import app.home.callbacks.MusicBrowser
import app.media.MediaType as MediaCategory
import app.media.ui.SortOptionsCallback
import databinding.SortSheetBaseBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SortOptionsFragment : BaseBottomSheetFragment() {

    companion object {
        const val DEFAULT_SORT = 0
    }

    /**
     * Any non-null callback must be a HomeActivity, because confirm casts it to that type.
     */
    var callback: SortOptionsCallback? = null
    /**
     * sortType must stay within 0 to 3, since it indexes typeTexts and picks the order labels.
     * sortOrder is 0 or 1 and indexes orderTexts.
     */
    var sortType = 0
    var sortOrder = 0

    private val viewModel: MusicBrowser by activityViewModel()

    @JvmName("getBrowserViewModel")
    fun getViewModel() = viewModel

    private lateinit var typeTexts: Array<TextView>
    private lateinit var orderTexts: Array<TextView>

    private lateinit var binding: SortSheetBaseBinding
    /**
     * Saved in onAttach and later used to build the container background.
     */
    private lateinit var mContext: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.lbs_video_sort_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SortSheetBaseBinding.bind(view)

        binding.container.background = ColorUtils.toColors(getViewModel().getThemeType()).let {
            com.bumptech.glide.c_2.l0(
                mContext,
                it
            )
        }

        // These stored values are read before the first redraw. A stored sortType outside 0 to 3
        // makes updateSortOptionViews throw.
        sortOrder = getViewModel().repo.getVideosSortOrder()
        sortType = getViewModel().getVideosSortType()

        typeTexts = arrayOf(
            binding.sortTypeOne,
            binding.sortTypeTwo,
            binding.sortTypeThree,
            binding.sortTypeFour
        )
        orderTexts = arrayOf(
            binding.orderAsc,
            binding.orderDesc
        )

        // Must come after typeTexts and orderTexts are assigned, because both are lateinit and are
        // read here.
        updateSortOptionViews()

        (binding.sortTypeOne).setOnClickListener(SortOptionClickListener(this, 0))
        (binding.sortTypeTwo).setOnClickListener(SortOptionClickListener(this, 1))
        (binding.sortTypeThree).setOnClickListener(SortOptionClickListener(this,2))
        (binding.sortTypeFour).setOnClickListener(SortOptionClickListener(this,3))

        (binding.orderAsc).setOnClickListener(SortOptionClickListener(this,4))
        (binding.orderDesc).setOnClickListener(SortOptionClickListener(this,5))

        AppUtils.bindClickSecondary(binding.btnConfirm) {
            getViewModel().repo.tinyDb.putInt("videosSortType", sortType)
            getViewModel().repo.tinyDb.putInt("videosSortOrder", sortOrder)

            // The default type is stored unchanged for songs.
            if (sortType == DEFAULT_SORT){
                getViewModel().repo.tinyDb.putInt("songsSortType", DEFAULT_SORT)
            }else
            {
                // Other video types are shifted by 3 for songs. For example, video type 2 is
                // stored as song type 5.
                getViewModel().repo.tinyDb.putInt("songsSortType", 3 + sortType)
            }
            getViewModel().repo.tinyDb.putInt("songsSortOrder", getViewModel().repo.getVideosSortOrder())
            callback?.let { (it as HomeActivity).setSortOrder(true, MediaCategory.VIDEO) }
            dismissAllowingStateLoss()
        }

        AppUtils.bindClickSecondary(binding.btnCancel) {
            dismissAllowingStateLoss()
        }

        // These views only swallow clicks.
        AppUtils.bindClickSecondary(binding.tvSortBy) { }
        AppUtils.bindClickSecondary(binding.divider1) { }
        AppUtils.bindClickSecondary(binding.divider2) { }
    }

    fun updateSortOptionViews() {
        val types: List<Int>
        val orders: List<Int>
        // The type decides the labels of the two order buttons. For example, sortType 2 labels
        // them short-to-long and long-to-short. Any type outside 0 to 3 throws
        // IllegalStateException.
        when (sortType) {
            0 -> {
                types = listOf(R.string.atoz, R.string.ztoa)
            }
            1 -> {
                types = listOf(R.string.old_to_new, R.string.new_to_old)
            }
            2 -> {
                types = listOf(R.string.short_to_long, R.string.long_to_short)
            }
            3 -> {
                types = listOf(R.string.small_to_large, R.string.large_to_small)
            }
            else -> {
                throw IllegalStateException("Invalid Type/Order")
            }
        }
        orders = types
        orderTexts.apply {
            this[0].text = getString((orders[0]))
            this[1].text = getString((orders[1]))
        }
        // Activates only the view whose index equals the current value, so exactly one type view
        // and one order view are highlighted.
        typeTexts.forEachIndexed { index, view ->
            view.isActivated = index == sortType
        }
        orderTexts.forEachIndexed { index, view ->
            view.isActivated = index == sortOrder
        }
    }
}
