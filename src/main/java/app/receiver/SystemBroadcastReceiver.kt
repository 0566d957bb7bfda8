/*
 * Routes each broadcast by kind to the target object given at construction, and casts target to
 * the type that kind expects, so a target of the wrong type fails with ClassCastException in
 * onReceive. The secondary constructors fix kind for three target types; any other kind needs the
 * primary constructor. For kind 5, getConnectionType first turns ConnectivityManager info into a
 * small integer code. Kinds 8 and 9 read preferences or intent extras before driving the player.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import app.concurrent.CoroutineDispatchers
import app.premium.PremiumBillingCheck
import app.premium.PremiumTarget
import artwork.ArtworkController
import artwork.DelayContinuation
import artwork.TimeoutContinuation
import connectivity.DeviceInfo
import connectivity.TelephonyCallbackImpl
import connectivity.TelephonyTarget
import core.ConnectivityTracker
import core.IntentHandler
import coroutines.CoroutineLauncher
import monitor.ScreenStateMonitor
import nt.test.musicplayerx.service.MediaPlayerService
import player.HandlerTarget
import player.MediaPlayerControl
import player.PlayerEngine
import player.currentItem
import player.getCurrentIndex
import player.getNextIndex
import player.seekTo
import player.seekToIndex
import player.skipPrevious
import player.stop
import player.updateMetadata
import screen.ScreenStateHolder

// Each kind serves a different owner, passed in as target.
class SystemBroadcastReceiver(
    val target: Any?,
    var kind: Int,
) : BroadcastReceiver() {

    /**
     * Kind 11 has no case of its own, so it falls into the final else branch.
     */
    constructor(premiumTarget: PremiumTarget?) : this(premiumTarget, 11)

    /**
     * Kind 4 hands the work to the target's handler instead of doing it inside onReceive.
     */
    constructor(handlerTarget: HandlerTarget) : this(handlerTarget, 4)

    constructor(telephonyTarget: TelephonyTarget) : this(telephonyTarget, 5)

    companion object {
        const val TYPE_DEFAULT = 0
    }

    // Network type code of the active connection; 0 when it can't be read.
    private fun getConnectionType(context: Context?): Int {
        // context is forced non-null, so a null context throws here; a missing ConnectivityManager
        // gives 0, the same code as an unreadable network.
        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return 0

        // Reading activeNetworkInfo can throw SecurityException when the network-state permission
        // is absent; that case also returns 0.
        val activeNetwork = try {
            connectivityManager.activeNetworkInfo
        } catch (e: SecurityException) {
            return 0
        }

        // No active network, and a network that exists but is not connected, both give 1.
        return if (activeNetwork == null) {
            1
        } else if (!activeNetwork.isConnected) {
            1
        } else {
            when (activeNetwork.type) {
                ConnectivityManager.TYPE_WIFI -> 2
                ConnectivityManager.TYPE_WIMAX -> 5
                ConnectivityManager.TYPE_ETHERNET -> 7
                // Mobile transports are graded by subtype: subtype 1 gives 3, subtype 13 gives 5
                // (the same code as WiMAX), an unlisted subtype such as 0 gives 6, and subtype 20
                // gives 9 only on SDK 29 or newer, otherwise 0.
                ConnectivityManager.TYPE_MOBILE,
                ConnectivityManager.TYPE_MOBILE_DUN,
                ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                    when (activeNetwork.subtype) {
                        1, 2 -> 3
                        3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                        13 -> 5
                        18 -> 2
                        20 -> if (DeviceInfo.sdkInt >= 29) 9 else 0
                        else -> 6
                    }
                }
                else -> 8
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                val holder = target as ControllerHolder
                val type = holder.type
                val controller = holder.controller
                when (type) {
                    0 -> controller.toggle(true, true)
                    else -> controller.toggle(true, true)
                }
            }
            // A null intent returns early, so the handler is never called with null.
            1 -> (target as IntentHandler).handle(intent ?: return)
            2 -> {
                // Other actions and a null intent are ignored; otherwise the tracker's own state()
                // result is passed back into its update.
                if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                    androidx.work.t_2.t().r(ConnectivityTracker.TAG, "Network broadcast received")
                    (target as ConnectivityTracker).update((target as ConnectivityTracker).state())
                }
            }
            3 -> {
                val connectivityMonitor = target as com.bumptech.glide.manager.v_2
                // The monitor and the value 2 are wrapped in a task object, which is passed to
                // execute on the executor stored in v_2.i.
                val task = com.bumptech.glide.manager.u(connectivityMonitor, 2)
                com.bumptech.glide.manager.v_2.i.execute(task)
            }
            4 -> {
                (target as HandlerTarget).let {
                    // onBroadcast runs as a message on the target's handler rather than inside
                    // onReceive, and the intent is not passed to it.
                    it.handler.post { it.onBroadcast() }
                }
            }
            5 -> {
                val connectionType = getConnectionType(context)

                // Below SDK 31, or for any code other than 5, the code is reported directly; for
                // example, a connected Wi-Fi network gives 2 and goes straight to
                // notifyNetworkType.
                if (DeviceInfo.sdkInt < 31 || connectionType != 5) {
                    TelephonyTarget.notifyNetworkType(connectionType, target as TelephonyTarget)
                } else {
                    val target = target as TelephonyTarget
                    // A TelephonyCallbackImpl for the target is registered on the main executor
                    // and removed right away; if any step throws a RuntimeException, such as
                    // SecurityException, code 5 is reported instead.
                    try {
                        val tm = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = TelephonyCallbackImpl(target)
                        tm.registerTelephonyCallback(context.mainExecutor, callback)
                        tm.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        TelephonyTarget.notifyNetworkType(5, target)
                    }
                }
            }
            6 -> {
                // Intent and action are forced non-null, so a broadcast without an action throws,
                // and actions other than screen off and screen on are ignored. update runs before
                // screenOff changes, so during that call the field still holds the previous value.
                if (intent!!.action!!.equals(Intent.ACTION_SCREEN_OFF)) {
                    (target as ScreenStateHolder).let {
                        it.update(true, it.enabled)
                        it.screenOff = true
                    }
                } else if (intent.action!!.equals(Intent.ACTION_SCREEN_ON)) {
                    (target as ScreenStateHolder).let {
                        it.update(false, it.enabled)
                        it.screenOff = false
                    }
                }
            }
            7 -> {
                // Same handling as kind 6, applied to a ScreenStateMonitor.
                if (intent!!.action!!.equals(Intent.ACTION_SCREEN_OFF)) {
                    (target as ScreenStateMonitor).let {
                        it.update(true, it.enabled)
                        it.screenOff = true
                    }
                } else if (intent.action!!.equals(Intent.ACTION_SCREEN_ON)) {
                    (target as ScreenStateMonitor).let {
                        it.update(false, it.enabled)
                        it.screenOff = false
                    }
                }
            }
            8 -> {
                val action = intent!!.action
                when (action) {
                    Intent.ACTION_HEADSET_PLUG -> {
                        // Missing extras skip the block, and a missing state extra reads as -1;
                        // only state 0, an unplugged headset, can pause playback.
                        intent.extras?.getInt("state", -1)?.let { state ->
                            if (state == 0) {
                                (target as MediaPlayerService).let {
                                   // Pausing on unplug stays on unless the preference is stored as
                                   // false, and it is done by clearing play-when-ready, not by
                                   // stopping.
                                   if (it.settings.prefs.getBoolean("pauseOnHeadphoneDetach", true)) {
                                        (it.playbackQueue() as PlayerEngine).setPlayWhenReady(false)
                                   }
                                }
                            }
                        }
                    }
                    Intent.ACTION_SCREEN_OFF -> {
                        (target as MediaPlayerService).let {
                            val showNP = it.settings.prefs.getBoolean("showNowPlayingOnLock", false)
                            if (showNP && (it.playbackQueue() as MediaPlayerControl).isPlaying()) {
                                // FLAG_ACTIVITY_NEW_TASK is required because startActivity is
                                // called from a non-activity context; EXCLUDE_FROM_RECENTS keeps
                                // the lock screen out of the recents list.
                                val intent = Intent().setClassName(context!!, "nt.test.musicplayerx.ui.player.audio.lock.LockScreenActivity").apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                }
                                context?.startActivity(intent)
                            }
                        }
                    }
                }
            }
            9 -> {
                (target as ArtworkController).let {
                    // With no session the broadcast is dropped, and nothing happens while the
                    // controller is inactive.
                    val session = it.session ?: return
                    if (it.active) {
                        val instanceId = it.instanceId
                        // An intent without INSTANCE_ID defaults to this controller's own id and
                        // is accepted, while one carrying a different id is ignored.
                        val intentInstanceId = intent!!.getIntExtra("INSTANCE_ID", instanceId)
                        if (intentInstanceId == instanceId) {
                            val action = intent.action
                            when (action) {
                                "com.google.android.exoplayer.play" -> {
                                    val engine = session as PlayerEngine
                                    // From state 1 this calls play(); from state 4 it calls
                                    // seekToIndex on the current index with 10. In every case the
                                    // metadata is refreshed afterwards.
                                    if (engine.getPlaybackState() == 1) {
                                        engine.play()
                                    } else if (engine.getPlaybackState() == 4) {
                                        val index = engine.getCurrentIndex()
                                        (session as MediaPlayerControl).seekToIndex(index, 10)
                                    }
                                    (session as MediaPlayerControl).updateMetadata()
                                }
                                "com.google.android.exoplayer.pause" -> {
                                    (session as PlayerEngine).setPlayWhenReady(false)
                                }
                                "com.google.android.exoplayer.prev" -> {
                                    (session as MediaPlayerControl).skipPrevious()
                                }
                                "com.google.android.exoplayer.addFavourite" -> {
                                    // mediaId is parsed as a Long, so a non-numeric id throws
                                    // NumberFormatException; with no current item, -1 is used. The
                                    // work runs in the controller's scope.
                                    val itemId = (session as MediaPlayerControl).currentItem()?.mediaId?.toLong() ?: -1L
                                    CoroutineLauncher.launch(it.scope, null, TimeoutContinuation(itemId, null, it), 3)
                                }
                                "com.google.android.exoplayer.removeFavourite" -> {
                                    val itemId = (session as MediaPlayerControl).currentItem()?.mediaId?.toLong() ?: -1L
                                    CoroutineLauncher.launch(it.scope, null, DelayContinuation(itemId, null, it), 3)
                                }
                                "com.google.android.exoplayer.next" -> {
                                    val control = session as MediaPlayerControl
                                    // If a next index exists and equals the current one, seekTo is
                                    // called on the current index; otherwise seekToIndex moves to
                                    // it with 8. With no next index (-1), seekTo goes to index 0
                                    // with false.
                                    if (control.getNextIndex() != -1) {
                                        val nextIndex = control.getNextIndex()
                                        if (nextIndex != -1) {
                                            val engine = control as PlayerEngine
                                            if (nextIndex == engine.getCurrentIndex()) {
                                                control.seekTo(engine.getCurrentIndex(), -9223372036854775807L, true)
                                            } else {
                                                control.seekToIndex(nextIndex, 8)
                                            }
                                        }
                                    } else {
                                        control.seekTo(0, -9223372036854775807L, false)
                                    }
                                }
                                "com.google.android.exoplayer.stop" -> {
                                    (session as PlayerEngine).stop(true)
                                }
                                "com.google.android.exoplayer.dismiss" -> {
                                    it.dismiss()
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                // Only ACTION_USER_PRESENT, which is sent once the user unlocks the device,
                // finishes the target activity.
                if (intent!!.action.let { it == android.content.Intent.ACTION_USER_PRESENT }) {
                    (target as android.app.Activity).finish()
                }
            }
            else -> {
                (target as PremiumTarget?)?.let {
                    val activity = it.activity
                    CoroutineLauncher.launch(
                        com.bumptech.glide.c_2.F(activity),
                        CoroutineDispatchers.dispatcher,
                        PremiumBillingCheck(activity),
                        2,
                    )
                }
            }
        }
    }
}
