/*
 * Runs a drive-mode player screen: onCreate inflates the layout, binds a lazily created
 * PlayerViewModel to it, asks the view model to follow the media session once it connects, and
 * subscribes this activity's callbacks to the view model's now-playing, play-state, progress,
 * duration and repeat-mode data. Button clicks and seek-bar changes go to callback objects that
 * take this activity. The repeat-mode button's icon and toast come from updateRepeatMode. Each
 * resume refreshes the view model, and editor results start a background coroutine task.
 */
package nt.test.musicplayerx.ui.player.audio.driveMode

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseMediaActivity
import com.bumptech.glide.Glide
import contract.ResultContract
import databinding.DriveModeBinding
import dispatch.AppDispatchers
import drivemode.ClickCallback
import drivemode.EditorResultTask
import drivemode.FavouriteCallback
import drivemode.ModeCallback
import drivemode.ModeObserver
import launcher.CoroutineLauncher
import listeners.SeekBarListener
import musicplayer.mp3player.musicapps.music.audioplayer.R
import folderdetails.SwitchObserver
import player.PlayerViewModel
import app.ui.binders.ViewModelLambda
import runnables.DelayedActionRunnable
import app.media.DialogHelper
import app.media.bindClickSecondary

class AcDriveMode : BaseMediaActivity() {

    internal lateinit var binding: DriveModeBinding
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first read of viewModel must happen on one
     * thread only, here the main thread in onCreate.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<PlayerViewModel>(this, 11))
    val viewModel: PlayerViewModel get() = viewModelLazy.value

    /**
     * Registered as a field initializer, so it is in place before the activity reaches STARTED,
     * when registerForActivityResult would throw.
     */
    val modeLauncher = registerForActivityResult(ResultContract(), ModeCallback(this, 0))

    /**
     * Hands the received id to EditorResultTask and runs it on the background dispatcher, off the
     * main thread.
     */
    override fun onEditorResult(data: Long) {
        CoroutineLauncher.launch(
            com.bumptech.glide.c_2.F(this), AppDispatchers.background,
            EditorResultTask(this, data, null), 2
        )
    }

    companion object {
        private const val DEFAULT_MODE = 0
    }

    // The first update only sets the icon; later ones also show a toast
    private var isFirstUpdate = true

    /**
     * Null and any value outside 0 to 3 fall back to repeat-none. For example, 3 loads ic_shuffle
     * and, on any call after the first, toasts the shuffle string.
     */
    fun updateRepeatMode(newMode: Int?) {
        val (titleId, iconId) = when (newMode) {
            DEFAULT_MODE -> R.string.repeat_none to R.drawable.ic_repeat_none
            1 -> R.string.repeat_one to R.drawable.ic_repeat_one
            2 -> R.string.repeat_all to R.drawable.ic_repeat_all
            3 -> R.string.shuffle to R.drawable.ic_shuffle
            else -> R.string.repeat_none to R.drawable.ic_repeat_none
        }
        Glide.with(this).load(iconId).into(binding.btnShuffle)
        // isFirstUpdate is instance state, so a recreated activity skips the toast once more.
        if (isFirstUpdate) {
            isFirstUpdate = false
        }  else {
            showToast(getString(titleId))
        }

    }

    override fun onCreate(activityInstance: Bundle?) {
        super.onCreate(activityInstance)

        // The binding must exist before the lines below read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_drive_mode)

        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.setLifecycleOwner(this)
        // A TextView's marquee ellipsizing only scrolls while the view is selected.
        binding.titleText.setSelected(true)

        // The dialog appears on every create while this preference is false.
        if (!viewModel.settings.prefs.getBoolean("trafficAlertShown", false)) {
            DialogHelper.showConfirmDialog(
                this, R.string.traffic_alert, R.string.traffic_alert_desc,
                R.string.ok, R.string.cancel, false, ClickCallback(this, 0)
            )
        }

        // Once the service is connected, the view model follows the session's state (play/pause
        // and previous read it), as on the now-playing screen.
        viewModel.isConnected.observe(this) { if (it) viewModel.observeMediaState(null) }
        // Observers are tied to this activity's lifecycle and are removed when it is destroyed.
        viewModel.nowPlaying.observe(this, SwitchObserver(ModeObserver(this, 0), 18))
        viewModel.playState.observe(this, SwitchObserver(ModeObserver(this, 1), 19))

        viewModel.progress.observe(this, ModeCallback(this, 1))
        viewModel.duration.observe(this, ModeCallback(this, 2))

        viewModel.repeatMode.observe(this, SwitchObserver(ModeObserver(this, 2), 20))

        binding.btnClose.bindClickSecondary(ClickCallback(this, 1))
        binding.btnQueue.bindClickSecondary(ClickCallback(this, 2))
        binding.ivPlayNp.bindClickSecondary(ClickCallback(this, 3))
        binding.ivNextNp.bindClickSecondary(ClickCallback(this, 4))
        binding.ivPreviousNp.bindClickSecondary(ClickCallback(this, 5))
        binding.seekBar.setOnSeekBarChangeListener(SeekBarListener(this, 2))
        binding.btnShuffle.bindClickSecondary(ClickCallback(this, 6))

        binding.btnFavourite.bindClickSecondary(FavouriteCallback(this))

        // onCreate already runs on the UI thread, so runOnUiThread runs this runnable at once
        // rather than queueing it.
        runOnUiThread(DelayedActionRunnable(this, 14))

    }

    /**
     * Refreshes the view model each time the activity resumes.
     */
    override fun onAfterResume() {
        viewModel.refresh(true, false)

    }

}
