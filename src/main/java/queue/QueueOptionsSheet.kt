/*
 * Shows a bottom sheet of actions for one media item in the queue and forwards the chosen action
 * to a listener. Option clicks go through selectOption, which passes the option code, the media
 * and an optional favourite flag to the listener and then dismisses the sheet. The favourite
 * icon's state is loaded, and toggled on click, by coroutines started from the fragment's
 * lifecycle scope on the IO dispatcher. These coroutines use the binding, so it is bound before
 * they start.
 */
package queue

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import player.PlayerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.BottomSheetOptionsBinding2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import app.media.bindClickSecondary
import org.koin.androidx.viewmodel.ext.android.viewModel

class QueueOptionsSheet : BottomSheetDialogFragment() {

    private var context: Context? = null
    internal lateinit var binding: BottomSheetOptionsBinding2
    /**
     * Must be set before any option other than favourite is clicked, since selectOption reads it
     * with !!.
     */
    var media: Media? = null

    var listener: QueueItemActionListener? = null
    internal val viewModel: PlayerViewModel by viewModel()

    /**
     * A null isFavourite is forwarded as null. With or without a listener, the sheet is dismissed,
     * allowing state loss so the dismiss also works after state is saved.
     */
    internal fun selectOption(option: Int, isFavourite: Boolean?) {
        if (isFavourite != null) {
            listener?.onItemAction(option, media!!, isFavourite)
            dismissAllowingStateLoss()
            return
        }
        listener?.onItemAction(option, media!!, null)
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.lbs_queue_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BottomSheetOptionsBinding2.bind(view)
        binding.media = media

        // Selected so that a long title scrolls
        binding.bsTvTitle.isSelected = true

        // With no media, no favourite state is loaded.
        media?.let {
            lifecycleScope.launch(Dispatchers.IO) {
                favouriteStateCoroutine(it)
            }
        }

        binding.bsIvFavourite.bindClickSecondary {
            media?.let {
                lifecycleScope.launch(Dispatchers.IO) {
                    toggleFavouriteCoroutine(it)
                }
            }
        }

        binding.bsOptionsAddToPlaylist.bindClickSecondary { selectOption(DEFAULT_PLAYLIST_OPTION, null) }

        binding.bsOptionsRename.bindClickSecondary { selectOption(RENAME_OPTION, null)}

        binding.bsOptionsDetails.bindClickSecondary { selectOption(DETAILS_OPTION, null)}

        binding.bsOptionsShare.bindClickSecondary { selectOption(SHARE_OPTION, null)}

        binding.bsOptionsRemoveFromQueue.bindClickSecondary { selectOption(
            REMOVE_FROM_QUEUE_OPTION, null
        )}

        binding.bsOptionsDelete.bindClickSecondary { selectOption(DELETE_OPTION, null) }
    }

    companion object {

        /**
         * Codes passed to onItemAction; FAVOURITE_OPTION is sent through deleteOptionCoroutine
         * after a favourite toggle.
         */
        const val DEFAULT_PLAYLIST_OPTION = 0
        const val RENAME_OPTION = 1
        const val DETAILS_OPTION = 2
        const val SHARE_OPTION = 3
        const val REMOVE_FROM_QUEUE_OPTION = 4
        const val DELETE_OPTION = 5
        const val FAVOURITE_OPTION = 6

    }
}
