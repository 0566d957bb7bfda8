/*
 * A dialog fragment that inflates lbs_timer, binds it as NumberPickerDialogBinding and wires the
 * confirm view to a click action. It keeps the attached Context and lazily builds a
 * PlayerViewModel.
 */
package app.home.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.r0_2
import app.media.AppUtils
import app.base.ActivityProvider
import app.base.PlayerViewModel
import app.base.ViewModelInitializer
import databinding.NumberPickerDialogBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import ui.dialogs.BaseDialogFragment

class TimerFragment : BaseDialogFragment() {
    lateinit var binding: NumberPickerDialogBinding
    /**
     * Assigned in onAttach, so reading mContext before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var attachedContext: Context
    val mContext: Context get() = attachedContext
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read of viewModel has to happen on a
     * single thread.
     */
    val viewModel: PlayerViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, ActivityProvider(this, 1), 1)
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.lbs_timer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is assigned only here, so it cannot be read before onViewCreated.
        binding = NumberPickerDialogBinding.bind(view)
        // Each confirm click builds a fresh r0_2 from this fragment and 10 and invokes it at once.
        AppUtils.bindClickSecondary(binding.tvConfirm) { r0_2(this, 10).invoke() }
    }
}
