/*
 * Sends each widget provider of this package a standard update broadcast carrying its widget ids.
 */
package helper

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

/**
 * Asks the app's home-screen widgets to redraw after the playback state changed.
 */
object ActivityHelper {
    fun refreshPlaybackState(context: Context) {
        // A null manager means nothing is sent.
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (info in manager.getInstalledProvidersForPackage(context.packageName, null)) {
            val ids = manager.getAppWidgetIds(info.provider)
            // Providers with no placed widgets are skipped, so no empty broadcast is sent.
            if (ids.isEmpty()) continue
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(info.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
