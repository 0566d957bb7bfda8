/*
 * Redraws the 2x4 player widget from a one-time snapshot of the repository's current media and
 * playback state. With media present, it shows title, artist and a play or pause icon. It wires
 * favourite, previous, play/pause and next to broadcasts carrying the media id, and the queue
 * button and widget body to pending intents. A coroutine then passes the views, manager and widget
 * id to Widget2x4FavouriteUpdate so it can push its own change. Without media only the play icon
 * is set, and either way the views are pushed synchronously.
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
import app.playback.Widget2x4FavouriteUpdate

class MusicPlayerWidget2x4 : PlayerWidgetProvider() {

    override fun updateAppWidget(context: Context, appWidgetId: Int, appWidgetManager: AppWidgetManager) {

        // Values are read once here; nothing observes them, so later changes need another
        // updateAppWidget call.
        val media: Media? = repository.currentMedia.value
        val mediaController: PlaybackStateCompat? = repository.playbackState.value
        val views = RemoteViews(context.packageName, R.layout.music_player_widget_2x4)

        if (media != null) {

            views.setTextViewText(R.id.widget_tv_title, media.title)
            views.setTextViewText(R.id.widget_tv_artist, media.artist)


            if (mediaController != null) {
                // STATE_BUFFERING and STATE_PLAYING both show the pause icon; if the playback
                // state is null the icon keeps its layout default.
                val isPlaying = mediaController.state == PlaybackStateCompat.STATE_BUFFERING || mediaController.state == PlaybackStateCompat.STATE_PLAYING
                views.setImageViewResource(R.id.widget_btn_play_pause, if (isPlaying) R.drawable.widget_ic_pause else R.drawable.widget_ic_play)
            }


            // The media id in every broadcast lets the receiver act on the track displayed rather
            // than whatever plays later.
            setBroadcastClickListener(views, context, R.id.widget_btn_favourite, "nt.test.musicplayerx.favourite.onclick", media.mediaId)

            setBroadcastClickListener(views, context, R.id.widget_btn_previous, "nt.test.musicplayerx.previous.onclick", media.mediaId)

            setBroadcastClickListener(views, context, R.id.widget_btn_play_pause, "nt.test.musicplayerx.play_pause.onclick", media.mediaId)

            setBroadcastClickListener(views, context, R.id.widget_btn_next, "nt.test.musicplayerx.next.onclick", media.mediaId)


            views.setOnClickPendingIntent(R.id.widget_btn_queue, getQueuePendingIntent(context))
            views.setOnClickPendingIntent(R.id.widget_root, getLaunchPendingIntent(context))


            // Launched in defaultScope, this runs apart from the synchronous updateAppWidget call
            // below.
            defaultScope.launch {
                Widget2x4FavouriteUpdate(this@MusicPlayerWidget2x4, media, views, appWidgetManager, appWidgetId)
                    .run()
            }
        } else {
            // No click listeners are attached when there is no media; only the play icon is reset.
            views.setImageViewResource(R.id.widget_btn_play_pause, R.drawable.widget_ic_play)
        }

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

}
