/*
 * Shows a bottom sheet of actions for one song and reports the chosen action to a listener. The
 * caller sets song, listener and canRemoveFromPlaylist before the view is created. onViewCreated
 * reads them once to bind the data, start the favourite lookup and show or hide the
 * remove-from-playlist row. Each row gets a SongOptionClickAction carrying its position, and that
 * action calls back into dispatchOption, which forwards an option code and closes the sheet.
 */
package app.media.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.media.ColorUtils
import app.media.bindClickSecondary
import app.home.callbacks.MusicBrowser
import app.base.ActivityProvider
import app.base.ViewModelInitializer
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.LbsSongOptionsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media

/**
 * Bottom sheet with the actions available for a single song.
 */
class SongOptionsSheet : BottomSheetDialogFragment() {

    lateinit var binding: LbsSongOptionsBinding

    var listener: MediaActionListener? = null

    var canRemoveFromPlaylist: Boolean = false

    /**
     * Bound into the layout and checked for favourite state only in onViewCreated, so changing it
     * later does not refresh the sheet.
     */
    var song: Media? = null

    lateinit var mContext: Context

    /**
     * Created on first access without locking, so its first read should happen on a single thread;
     * onViewCreated reads it on the main thread for the theme colour.
     */
    val viewModel: MusicBrowser by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer<MusicBrowser>(this, ActivityProvider(this, 5), 5))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for onViewCreated, which needs a Context to build the background drawable, and
        // onAttach always runs before it.
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.lbs_song_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LbsSongOptionsBinding.bind(view)
        binding.data = song
        binding.rootContainer.background = c_2.l0(mContext, ColorUtils.toColors(viewModel.themeId()))

        // Marquee
        binding.tvTitle.isSelected = true

        // Retrieve favourite state
        song?.let {
            lifecycleScope.launch(Dispatchers.IO) {
                // A song counts as favourite when the lookup returns more than zero, the reverse
                // of the test the favourite toggle uses, and the result is applied on the main
                // thread.
                val isFavourite = viewModel.getPlaylistSize(it.mediaId) > 0
                withContext(Dispatchers.Main) {
                    binding.setFavourite(isFavourite)
                }
            }
        }

        (binding.bsOptionsDeleteFromPlaylist as View).setVisibility(if(canRemoveFromPlaylist) View.VISIBLE else View.GONE)
        wireClicks()
    }

    /**
     * Forwards the chosen option to the listener and closes the sheet.
     */
    fun dispatchOption(option: Int, favourite: Boolean?) {
        // With a favourite flag, the listener is called with that flag, and a non-null result
        // closes the sheet at once. With no flag, no listener or a null result, control falls
        // through to the call with a null flag. song must be non-null whenever a listener is set.
        if (favourite != null) {
            val handled = listener?.let { it.onMediaAction(option, song!!, favourite) }
            if (handled != null) {
                dismissAllowingStateLoss()
                return
            }
        }
        listener?.onMediaAction(option, song!!, null)
        dismissAllowingStateLoss()
    }

    private fun wireClicks() {
        // The index picks the branch in SongOptionClickAction, not the option code, so the delete
        // row at index 8 ends up sending code 7.
        binding.bsIvFavourite.bindClickSecondary(SongOptionClickAction(this@SongOptionsSheet, 0))
        binding.bsOptionsPlayNext.bindClickSecondary(SongOptionClickAction(this@SongOptionsSheet, 1))
        binding.bsOptionsAddToQueue.bindClickSecondary(SongOptionClickAction(this@SongOptionsSheet, 2))
        binding.bsOptionsAddToPlaylist.bindClickSecondary(SongOptionClickAction(this@SongOptionsSheet, 3))
        binding.bsOptionsDetails.bindClickSecondary(SongOptionClickAction(this@SongOptionsSheet, 4))
        binding.bsOptionsRename.bindClickSecondary(SongOptionClickAction(this@SongOptionsSheet, 5))
        binding.bsOptionsShare.bindClickSecondary(SongOptionClickAction(this@SongOptionsSheet, 6))
        binding.bsOptionsDeleteFromPlaylist.bindClickSecondary(SongOptionClickAction(this@SongOptionsSheet, 7))
        binding.bsOptionsDelete.bindClickSecondary(SongOptionClickAction(this@SongOptionsSheet, 8))
    }

    companion object {
        /**
         * Used as the option code for the play-next row.
         */
        const val DEFAULT_SONG = 0
    }
}
