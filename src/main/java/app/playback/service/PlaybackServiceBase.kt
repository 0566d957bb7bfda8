/*
 * Base media browser service that builds the playback stack in onCreate. It creates a media
 * session with a launch activity and a notification helper, then links the session to the player
 * through a session connector. The ExoPlayer is built lazily, on first access, which is when the
 * player listener gets attached. onCreate casts itself to MediaPlayerService, so a subclass of any
 * other type fails there. onDestroy clears the listener and releases the session, and two
 * coroutine scopes share a single supervisor parent.
 */
package app.playback.service

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.fragment.app.PackageValidator
import androidx.media.MediaBrowserServiceCompat
import app.listener.PlayerNotificationListener
import app.notification.PlayerNotificationHelper
import app.playback.session.PlayerConnector
import app.playback.session.SessionCallback
import artwork.PlayerListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import nt.test.musicplayerx.service.MediaPlayerService

abstract class PlaybackServiceBase : MediaBrowserServiceCompat() {

    lateinit var playerSession: MediaSessionCompat

    /**
     * Read only when exoPlayer is first built, so changing this field later does not affect a
     * player that already exists.
     */
    var playerListener: PlayerListener? = PlayerListener(this, 1)
    /**
     * Passed to the player with handleAudioFocus set to true, so the player requests and gives up
     * audio focus itself.
     */
    val playerAttributes: AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()
    /** The MediaBrowser caller check (MediaPlayerService.packageValidator). */
    lateinit var fragmentManager: PackageValidator
    lateinit var playerSessionConnector: MediaSessionConnector
    /**
     * The first access comes in onCreate, when the connector receives the player.
     */
    val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            setAudioAttributes(playerAttributes, true)
            playerListener?.let { addListener(it) }
        }
    }
    val mainScope: CoroutineScope
    val ioScope: CoroutineScope
    protected var started: Boolean = false

    init {
        // Both scopes share one parent job.
        val serviceJob = SupervisorJob()
        // Because the parent is a SupervisorJob, a failing coroutine in either scope does not
        // cancel its siblings.
        mainScope = CoroutineScope(Dispatchers.Main + serviceJob)
        ioScope = CoroutineScope(Dispatchers.IO + serviceJob)
    }

    override fun onCreate() {
        super.onCreate()
        playerSession = MediaSessionCompat(applicationContext, javaClass.name)
        // Throws ClassCastException unless the concrete service is a MediaPlayerService, which
        // holds the notificationHelper field used below.
        val service = this as MediaPlayerService
        // Opens the now playing screen from the session.
        val intent = Intent().setClassName(service, "nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity")
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("fromNotification", true)
        // Request code 0. From Android S on, PendingIntent needs an explicit mutability flag, so
        // FLAG_MUTABLE is passed, plus FLAG_CANCEL_CURRENT to replace any matching earlier intent.
        // Older versions pass no flags.
        val sessionActivity = PendingIntent.getActivity(
            service,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                0
            }
        )
        playerSession.setSessionActivity(sessionActivity)
        playerSession.isActive = true
        // Publishing the token lets MediaBrowser clients connect to this session.
        sessionToken = playerSession.sessionToken
        service.notificationHelper = PlayerNotificationHelper(
            service,
            playerSession.sessionToken,
            PlayerNotificationListener(service)
        )
        fragmentManager = PackageValidator(this)

        // Connects the media session to the player.
        playerSessionConnector = MediaSessionConnector(playerSession)
        playerSessionConnector.setPlaybackPreparer(SessionCallback(this, 1))
        playerSessionConnector.setQueueNavigator(PlayerConnector(this, playerSession))
        // The connector maps session commands to this player; reading exoPlayer here triggers its
        // lazy build.
        playerSessionConnector.setPlayer(exoPlayer)

        // Hands the player to the notification only once.
        val notificationHelper = service.notificationHelper
        if (notificationHelper != null && !notificationHelper.isStarted) {
            notificationHelper.isStarted = true
            notificationHelper.notificationManager.setPlayer(exoPlayer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        playerListener = null
        // After release, clients can no longer control playback through this session.
        playerSession.release()
    }
}
