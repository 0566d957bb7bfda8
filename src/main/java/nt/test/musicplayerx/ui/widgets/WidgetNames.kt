/*
 * Aliases for the widget code: the repository's shuffleState under the name currentMedia, the
 * broadcast-click setup forwarded to the RemoteViews extension, and a run() on Unit that does
 * nothing.
 */
package nt.test.musicplayerx.ui.widgets

import android.content.Context
import android.widget.RemoteViews
import app.playback.PlayerWidgetProvider
import app.repository.MediaRepository

// Call forms the widgets use for PlayerWidgetProvider members.

internal val MediaRepository.currentMedia get() = shuffleState

internal fun PlayerWidgetProvider.setBroadcastClickListener(views: RemoteViews, context: Context, viewId: Int, action: String, mediaId: Long) =
    views.setBroadcastClickListener(context, viewId, action, mediaId)

/** The favourite update is a suspend call that has already run when `.run()` follows it. */
internal fun Unit.run() = this
