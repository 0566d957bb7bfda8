/*
 * Base class for the home-screen player widgets. Subclasses draw each widget in updateAppWidget,
 * which onUpdate calls once per widget id, and this class turns the widgets' button broadcasts
 * into media commands. setBroadcastClickListener points a tap back at the same provider class
 * while MediaPlayerService.isRunning is true, and at LauncherActivity otherwise. onReceive matches
 * the action string and drives the controller's transport controls, reading playback state from
 * repository or controller. Longer work runs on defaultScope or mainScope, which share one job,
 * and the two playlist helpers cap a playlist at 25 songs and then send a playlistChanged event.
 */
package app.playback

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import app.concurrent.CoroutineLauncher
import app.playback.queue.PlayerServiceConnection
import app.playlist.dao.PlaylistSongDao
import app.repository.MediaRepository
import app.util.ActivityHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.PlaylistSongCrossRef
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.ui.launcher.LauncherActivity
import nt.test.musicplayerx.ui.queue.QueueActivity

/**
 * onEnabled, onDisabled, onUpdate and onReceive are final, so updateAppWidget is the only
 * behaviour a subclass supplies.
 */
abstract class PlayerWidgetProvider : AppWidgetProvider() {
    // Looked up on first use: the host may create the receiver before the application has started Koin.
    val repository: MediaRepository by lazy { CoroutineLauncher.get(MediaRepository::class.java) }
    /**
     * Resolved lazily like repository. transportControls() on it can return null, so each caller
     * below either returns early or uses ?. when it does.
     */
    val controller: PlayerServiceConnection by lazy { CoroutineLauncher.get(PlayerServiceConnection::class.java) }
    val defaultScope: CoroutineScope
    /**
     * Because of the shared job, cancelling it would stop pending work in both scopes at once.
     */
    val mainScope: CoroutineScope

    init {
        // Both scopes share one parent job
        val job = ka.t_2.N()
        defaultScope = CoroutineScope(ka.b0_2.b + job)
        mainScope = CoroutineScope(Dispatchers.Main + job)
    }

    // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT on API 31+, otherwise FLAG_UPDATE_CURRENT
    val pendingIntentFlags = if (q6.f0_2.a >= 31) 167772160 else 134217728

    /**
     * Both are empty and final, so subclasses cannot react when the first widget is placed or the
     * last is removed.
     */
    final override fun onEnabled(context: Context) {}
    final override fun onDisabled(context: Context) {}

