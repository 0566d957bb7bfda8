/*
 * Sets the 1x4 widget's favourite button from repository.countSongInPlaylist for the song's id,
 * then hands the views to Widget1x4Update on the widget's mainScope.
 */
package app.playback

import android.appwidget.AppWidgetManager
import android.widget.RemoteViews
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.widgets.MusicPlayerWidget1x4

internal suspend fun Widget1x4FavouriteUpdate(widget: MusicPlayerWidget1x4, media: Media, remoteViews: RemoteViews, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
    // A null count is read as 0. Any count above 0, such as 1, shows the filled icon.
    val count = widget.repository.countSongInPlaylist(media.mediaId)
    remoteViews.setImageViewResource(
        R.id.widget_btn_favourite,
        if ((count ?: 0) > 0) R.drawable.widget_favourite_filled else R.drawable.widget_favourite_empty
    )
    // withContext suspends until Widget1x4Update has finished.
    withContext(widget.mainScope.coroutineContext) { Widget1x4Update(appWidgetManager, appWidgetId, remoteViews) }
}
