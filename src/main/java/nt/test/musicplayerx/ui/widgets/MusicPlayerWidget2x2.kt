/*
 * Redraws the 2x2 player widget from a snapshot of the repository's current media and playback
 * state. With media present, it shows the title, artist and play or pause icon. It wires previous,
 * play/pause and next to broadcasts carrying the media id, and the widget body to a launch intent.
 * Unlike the larger widgets, it has no favourite or queue button and starts no background update.
 * Without media only the play icon is set; the views are then pushed.
 */
package nt.test.musicplayerx.ui.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.RemoteViews
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import app.playback.PlayerWidgetProvider

class MusicPlayerWidget2x2 : PlayerWidgetProvider() {

    override fun updateAppWidget(context: Context, appWidgetId: Int, appWidgetManager: AppWidgetManager) {

        val media: Media? = repository.currentMedia.value
        val mediaController: PlaybackStateCompat? = repository.playbackState.value
        val views = RemoteViews(context.packageName, R.layout.music_player_widget_2x2)


        // The elvis branch runs only when media is null, because the let block ends in a call
        // returning Unit, which is never null.
        media?.let {

            views.setTextViewText(R.id.widget_tv_title, media.title)
            views.setTextViewText(R.id.widget_tv_artist, media.artist)


            if (mediaController != null) {
                // Buffering is treated as playing, so the pause icon shows while a track loads; a
                // null playback state leaves the layout's default icon.
                val isPlaying = mediaController.state == PlaybackStateCompat.STATE_BUFFERING || mediaController.state == PlaybackStateCompat.STATE_PLAYING
                views.setImageViewResource(R.id.widget_btn_play_pause, if (isPlaying) R.drawable.widget_ic_pause else R.drawable.widget_ic_play)
            }

            // Each button's broadcast includes the media id of the track shown, tying the action
            // to that track.
            setBroadcastClickListener(views, context, R.id.widget_btn_previous, "nt.test.musicplayerx.previous.onclick", media.mediaId)
            setBroadcastClickListener(views, context, R.id.widget_btn_play_pause, "nt.test.musicplayerx.play_pause.onclick", media.mediaId)
            setBroadcastClickListener(views, context, R.id.widget_btn_next, "nt.test.musicplayerx.next.onclick", media.mediaId)

            views.setOnClickPendingIntent(R.id.widget_root, getLaunchPendingIntent(context))

        } ?: views.setImageViewResource(R.id.widget_btn_play_pause, R.drawable.widget_ic_play)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

}
