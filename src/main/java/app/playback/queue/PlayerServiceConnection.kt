package app.playback.queue

import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import app.repository.MediaRepository
import app.ui.binders.ResultCallback

/**
 * Class that manages a connection to a [MediaBrowserServiceCompat] instance.
 */
class PlayerServiceConnection(
    val context: Application,
    val repo: MediaRepository,
) {
    /**
     * Created before mediaBrowser, because the browser constructor takes it.
     */
    val connectionCallback = ConnectionCallback(this, context)
    val mediaBrowser = MediaBrowserCompat(
        context,
        ComponentName(context, "nt.test.musicplayerx.service.MediaPlayerService"),
        connectionCallback,
        null
    )
    /**
     * Stays null until ConnectionCallback.onConnected builds it.
     */
    var mediaController: MediaControllerCompat? = null
    /**
     * Cleared in ConnectionCallback.onConnected.
     */
    var pendingConnect: Boolean = false

    var sleepTimer: SleepTimer? = null
    /**
     * ControllerCallback compares incoming media ids with this and ignores repeats.
     */
    var lastMediaId = "-1L"

    /**
     * The command's result is discarded.
     */
    fun sendCommandWithBundle(bundle: Bundle?, command: String) {
        this.sendCommand(command, bundle) { _, _ -> }
    }

    /**
     * Used to send a command to the [MediaPlayerService].
     *
     * @param command A unique string to identify the command.
     * @param bundle Any additional parameters required or optional for the given [command].
     * @param resultCallback A result receiver to be used with the command.
     * @return Whether the command was successfully sent.
     */
    @Suppress("UNUSED")
    fun sendCommand(command: String, bundle: Bundle?, resultCallback: (Int, Bundle?) -> Unit): Boolean {
        // Returns false only when the browser is disconnected. True does not mean a controller
        // existed to send the command.
        if (!this.mediaBrowser.isConnected) return false
        mediaController?.sendCommand(
            command,
            bundle,
            object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    resultCallback(resultCode, resultData)
                }
            }
        )
        return true
    }

    fun subscribe(parentId: String, callback: ResultCallback) {
        mediaBrowser.subscribe(parentId, callback)
    }

    /** The option sets subscribed with so far; each one's index sets its page size below. */
    private val optionSets = ArrayList<String>()

    fun subscribe(parentId: String, options: Bundle, callback: ResultCallback) {
        // The browser keeps one callback per parent and paging options (page, page size), other keys
        // do not count: without paging keys this callback would replace the parent's plain one (a
        // tab's) and get its results too, and with the same paging keys for every set of options one
        // screen (album B) would get the answers meant for another (album A). So each set of options
        // gets its own page size: page 0 of (nearly) unbounded size, the whole list.
        @Suppress("DEPRECATION")
        val set = parentId + options.keySet().sorted().map { it to options.get(it) }
        if (set !in optionSets) optionSets.add(set)
        options.putInt(MediaBrowserCompat.EXTRA_PAGE, 0)
        options.putInt(MediaBrowserCompat.EXTRA_PAGE_SIZE, Int.MAX_VALUE - optionSets.indexOf(set))
        mediaBrowser.subscribe(parentId, options, callback)
    }

    fun getTransportControls(): MediaControllerCompat.TransportControls? {
        return mediaController?.transportControls
    }

    // Names PlayerViewModel uses for the members above.
    val browser get() = mediaBrowser
    var connecting
        get() = pendingConnect
        set(value) { pendingConnect = value }
    @get:JvmName("transportControlsAlias")
    val transportControls get() = getTransportControls()
    var timer
        get() = sleepTimer
        set(value) { sleepTimer = value }

    fun postCommand(bundle: Bundle?, command: String) = sendCommandWithBundle(bundle, command)

    /** sendCommand under the name the Java coroutine bodies call; takes any (code, bundle) callback. */
    @JvmName("sendCommand2")
    fun sendCommandAnyCallback(command: String, bundle: Bundle?, resultCallback: Function2<*, *, *>): Boolean {
        @Suppress("UNCHECKED_CAST")
        val callback = resultCallback as (Any?, Any?) -> Any?
        return sendCommand(command, bundle) { code, extras -> callback(code, extras) }
    }
}
