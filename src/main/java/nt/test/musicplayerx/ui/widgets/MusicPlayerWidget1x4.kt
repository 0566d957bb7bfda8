/*
 * Redraws the 1x4 player widget from a one-time snapshot of the repository's current media and
 * playback state. With media present, it shows the title and a play or pause icon. It wires
 * favourite, previous, play/pause and next buttons to broadcasts carrying the media id, and the
 * queue button and widget body to pending intents. A coroutine then hands the same views to
 * Widget1x4FavouriteUpdate, which gets the manager and widget id so it can push its own update.
 * Without media only the play icon is set. In both cases the views are pushed synchronously.
 */
package nt.test.musicplayerx.ui.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.RemoteViews
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import app.playback.PlayerWidgetProvider
import app.playback.Widget1x4FavouriteUpdate

class MusicPlayerWidget1x4 : PlayerWidgetProvider() {

    override fun updateAppWidget(context: Context, appWidgetId: Int, appWidgetManager: AppWidgetManager) {

        // These values are read once per update; the widget changes again only when
        // updateAppWidget is next called.
        val media: Media? = repository.currentMedia.value
        val mediaController: PlaybackStateCompat? = repository.playbackState.value
        val views = RemoteViews(context.packageName, R.layout.music_player_widget_1x4)

        if (media != null) {

            views.setTextViewText(R.id.widget_tv_title, media.title)


            if (mediaController != null) {
                // Buffering counts as playing, so the pause icon already shows while a track
                // loads; with no playback state the layout's default icon stays.
                val isPlaying = mediaController.state == PlaybackStateCompat.STATE_BUFFERING || mediaController.state == PlaybackStateCompat.STATE_PLAYING
                views.setImageViewResource(
                    R.id.widget_btn_play_pause, if (isPlaying) {
                        R.drawable.widget_ic_pause
                    } else R.drawable.widget_ic_play
                )
            }


            // Every broadcast carries the displayed media id, so the receiver acts on the track
            // the widget was drawn for.
            setBroadcastClickListener(views, context, R.id.widget_btn_favourite, "nt.test.musicplayerx.favourite.onclick", media.mediaId)

            setBroadcastClickListener(views, context, R.id.widget_btn_previous, "nt.test.musicplayerx.previous.onclick", media.mediaId)

            setBroadcastClickListener(views, context, R.id.widget_btn_play_pause, "nt.test.musicplayerx.play_pause.onclick", media.mediaId)

            setBroadcastClickListener(views, context, R.id.widget_btn_next, "nt.test.musicplayerx.next.onclick", media.mediaId)


            views.setOnClickPendingIntent(R.id.widget_btn_queue, getQueuePendingIntent(context))
            views.setOnClickPendingIntent(R.id.widget_root, getLaunchPendingIntent(context))


            // The coroutine runs in defaultScope, separate from the synchronous update below.
            defaultScope.launch {
                Widget1x4FavouriteUpdate(this@MusicPlayerWidget1x4, media, views, appWidgetManager, appWidgetId)
                    .run()
            }
        } else {
            // This branch attaches no click listeners; only the icon is reset.
            views.setImageViewResource(R.id.widget_btn_play_pause, R.drawable.widget_ic_play)
        }

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

}