    /**
     * An empty id array draws nothing.
     */
    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetId, appWidgetManager)
        }
    }

    abstract fun updateAppWidget(context: Context, appWidgetId: Int, appWidgetManager: AppWidgetManager)

    /**
     * Worked example: with 25 songs in playlist 3, the count check fails and the entry at
     * lastIndex 24 is deleted, leaving 24 before mediaId is added through repository.addToHistory.
     * With 10 songs, nothing is deleted.
     */
    suspend fun addToFavourites(context: Context, mediaId: Long) {
        // Once playlist 3 holds 25 songs, its last entry is removed before adding
        if ((repository.dao as PlaylistSongDao).countPlaylistSongs(3L.toLong()) < 25) {
            repository.addToHistory(mediaId)
        } else {
            val playlistSongs = repository.getPlaylistSongs(3L.toLong()) as List<Any>
            if (playlistSongs.isNotEmpty()) {
                val media = playlistSongs[playlistSongs.lastIndex] as Media
                (repository.dao as PlaylistSongDao).deleteSong(PlaylistSongCrossRef(3L.toLong(), media.mediaId))
            }
            repository.addToHistory(mediaId)
        }
        // Sent after either branch. SingleProviderLambda gets 0 here and 1 in addToHistory.
        controller.sendCustomEvent("playlistChanged", Bundle.EMPTY, SingleProviderLambda(context, 0))
    }

    /**
     * Same shape as addToFavourites, but on playlist 4 and adding through
     * repository.addToMostPlayed.
     */
    suspend fun addToHistory(context: Context, mediaId: Long) {
        // Once playlist 4 holds 25 songs, its last entry is removed before adding
        if ((repository.dao as PlaylistSongDao).countPlaylistSongs(4L.toLong()) < 25) {
            repository.addToMostPlayed(mediaId)
        } else {
            val playlistSongs = repository.getPlaylistSongs(4L.toLong()) as List<Any>
            // As in addToFavourites, an empty list after a count of at least 25 skips the delete
            // rather than reading index -1.
            if (playlistSongs.isNotEmpty()) {
                val media = playlistSongs[playlistSongs.lastIndex] as Media
                (repository.dao as PlaylistSongDao).deleteSong(PlaylistSongCrossRef(4L.toLong(), media.mediaId))
            }
            repository.addToMostPlayed(mediaId)
        }
        controller.sendCustomEvent("playlistChanged", Bundle.EMPTY, SingleProviderLambda(context, 1))
    }

    fun refreshWidget(context: Context, mediaId: Long) {
        // With no transport controls or no known playback state, the tap is dropped and nothing is
        // started.
        val transportControls = controller.transportControls() ?: return
        val playbackState = repository.playbackState.value ?: return
        val state = playbackState.getState()
        if (state == 6 || state == 3 || state == 2) {
            val currentMedia = repository.currentMedia.value
            val cur = currentMedia
            if (cur != null && mediaId == cur.mediaId) {
                if (state == 6 || state == 3) {
                    mainScope.launch { PausePlayCount(this@PlayerWidgetProvider) }
                    return
                }
                val actions = playbackState.getActions()
                if (!((actions and 4L) == 0L) || ((actions and 512L) != 0L && state == 2)) {
                    transportControls.play()
                    mainScope.launch { ResumePlayCount(this@PlayerWidgetProvider) }
                    return
                }
                // A current song with state 2 and neither action bit set never reaches
                // playFromMediaId.
                return
            }
        }
        // Reached when nothing is current, the tapped id differs, or the state code is not 6, 3 or
        // 2. The id is sent as its decimal string, and PlayCountUpdate is launched without waiting
        // for playback to start.
        transportControls.playFromMediaId(mediaId.toString(), Bundle.EMPTY)
        controller.sendCommand(Bundle.EMPTY, "showNotification")
        defaultScope.launch { PlayCountUpdate(this@PlayerWidgetProvider, context, mediaId) }
    }

    /**
     * Every PendingIntent here uses request code 0 with pendingIntentFlags, so repeated calls
     * return the same launcher intent updated in place rather than new ones.
     */
    fun getLaunchPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, LauncherActivity::class.java)
        intent.setAction("android.intent.action.MAIN")
        intent.setFlags(268435456)
        return PendingIntent.getActivity(context, 0, intent, pendingIntentFlags)
    }

    /**
     * The queue screen is offered only while the service runs, and the launcher is used otherwise.
     */
    fun getQueuePendingIntent(context: Context): PendingIntent {
        if (MediaPlayerService.isRunning) {
            val intent = Intent(context, QueueActivity::class.java)
            intent.setFlags(268468224)
            return PendingIntent.getActivity(context, 0, intent, pendingIntentFlags)
        }
        return getLaunchPendingIntent(context)
    }

    /**
     * isRunning is read when the listener is set, not when it is tapped, so the click target only
     * changes when the widget is redrawn.
     */
    fun RemoteViews.setBroadcastClickListener(context: Context, viewId: Int, action: String, mediaId: Long) {
        val activity = if (MediaPlayerService.isRunning) {
            // this@PlayerWidgetProvider::class is the concrete subclass, so the broadcast returns
            // to the provider that drew the widget.
            val intent = Intent(context, this@PlayerWidgetProvider::class.java)
            intent.setAction(action)
            intent.putExtra("mediaId", mediaId)
            // PendingIntents for different buttons stay distinct because their actions differ. Two
            // views with the same action share one, and its mediaId extra is the one from the last
            // call.
            PendingIntent.getBroadcast(context, 0, intent, pendingIntentFlags)
        } else {
            getLaunchPendingIntent(context)
        }
        setOnClickPendingIntent(viewId, activity)
    }

    /**
     * super.onReceive runs first so the standard widget broadcasts still reach onUpdate. A null
     * action ends handling, and unknown actions match no branch.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.getAction() ?: return) {
            "nt.test.musicplayerx.next.onclick" -> {
                val transportControls = controller.transportControls() ?: return
                val playbackState = repository.playbackState.value ?: return
                if ((playbackState.getActions() and 32L) != 0L) {
                    transportControls.skipToNext()
                } else {
                    defaultScope.launch { PlaybackStateChangeJob(this@PlayerWidgetProvider, playbackState, context, transportControls) }
                }
                transportControls.play()
            }
            "nt.test.musicplayerx.previous.onclick" -> {
                val transportControls = controller.transportControls() ?: return
                val playbackState = repository.playbackState.value ?: return
                // With bit 16 set, the position is reset to 0 before skipToPrevious. Otherwise
                // AutoPlayJob is launched instead.
                if ((playbackState.getActions() and 16L) != 0L) {
                    transportControls.seekTo(0L)
                    transportControls.skipToPrevious()
                } else {
                    defaultScope.launch { AutoPlayJob(this@PlayerWidgetProvider, playbackState, context) }
                }
                transportControls.play()
            }
            "nt.test.musicplayerx.play_pause.onclick" -> {
                // Unlike the next and previous branches, this one reads state from controller, not
                // repository, and carries on with null transport controls through ?.
                val playbackState = controller.playbackState.value
                var shouldResume = false
                if (playbackState != null) {
                    val state = playbackState.getState()
                    if (state == 6 || state == 3 || state == 2) {
                        val transportControls = controller.transportControls()
                        if (state == 6 || state == 3) {
                            transportControls?.pause()
                        } else {
                            val actions = playbackState.getActions()
                            if (!((actions and 4L) == 0L) || ((actions and 512L) != 0L && state == 2)) {
                                transportControls?.play()
                            }
                        }
                        // Set for codes 6, 3 and 2 even when play() was skipped, so the player
                        // screen opens for any of them.
                        shouldResume = true
                    }
                }
                if (shouldResume) {
                    ActivityHelper.startPlayer(context)
                } else {
                    // -1 marks a missing extra. Only a click that carries a mediaId launches
                    // RestoreLastPlayedJob, and the id itself is not passed to it.
                    val mediaId = intent.getLongExtra("mediaId", -1L)
                    if (mediaId != -1L) {
                        defaultScope.launch(ka.b0_2.b) { RestoreLastPlayedJob(this@PlayerWidgetProvider, context) }
                    }
                }
            }
            "nt.test.musicplayerx.favourite.onclick" -> {
                // onReceive returns before this job finishes, so the work depends on defaultScope
                // staying alive after the broadcast.
                defaultScope.launch { ToggleFavouriteJob(intent, this@PlayerWidgetProvider, context) }
            }
        }
    }

    /** Static forms of the widget jobs, as the provider's continuation classes call them. */
    companion object {
        /**
         * Each of the three forwards to the instance method of the same name on the given provider
         * and adds no logic.
         */
        @JvmStatic
        fun refreshWidget(provider: PlayerWidgetProvider, context: Context, mediaId: Long) =
            provider.refreshWidget(context, mediaId)

        @JvmStatic
        suspend fun addToHistory(provider: PlayerWidgetProvider, context: Context, mediaId: Long) =
            provider.addToHistory(context, mediaId)

        @JvmStatic
        suspend fun addToFavourites(provider: PlayerWidgetProvider, context: Context, mediaId: Long) =
            provider.addToFavourites(context, mediaId)
    }
}
