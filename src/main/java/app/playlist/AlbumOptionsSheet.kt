/*
 * Shows the action sheet for one album: the caller sets album and listener before showing it,
 * onAttach keeps the context, and onViewCreated binds the album, colors the background from the
 * view model's theme and maps each of the five buttons to a number for handleOption. handleOption
 * needs both fields set, launches the chosen task on IO through the listener's fragment or asks
 * for delete confirmation, and then dismisses the sheet.
 */
package app.playlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.media.ColorUtils
import app.media.DialogHelper
import app.media.bindClickSecondary
import kotlinx.coroutines.Dispatchers as AppDispatchers
import app.base.ActivityProvider
import app.base.ViewModelInitializer
import com.bumptech.glide.c_2
import coroutines.CoroutineLauncher
import databinding.LbsAlbumOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheet
import musicplayer.mp3player.musicapps.music.audioplayer.R

class AlbumOptionsSheet : BaseBottomSheet() {

    /**
     * Read in onViewCreated; touching it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Resolved on first read in onViewCreated; NONE mode does no locking, so it must stay on one
     * thread.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer<app.home.callbacks.MusicBrowser>(this, ActivityProvider(this, 2), 2)
    )

    lateinit var binding: LbsAlbumOptionsBinding
    /**
     * Must be an ArtistsFragmentHolder, since handleOption casts it; when null, a tap only
     * dismisses the sheet.
     */
    var listener: AlbumOptionsListener? = null
    /**
     * Set before the view is created so the layout shows it; handleOption's !! throws if it is
     * still null on a tap.
     */
    var album: AlbumData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.lbs_album_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = LbsAlbumOptionsBinding.bind(view)

        val colors = ColorUtils.toColors(viewModelLazy.value.themeId())
        binding.bsOptionsContainer.background = c_2.l0(mContext, colors)

        binding.album = this.album
        binding.bsOptionsTitle.isSelected = true

        binding.bsOptionsPlayNext.bindClickSecondary { handleOption(1) }

        binding.bsOptionsAddToQueue.bindClickSecondary { handleOption(2) }

        binding.bsOptionsAddToPlaylist.bindClickSecondary { handleOption(3) }

        binding.bsOptionsShare.bindClickSecondary { handleOption(4) }

        binding.bsOptionsDelete.bindClickSecondary { handleOption(5) }

    }

    // Options: 1 play next, 2 add to queue, 3 add to playlist, 4 share, 5 delete
    private fun handleOption(option: Int) {
        listener?.let { listener ->
            val album = this.album!!
            val fragment = listener as ArtistsFragmentHolder
            when (option) {
                // Play next, queue and playlist skip albums with songCount 0; share below runs
                // even then.
                1 -> if (album.songCount > 0) CoroutineLauncher.launch(
                    c_2.F(fragment),
                    AppDispatchers.IO,
                    EnqueueAllCoroutine(null, album, fragment),
                    2
                )

                2 -> if (album.songCount > 0) CoroutineLauncher.launch(
                    c_2.F(fragment),
                    AppDispatchers.IO,
                    EnqueueAllShuffledCoroutine(null, album, fragment),
                    2
                )

                3 -> if (album.songCount > 0) CoroutineLauncher.launch(
                    c_2.F(fragment),
                    AppDispatchers.IO,
                    LoadAndOpenPlaylistCoroutine(null, album, fragment),
                    2
                )

                4 -> CoroutineLauncher.launch(
                    c_2.F(fragment),
                    AppDispatchers.IO,
                    LoadAndShareCoroutine(null, album, fragment),
                    2
                )

                5 -> if (album.songCount > 0) {
                    val colors = ColorUtils.toColors(fragment.viewModel.themeId())
                    // Action id 4 falls into AlbumActionLambda's else branch, which launches
                    // SendMediaUrisCoroutine on IO for this album.
                    val actionLambda = AlbumActionLambda(fragment, album, 4)
                    DialogHelper.showGeneralDialog(
                        fragment.baseActivity(),
                        R.string.delete_file,
                        R.string.sure_to_delete_album,
                        R.string.delete,
                        R.string.cancel,
                        true,
                        actionLambda,
                        null,
                        null,
                        colors,
                        448
                    )
                }
            }
        }
        // Reached whether or not a listener is set or the option number is known; the state-loss
        // variant avoids throwing once state is saved.
        this.dismissAllowingStateLoss()
    }

    /**
     * Gives code outside the class a way to call the private handler, dismissal included.
     */
    companion object {
        /** CountedAction's call form of handleOption. */
        fun handleOption(sheet: AlbumOptionsSheet, option: Int) = sheet.handleOption(option)
    }
}
