/*
 * Bottom sheet that offers five actions for one Media, which the owner sets along with the
 * listener before showing it. onAttach keeps the context, and onViewCreated binds the media and
 * paints the background from the shared view model's theme. It then wires each row to notifyOption
 * with a fixed id from 0 to 4. notifyOption reports the id and media to the listener and then
 * dismisses the sheet.
 */
package ui.media

import app.media.bindClickSecondary
import app.media.ColorUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ActivityProvider
import app.base.ViewModelInitializer
import app.home.callbacks.MusicBrowser
import com.bumptech.glide.c_2
import databinding.LbsVideosAllOptionsBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheet

class MediaOptionsDialog : BaseBottomSheet() {

    lateinit var mContext: Context
    private lateinit var binding: LbsVideosAllOptionsBinding
    /**
     * Unsynchronized lazy, created on first use in onViewCreated on the main thread.
     */
    private val viewModel: MusicBrowser by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, ActivityProvider(this, 11), 11)
    )
    /**
     * When null, a tap only closes the sheet.
     */
    var listener: MediaActionListener? = null
    /**
     * Must be set before any option is tapped, since notifyOption dereferences it with !!.
     */
    var media: Media? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.lbs_videos_all_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LbsVideosAllOptionsBinding.bind(view)
        binding.setMedia(media)

        binding.bsOptionsRoot.background =
            c_2.l0(mContext, ColorUtils.toColors(viewModel.currentTheme()))
        binding.bsOptionsTitle.isSelected = true

        // These ids must match the mapping in the listener's onOptionSelected.
        binding.bsOptionsPlay.bindClickSecondary {
            notifyOption(0)
        }

        binding.bsOptionsDetails.bindClickSecondary {
            notifyOption(1)
        }

        binding.bsOptionsRename.bindClickSecondary {
            notifyOption(2)
        }

        binding.bsOptionsShare.bindClickSecondary {
            notifyOption(3)
        }

        binding.bsOptionsDelete.bindClickSecondary {
            notifyOption(4)
        }
    }

    private fun notifyOption(id: Int) {
        // The listener runs before the dismiss; allowing state loss avoids an
        // IllegalStateException if the host has already saved its state.
        listener?.onOptionSelected(id, media!!)
        dismissAllowingStateLoss()
    }
}
