/*
 * Top-level wrappers that forward to AppUtils. The click binders wrap the caller's lambda so its
 * result is dropped; the other two pass straight through.
 */
package analytics

import android.content.Context
import android.view.View
import app.media.AnalyticsEvent
import app.media.AppUtils

// AppUtils helpers in the forms the video player calls them.
fun View.bindClickPrimary(onClick: () -> Any) = AppUtils.bindClickPrimary(this) { onClick() }
fun View.bindClickSecondary(onClick: () -> Any) = AppUtils.bindClickSecondary(this) { onClick() }
fun isNetworkConnected(context: Context): Boolean = AppUtils.isNetworkConnected(context)
fun logAnalyticsEvent(context: Context, event: AnalyticsEvent) = AppUtils.logAnalyticsEvent(context, event)
