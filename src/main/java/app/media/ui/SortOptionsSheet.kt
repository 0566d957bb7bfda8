/*
 * Lets the user pick one of seven sort types and an ascending or descending order in a bottom
 * sheet that opens fully expanded. On view creation it loads the stored type from the view model
 * and the order from the repository. updateSortLabels then sets the two order captions for that
 * type and marks the active rows. Every type and order row gets a SortOptionListener carrying its
 * position in one nine-item list, and the confirm and cancel buttons get SortDialogAction with
 * codes 0 and 1.
 */
package app.media.ui

import com.google.android.material.bottomsheet.B
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.media.ColorUtils
import app.media.bindClickSecondary
import app.home.callbacks.MusicBrowser
import app.base.ActivityProvider
import app.base.ViewModelInitializer
import nt.test.musicplayerx.ui.home.HomeActivity as SortOptionsCallback
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.LbsSortOptionsBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R

/**
 * SortOptionsSheet
 *
 * BottomSheet for choosing sort type (Name / Date / Size / Length)
 * and sort order (Ascending / Descending).
 */
class SortOptionsSheet : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_SORT = 0
    }

    lateinit var binding: LbsSortOptionsBinding
    /**
     * Set in onAttach and used in onViewCreated for the background drawable, so it is ready before
     * the view exists.
     */
    lateinit var mContext: Context
    val viewModel: MusicBrowser by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer<MusicBrowser>(this, ActivityProvider(this, 5), 5))

    var listener: SortOptionsCallback? = null

    // Sort type: 0-2 alphabetical, 3-4 date, 5 duration, 6 size
    var sortType: Int = DEFAULT_SORT

    // Sort order: 0=ASC,1=DESC
    var orderIndex: Int = DEFAULT_SORT

    var pendingChange = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.lbs_sort_options, container, false)

    override fun onStart() {
        super.onStart()

        // For a dialog fragment the behaviour is attached to the container holding this view, so
        // the parent is passed. Setting STATE_EXPANDED shows the whole list without a drag.
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(requireView().parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = LbsSortOptionsBinding.bind(view)

        binding.rootContainer.background =
            c_2.l0(mContext, ColorUtils.toColors(viewModel.themeId()))

        // Restore the current selection
        sortType = viewModel.getSortType()
        // Both values are read again each time the view is created, so the sheet reflects the
        // saved sort rather than a previous unconfirmed pick.
        orderIndex = viewModel.repo.getSongsSortOrder()

        updateSortLabels()
        wireClicks()
    }

    /**
     * Updates UI labels depending on current sort type
     * and marks the selected options visually
     */
    fun updateSortLabels() {
        // Positions in this list line up with sortType values, so position equality decides which
        // row is activated.
        val options = listOf(
            binding.sortOption0, binding.sortOption1, binding.sortOption2,
            binding.sortOption3, binding.sortOption4, binding.sortOption5,
            binding.sortOption6
        )

        // orderIndex 0 activates the first label and 1 the second, and any other value leaves both
        // unmarked.
        val orders = listOf(
            binding.orderFirstLabel,
            binding.orderSecondLabel
        )

        // Each type maps to a pair of caption resources for the first and second order rows; for
        // example, sortType 4 gives old_to_new and new_to_old. A type outside 0 to 6 throws, so
        // such a stored value stops view creation with an exception.
        val sortLabels = when (sortType) {
            0, 1, 2 -> R.string.atoz to R.string.ztoa        // Name-based
            3, 4 -> R.string.old_to_new to R.string.new_to_old // Date-based
            5 -> R.string.short_to_long to R.string.long_to_short // Duration
            6 -> R.string.small_to_large to R.string.large_to_small // Size
            else -> throw IllegalStateException("Invalid Type/Order")
        }

        // Set order labels
        binding.orderFirstLabel.text = getString(sortLabels.first)
        binding.orderSecondLabel.text = getString(sortLabels.second)

        // Highlight selected sort type
        options.forEachIndexed { index, view ->
            view.isActivated = index == sortType
        }

        // Highlight selected sort order
        orders.forEachIndexed { index, view ->
            view.isActivated = index == orderIndex
        }
    }

    private fun wireClicks() {
        val options = listOf(
            binding.sortOption0, binding.sortOption1, binding.sortOption2,
            binding.sortOption3, binding.sortOption4, binding.sortOption5,
            binding.sortOption6, binding.orderFirstLabel, binding.orderSecondLabel
        )

        // Indices 0 to 6 are the sort types and 7 and 8 are the first and second order rows. The
        // listener therefore receives a position in this combined list, not an orderIndex; for
        // example, orderSecondLabel gets 8.
        options.forEachIndexed { index, view ->
            view.setOnClickListener(SortOptionListener(this@SortOptionsSheet, index))
        }

        // The confirm button passes code 0 and the cancel button below passes code 1, each with
        // this sheet.
        binding.btnConfirm.bindClickSecondary(
            SortDialogAction(0, this@SortOptionsSheet)
        )

        binding.btnCancel.bindClickSecondary(
            SortDialogAction(1, this@SortOptionsSheet)
        )

        // The header and both dividers are bound to empty actions, so tapping them runs nothing.
        binding.tvSortBy.bindClickSecondary {}
        binding.divider1.bindClickSecondary {}
        binding.divider2.bindClickSecondary {}
    }
}
