/*
 * Bottom sheet of actions for one playlist; the host sets playlist and callbacks before showing
 * it. onViewCreated binds the layout, themes the background, hides rename and delete for low ids,
 * and wires five buttons to performOption with the indices 0 to 4. performOption casts the
 * callbacks to PlaylistFragment and runs every action against that fragment. The three queue and
 * playlist actions launch IO coroutines on the fragment's lifecycle scope, while rename and delete
 * open dialogs. The sheet dismisses itself after any option, even when no callbacks are set.
 */
package app.playlist2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheetFragment
import app.base.ActivityProvider
import app.base.ViewModelInitializer
import app.home.callbacks.MusicBrowser
import app.media.bindClickSecondary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import databinding.LbsPlaylistOptionsBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import app.media.ColorUtils
import app.media.DialogHelper
import app.base.DialogActionHandler

class PlaylistOptionsSheet : BaseBottomSheetFragment() {
    /**
     * Set in onAttach, so it is ready before onViewCreated uses it for the background.
     */
    lateinit var mContext: Context
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LbsPlaylistOptionsBinding
/**
 * Must be a PlaylistFragment at runtime, because performOption casts it; when it is null, a tap
 * only dismisses the sheet.
 */
var callbacks: PlaylistMenuListener? = null
/**
 * May be null while the view is built, but performOption asserts it is non-null as soon as
 * callbacks are set.
 */
var playlist: Playlist2? = null
    /**
     * Created lazily without synchronization and used here only to read the theme setting.
     */
    private val viewModel: MusicBrowser by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer<MusicBrowser>(this, ActivityProvider(this, 9), 9))

    fun performOption(position: Int) {
        val listener = callbacks
        if (listener != null) {
        val styles = playlist!!
        // The options are carried out by the hosting playlists screen
        val fragment = listener as PlaylistFragment
        // Positions come from the button wiring in onViewCreated; any other value runs nothing and
        // only dismisses the sheet.
        when (position) {
            0 -> {
                 // A null count counts as zero. The work runs on the fragment's scope, not the
                 // sheet's, so it still runs after the dismiss below.
                 if ((styles.count ?: 0) > 0) {
                     fragment.lifecycleScope.launch(Dispatchers.IO) {
                         PlaylistMediaLoader(styles, fragment)
                     }
                 } else {
                     fragment.showMessage(fragment.getString(R.string.playlist_is_empty))
                 }
            }

            1 -> {
                // Same empty-playlist check as option 0; only the coroutine that is launched
                // differs.
                if ((styles.count ?: 0) > 0) {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        addPlaylistToQueueCoroutine(styles, fragment)
                    }
                } else {
                    fragment.showMessage(fragment.getString(R.string.playlist_is_empty))
                }
            }

            2 -> {
                if ((styles.count ?: 0) > 0) {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
playlistContentsCheck(styles, fragment)
                    }
                } else {
                    fragment.showMessage(fragment.getString(R.string.playlist_is_empty))
                }
            }

            3 -> {
                // The rename dialog is prefilled with the current name. The handler built from the
                // playlist and fragment receives the result, and the dialog colors come from the
                // fragment's theme.
                DialogHelper.showEditTextDialog(fragment.mContext, fragment.getString(R.string.rename), styles.name, styles.name, fragment.getString(R.string.ok), fragment.getString(
                    R.string.cancel
                ), true, DialogActionHandler(9, styles, fragment), fragment.viewModel.themeSetting().let { ColorUtils.toColors(it) })
            }

            4 -> {

                // Deletion starts only on confirmation. By then this sheet is already dismissed,
                // so the coroutine uses the fragment's IO scope.
                DialogHelper.showConfirmDialog(
                    fragment.mContext, R.string.delete_file, R.string.sure_to_delete_playlist, R.string.delete, R.string.cancel, true,
                    {
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            DeletePlaylistCoroutine(fragment, styles)
                        }
                    },
                    null, null, fragment.viewModel.themeSetting().let { ColorUtils.toColors(it) }
                );
            }
        }
        }
        // Allowing state loss avoids the exception a plain dismiss throws after the host's state
        // has been saved.
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only inflates here; binding is attached to this view in onViewCreated.
        return inflater.inflate(R.layout.lbs_playlist_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LbsPlaylistOptionsBinding.bind(view)

        // The background is built from the theme setting after conversion to colors.
        binding.rootLayout.background = com.bumptech.glide.c_2.l0(mContext, viewModel.themeSetting().let { ColorUtils.toColors(it) })

        // Hands the playlist to the layout's data binding, which fills the title and other fields.
        binding.mOptionsItem = playlist

        // Rename and delete are offered only for playlists with an id above 4
        playlist?.let {
            binding.renameButton.visibility = if (it.id > 4) View.VISIBLE else View.GONE
            binding.deleteButton.visibility = if (it.id > 4) View.VISIBLE else View.GONE
        }
        // A TextView set to marquee ellipsizing scrolls only while it is selected.
        binding.titleText.isSelected = true

        // Each button index here must match its branch in performOption's when.
        binding.playNextButton.bindClickSecondary {
            performOption(0)
        }

        binding.addToQueueButton.bindClickSecondary {
            performOption(1)
        }

        binding.addToPlaylistButton.bindClickSecondary {
            performOption(2)
        }

        binding.renameButton.bindClickSecondary {
            performOption(3)
        }

        binding.deleteButton.bindClickSecondary {
            performOption(4)
        }
    }
}
