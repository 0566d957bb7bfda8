package app.helper

import android.content.Context

/** Helper of the widgets' command callbacks (SingleProviderLambda kinds 0-2). */
object ActivityHelper {
    /** Redraws the home-screen widgets. */
    fun start(context: Context) = helper.ActivityHelper.refreshPlaybackState(context)
}
