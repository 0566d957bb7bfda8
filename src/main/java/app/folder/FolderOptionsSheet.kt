/*
 * Bottom sheet offering five actions for one folder. Before the sheet is shown, folder and
 * listener are set; onViewCreated then binds the folder to the layout, applies a themed background
 * and maps five text views to action ids 0 to 4. performAction either starts the matching task on
 * Dispatchers.IO, using the listener fragment, or hides the folder through the fragment's view
 * model. It then dismisses the sheet in every case.
 */
package app.folder

import app.folder.FolderInfo
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.InfoPanelBinding
import androidx.lifecycle.viewModelScope
import app.home.callbacks.MusicBrowser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import app.media.AppUtils
import app.media.ColorUtils
import app.base.ActivityProvider
import app.base.HideFolderCoroutine
import app.base.ViewModelInitializer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseSheetFragment

class FolderOptionsSheet : BaseSheetFragment() {

    /**
     * Set in onAttach and read for the background, so it is valid only once the sheet is attached.
     */
    lateinit var mContext: Context
    /**
     * Assigned in DriveModeFragment's init; when it is null, a tapped action only dismisses the
     * sheet.
     */
    var listener: DriveModeFragment? = null

    /**
     * performAction dereferences this with !!, so it must be non-null whenever an action is tapped
     * while a listener is set.
     */
    var folder: FolderInfo? = null

    private lateinit var binding: InfoPanelBinding

    /**
     * Created lazily without locking; it is first read in onViewCreated on the UI thread.
     */
    private val viewModel = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer<MusicBrowser>(this, ActivityProvider(this, 4), 4)
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.lbs_folder_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = InfoPanelBinding.bind(view)

        val colors = ColorUtils.toColors(viewModel.value.currentTheme())
        binding.root.background =
            com.bumptech.glide.c_2.l0(mContext, colors)

        binding.viewModel = folder
        // Selecting the title lets a marquee-ellipsized TextView scroll its text.
        binding.titleText.isSelected = true

        // Action ids follow the order of the buttons, not their names: duration 0, size 1, artist
        // 2, album 3, date 4.
        AppUtils.bindClickSecondary(binding.durationText) {
            performAction(0)
        }
        AppUtils.bindClickSecondary(binding.sizeText) {
            performAction(1)
        }
        AppUtils.bindClickSecondary(binding.artistText) {
            performAction(2)
        }
        AppUtils.bindClickSecondary(binding.albumText) {
            performAction(3)
        }
        AppUtils.bindClickSecondary(binding.dateText) {
            performAction(4)
        }
    }

    // 0 play, 1 play next, 2 add to queue, 3 add to playlist, 4 hide
    private fun performAction(actionId: Int) {
        // With no listener nothing is launched, but the sheet still dismisses below.
        listener?.let { l ->
            val item = folder!!
            val fragment = l as DriveModeFragment

            fragment.let {
                when (actionId) {
                    0 -> com.bumptech.glide.c_2.F(fragment).launch(Dispatchers.IO) {
                        AwaitFolderOperation(fragment, item).execute()
                    }
                    1 -> com.bumptech.glide.c_2.F(fragment).launch(Dispatchers.IO) {
                        QueueFolderCoroutine(fragment, item).execute()
                    }
                    2 -> com.bumptech.glide.c_2.F(fragment).launch(Dispatchers.IO) {
                        QueueFolderAltCoroutine(fragment, item).execute()
                    }
                    3 -> com.bumptech.glide.c_2.F(fragment).launch(Dispatchers.IO) {
                        LoadFolderMediaTask(item, fragment).run()
                    }
                    // Hiding runs in the view model's scope with only the folder's id, so it is
                    // not cancelled when the sheet or the fragment view goes away.
                    4 -> {
                        val vm = fragment.viewModel
                        vm.viewModelScope.launch(Dispatchers.IO, block = HideFolderCoroutine(vm, item.folderId, null))
                    }
                }
            }
        }

        // Dismisses right after launching, so the tasks continue after the sheet closes; allowing
        // state loss avoids an exception if state was already saved.
        dismissAllowingStateLoss()
    }
}
