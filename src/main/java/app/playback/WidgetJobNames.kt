package app.playback

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.RemoteViews
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import app.media.AppUtils
import equalizer2.sendCommand2
import kotlinx.coroutines.CoroutineScope
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import java.io.File

// The widget jobs under the names PlayerWidgetProvider and the widget jobs call them by; the
// bodies are those of the provider's continuation classes (NotifyContinuation, AddMediaContinuation, ...).

/** The item playing now (posted by ControllerCallback). */
val MediaRepository.currentMedia get() = shuffleState

/** The session's playback state, as the repository holds it. */
val PlayerServiceConnection.playbackState get() = repo.playbackState

/** `transportControls()` of the provider: the controls, or null while not connected. */
operator fun MediaControllerCompat.TransportControls?.invoke() = this

/** Session command whose result goes to a (code, bundle) callback. */
fun PlayerServiceConnection.sendCustomEvent(command: String, extras: Bundle?, callback: (Any?, Any?) -> Any?) =
    sendCommand2(command, extras, callback)

fun PlayerServiceConnection.sendCommand(bundle: Bundle?, command: String) = sendCommandWithBundle(bundle, command)

fun PlaybackStateCompat.getState() = state

fun PlaybackStateCompat.getActions() = actions

/** Opens the player screen from outside an activity. */
fun app.util.ActivityHelper.startPlayer(context: Context) =
    context.startActivity(helpers.ActivityHelper.playerIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/** NotifyContinuation: refresh the current item, then ask the service to show its notification. */
internal fun PausePlayCount(provider: PlayerWidgetProvider) {
    util.LiveDataUtils.refresh(provider.repository.shuffleState)
    provider.controller.sendCommandWithBundle(Bundle.EMPTY, "showNotification")
}

/** ShowNotificationContinuation: the same steps after a resume. */
internal fun ResumePlayCount(provider: PlayerWidgetProvider) = PausePlayCount(provider)

internal suspend fun PlayCountUpdate(provider: PlayerWidgetProvider, context: Context, mediaId: Long) =
    provider.updatePlayCount(context, mediaId)

internal suspend fun PlaybackStateChangeJob(provider: PlayerWidgetProvider, state: PlaybackStateCompat, context: Context, controls: MediaControllerCompat.TransportControls) =
    provider.changePlaybackState(state, context, controls)

internal suspend fun AutoPlayJob(provider: PlayerWidgetProvider, state: PlaybackStateCompat, context: Context) =
    provider.autoPlay(state, context)

internal suspend fun RestoreLastPlayedJob(provider: PlayerWidgetProvider, context: Context) =
    provider.restoreLastPlayed(context)

internal suspend fun ToggleFavouriteJob(intent: Intent, provider: PlayerWidgetProvider, context: Context) =
    provider.toggleFavourite(intent, context)

/** WidgetUpdateContinuation / WidgetRefreshContinuation. */
internal fun Widget1x4Update(manager: AppWidgetManager, widgetId: Int, views: RemoteViews) =
    manager.updateAppWidget(widgetId, views)

internal fun Widget2x4Update(manager: AppWidgetManager, widgetId: Int, views: RemoteViews) =
    manager.updateAppWidget(widgetId, views)

/** SessionReleaseContinuation: the next step when the session does not offer skip-to-next. */
internal fun PlayerWidgetProvider.updateSession(session: MediaControllerCompat.TransportControls) = session.skipToNext()

/** AddMediaContinuation: play the media by id from the widget. */
internal fun PlayerWidgetProvider.notifyMediaChanged(context: Context, media: Media, owner: Any?) =
    refreshWidget(context, media.mediaId)

/** RemoveMediaContinuation: same body as notifyMediaChanged. */
internal fun PlayerWidgetProvider.autoPlayMedia(context: Context, media: Media, owner: Any?) =
    refreshWidget(context, media.mediaId)

/** PlayMediaContinuation: resume the last played item when its file still exists. */
internal fun PlayerWidgetProvider.restoreLastPlayedMedia(context: Context, media: Media, owner: Any?): Any {
    val path = media.path
    if (path == null || !File(path).exists()) {
        AppUtils.showToastRes(R.string.file_not_found, context)
        return Unit
    }
    val bundle = Bundle()
    bundle.putBoolean("playWhenReady", true)
    return controller.sendCommand2("playLastItem", bundle) { _, _ -> Unit }
}

/** FavouriteChangedContinuation: tell the service, then refresh the auto playlists' widgets. */
internal fun PlayerWidgetProvider.updateWidgetState(context: Context, owner: Any?) =
    controller.sendCommand2("favouriteChanged", Bundle.EMPTY, app.base.DialogActionHandler(18, this, context))
