/*
 * Bottom sheet of actions for one media item. The host sets media and listener before showing it.
 * onViewCreated binds the layout, starts a background check of the media and wires each row. Every
 * row except favourite calls onFavouriteResult with true, which forwards the row's menu id to the
 * listener and dismisses the sheet. The view model comes from Koin's sharedViewModel, so it is the
 * hosting activity's instance, and loaders given this sheet share that state.
 */
package app.nowplaying.actions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.PlayerStateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.home.callbacks.MediaViewModel
import app.media.AppUtils

class SongOptionsSheet : BottomSheetDialogFragment() {

    /**
     * Set in onAttach from the attaching context.
     */
    private var context: Context? = null
    var media: Media? = null
    var listener: SongOptionsListener? = null
    /**
     * Assigned in onViewCreated; any read before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding : PlayerStateBinding

    val viewModel: MediaViewModel by sharedViewModel()

    /**
     * i is a menu resource id passed through menuIndex. b reaches the listener as the now-playing
     * flag only when it is non-null; otherwise the listener gets null. With a listener present,
     * media must be set or media!! throws. The sheet is dismissed in both branches, even with no
     * listener, and dismissAllowingStateLoss lets this happen after the state is saved.
     */
    fun onFavouriteResult(i: Int, b: Boolean?) {
        val actionListener = listener

        if (actionListener != null && b != null) {
            actionListener.handleMenuAction(
                id = menuIndex(i),
                media = media!!,
                isNowPlaying = b,
            )

            dismissAllowingStateLoss()
        } else {
            actionListener?.handleMenuAction(menuIndex(i), media!!, null)
            dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.lbs_song_np_options,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = PlayerStateBinding.bind(view)
        // media may still be null here; the binding then gets null and no check is started.
        binding.media = media
        binding.bsTvTitle.setSelected(true)

        media?.let {
            // The check runs on the IO dispatcher in the sheet's lifecycle scope, so it is
            // cancelled when the sheet is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                MediaCheckCoroutine(this@SongOptionsSheet, it).run()
            }
        }

        AppUtils.bindClickSecondary(binding.bsIvFavourite) {
            // Replaced below: the favourite row toggles first and then passes the new state.
            onFavouriteResult(R.id.item_favourites, null)
        }
        // The favourite row runs the sheet's favourite toggle (ActionLambda id 0) instead: it adds
        // the song to or takes it out of the favourites and hands the new state on.
        AppUtils.bindClickSecondary(binding.bsIvFavourite, ActionLambda(this, 0))

        // Each remaining row passes its own menu id with true, so the listener always gets a
        // non-null flag for these rows.
        AppUtils.bindClickSecondary(binding.bsOptionsAddToQueue) {
            onFavouriteResult(R.id.item_addToQueue, true)
        }

        AppUtils.bindClickSecondary(binding.bsOptionsAddToPlaylist) {
            onFavouriteResult(R.id.item_addToPlaylist, true)
        }

        AppUtils.bindClickSecondary(binding.bsOptionsDetails) {
            onFavouriteResult(R.id.item_info, true)
        }

        AppUtils.bindClickSecondary(binding.bsOptionsRename) {
            onFavouriteResult(R.id.item_rename, true)
        }

        AppUtils.bindClickSecondary(binding.bsOptionsSetRingtone) {
            onFavouriteResult(R.id.item_setRingtone, true)
        }

        AppUtils.bindClickSecondary(binding.bsOptionsSleepTimer) {
            onFavouriteResult(R.id.item_sleepTimer, true)
        }

        AppUtils.bindClickSecondary(binding.bsOptionsShare) {
            onFavouriteResult(R.id.item_share, true)
        }

        AppUtils.bindClickSecondary(binding.bsOptionsDelete) {
            onFavouriteResult(R.id.item_delete, true)
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
