/*
 * Runs a player screen that appears over the lock screen. onCreate binds a PlayerViewModel,
 * observes its playback data, and wires the controls. It registers a receiver for
 * ACTION_USER_PRESENT and posts dismissRunnable to a main-thread handler. onDestroy reverses both,
 * so the receiver and pending runnable never outlive the activity. On API 27 and later it shows
 * over the keyguard through activity methods, and on older releases through window flags. The
 * toolbar menu opens a confirm dialog, and each resume writes the current date into durationText.
 */
package nt.test.musicplayerx.ui.player.audio.lock

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.base.BaseMediaActivity
import compat.KeyguardCompat
import databinding.PlayerControlsBinding
import dispatch.AppDispatchers
import launcher.CoroutineLauncher
import listeners.SeekBarListener
import lockscreen.LockClickCallback
import lockscreen.LockEditorResultTask
import lockscreen.LockObserver
import lockscreen.LockTouchListener
import lockscreen.*
import musicplayer.mp3player.musicapps.music.audioplayer.R
import player.PlayerViewModel
import app.ui.binders.ViewModelLambda
import app.receiver.SystemBroadcastReceiver
import app.media.DialogHelper
import app.media.bindClickSecondary
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LockScreenActivity : BaseMediaActivity() {

    internal lateinit var binding: PlayerControlsBinding
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<PlayerViewModel>(this, 12))
    val viewModel: PlayerViewModel get() = viewModelLazy.value

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or
     * unregisterReceiver throws or the receiver leaks.
     */
    private val unlockReceiver = SystemBroadcastReceiver(this, 10)
    /**
     * The activity is constructed on the main thread, where myLooper is non-null. Building it on a
     * thread without a looper would make !! throw.
     */
    val handler: Handler = Handler(Looper.myLooper()!!)
    /**
     * Posted in onCreate and removed in onDestroy, so it cannot run against a destroyed activity.
     */
    val dismissRunnable = androidx.activity.e_2(this, 25)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_lock_screen)

        // The system sends ACTION_USER_PRESENT once the user unlocks the device after the keyguard
        // is gone.
        val filter = IntentFilter(Intent.ACTION_USER_PRESENT)
        registerReceiver(unlockReceiver, filter)


        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        binding.trackText.setSelected(true)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle("")

        // Once the service is connected, the view model follows the session's state (play/pause
        // and previous read it), as on the now-playing screen.
        viewModel.isConnected.observe(this) { if (it) viewModel.observeMediaState(null) }
        viewModel.nowPlaying.observe(this, LockObserver(this, 0))

        // setShowWhenLocked and setTurnScreenOn exist from API 27 (O_MR1) and replace the older
        // window flags used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val keyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            KeyguardCompat.dismiss(keyguardManager, this)

            setShowWhenLocked(true)
            // With false, showing this activity does not wake the screen by itself.
            setTurnScreenOn(false)
        } else {
            // Show over the keyguard and dismiss it on older releases
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }

        // post queues the runnable, so it runs only after onCreate and the current main-thread
        // message finish.
        handler.post(dismissRunnable)

        viewModel.playState.observe(this, LockObserver(this, 1))
        viewModel.progress.observe(this, LockObserver(this, 2))
        viewModel.duration.observe(this, LockObserver(this, 3))

        binding.ivPlayNp.bindClickSecondary(LockClickCallback(this, 0))
        binding.ivNextNp.bindClickSecondary(LockClickCallback(this, 1))
        binding.ivPreviousNp.bindClickSecondary(LockClickCallback(this, 2))
        binding.seekBar.setOnSeekBarChangeListener(SeekBarListener(this, 3))

        binding.speedText.setOnTouchListener(LockTouchListener(this))

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_lock_screen_toolbar, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onDestroy() {
        handler.removeCallbacks(dismissRunnable)
        unregisterReceiver(unlockReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // Only this item is consumed here; every other item goes to the superclass.
            item.itemId == R.id.menu_lock_screen_more -> {
                DialogHelper.showConfirmDialog(
                    this, R.string.turn_off_lock_screen, R.string.turn_off_lock_screen_desc,
                    R.string.turn_off, R.string.cancel, true, LockClickCallback(this, 3)
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The formatter is rebuilt on each resume, so the date is current when the user returns.
        // Locale.ENGLISH keeps day and month names in English whatever the device locale.
        binding.durationText.text = SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH).format(
            Date(System.currentTimeMillis())
        )
    }

    /**
     * Refreshes the view model each time the activity resumes.
     */
    override fun onAfterResume() {
        viewModel.refresh(true, false)
    }

    override fun onScanComplete() {

    }

    /**
     * Passes the received id to LockEditorResultTask, run on the background dispatcher so the main
     * thread is not blocked.
     */
    override fun onEditorResult(data: Long) {
        CoroutineLauncher.launch(
            com.bumptech.glide.c_2.F(this), AppDispatchers.background,
            LockEditorResultTask(this, data, null), 2
        )
    }

    override fun onPermissionsGranted() {

    }

    companion object {
        private const val R_VALUE = 0
    }

}
