/*
 * Wraps Kotlin lazy creation and three ways for a screen to leave: finish its whole task, swap
 * itself for the home screen, or relaunch the app. clear is the guarded form of goToMainActivity.
 */
package l3

import android.app.Activity
import android.content.Intent

/**
 * Static helpers under the name the callers import: Kotlin's lazy (create, createLazy) and the
 * app's screen exits (exitApp, goToMainActivity, restart).
 */
object LazyUtils {

    /** kotlin.lazy with the given thread-safety mode. */
    @JvmStatic
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    /** kotlin.lazy (synchronized). */
    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** Closes the activity's task (the player opened from a notification is its only screen). */
    @JvmStatic
    fun exitApp(activity: Activity) {
        // finishAndRemoveTask also drops the task from the recents list.
        activity.finishAndRemoveTask()
    }

    /** Opens the main (home) screen in place of [activity], when nothing is under it to go back to. */
    @JvmStatic
    fun goToMainActivity(activity: Activity) {
        // The home screen is addressed by a class name string, which must match the activity's
        // full class name.
        activity.startActivity(Intent().setClassName(activity, HOME_ACTIVITY))
        activity.finish()
    }

    /** Starts the app again from its launcher screen in a fresh task (after a language change). */
    @JvmStatic
    fun restart(activity: Activity) {
        // A package without a launcher entry yields null, and then nothing happens.
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        // CLEAR_TASK only works together with NEW_TASK; the pair closes every screen of the task
        // before the launcher screen starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    /**
     * Before a screen closes itself (the player whose queue became empty): when it is the root of
     * its task, the home screen is opened in its place so the task keeps a screen.
     */
    @JvmStatic
    fun clear(activity: Activity) {
        if (activity.isTaskRoot) goToMainActivity(activity)
    }

    private const val HOME_ACTIVITY = "nt.test.musicplayerx.ui.home.HomeActivity"
}
