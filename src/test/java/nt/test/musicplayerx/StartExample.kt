/*
 * Drives the app from a cold start to its first real screen under Robolectric and prints what that
 * screen shows. startApp seeds a media store provider with two audio rows backed by real files and
 * grants every permission the manifest requests. It then creates the media browser service,
 * registers its binder for binding, and starts the launcher activity. The main looper is idled
 * until the launcher starts another activity, which is then built and returned. deliverCommands
 * reroutes the app controller's custom commands to the service session's callback, and the small
 * helpers below make device files, resolve activity classes and flatten view trees.
 */
package nt.test.musicplayerx

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore.Audio.Media
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Bundle
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import java.lang.reflect.Proxy
import androidx.recyclerview.widget.RecyclerView
import android_stub.media.MediaStoreProvider
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import musicplayer.mp3player.musicapps.music.audioplayer.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start of the app under Robolectric, doing only what the host does: the application is
 * created from the manifest (MusicPlayerApp), two songs are on the device, the permissions are
 * granted, the launcher activity of the manifest is started and left to proceed, and the screen it
 * hands on to is shown. Run: mvn -B -o test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    /**
     * The global Koin context is process-wide and would carry into the next test; stopping it
     * clears it.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun start() {
        // startApp returns the activity the launcher handed over to, not the launcher itself.
        val home = startApp(RuntimeEnvironment.getApplication())
        println("Screen: " + home.javaClass.name)
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // Labels are printed in tab order; a missing tab or a tab without text prints as null.
        println("Tabs: " + (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text })
        // Walks every view under the decor view and keeps only RecyclerViews that are shown, so
        // lists on hidden pages are skipped.
        for (list in views(home.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }) {
            // Only rows currently laid out as children are visited, not every item of the adapter.
            for (row in (0 until list.childCount).map { list.getChildAt(it) }) {
                // Each row prints its non-empty TextView texts in tree order, joined by a bar.
                println("  " + views(row).filterIsInstance<TextView>().map { it.text }.filter { it.isNotEmpty() }.joinToString(" | "))
            }
        }
    }

    companion object {
        /** Songs (and what [onDevice] adds) on the device, permissions granted, launcher started and let go on; the next screen, shown. */
        fun startApp(app: android.app.Application, onDevice: (android.app.Application) -> Unit = {}, carryCommands: Boolean = true): Activity {
            // Registers the provider under the authority of MediaStore uris, so the resolver
            // inserts below land in it; it has to exist before them.
            Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")
            // The index gives each song its own duration: 180 000 ms for the first, 181 000 ms for
            // the second.
            listOf("Morning Song", "Evening Song").forEachIndexed { i, title ->
                app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    put(Media.TITLE, title); put(Media.ARTIST, "The Band"); put(Media.ARTIST_ID, 1)
                    put(Media.ALBUM, "First Album"); put(Media.ALBUM_ID, 1); put(Media.DATA, deviceFile("Music/$title.mp3"))
                    put(Media.DURATION, 180_000 + i * 1000); put(Media.YEAR, 2020); put(Media.SIZE, 3_000_000)
                    put(Media.IS_MUSIC, 1); put(Media.MIME_TYPE, "audio/mpeg"); put(Media.BUCKET_ID, 1); put(Media.BUCKET_DISPLAY_NAME, "Music")
                })
            }
            // Extra device data goes in after the two songs and before any permission or activity,
            // so the app's first query already sees it.
            onDevice(app)
            // Grants exactly the permissions the manifest requests, read from the manifest
            // Robolectric parsed, so checks for them pass.
            shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions)
            // The host runs the app's media browser service and hands its binder to whoever binds.
            val service = Robolectric.buildService(nt.test.musicplayerx.service.MediaPlayerService::class.java).create().get()
            // From here any bindService call for this component connects to the binder of the
            // service created above, the same service whose session deliverCommands targets.
            shadowOf(app).setComponentNameAndServiceForBindService(
                android.content.ComponentName(app, nt.test.musicplayerx.service.MediaPlayerService::class.java),
                service.onBind(Intent(androidx.media.MediaBrowserServiceCompat.SERVICE_INTERFACE)))
            // The manifest must declare a launcher activity, or the non-null assertion throws.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // setup drives create, start, resume and visibility, as a system launch would.
            val launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
            var next: Intent? = null
            // Polls up to 60 times at 500 ms each, at most 30 s of looper time; the looper clock
            // advances without real waiting.
            for (i in 0 until 60) {
                shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
                // nextStartedActivity consumes the recorded intent; null means nothing has started
                // yet, so the loop idles again.
                next = shadowOf(launcher).nextStartedActivity ?: continue
                break
            }
            // If the launcher started nothing within 30 s, next is still null and this throws.
            val screen = Robolectric.buildActivity(activityClass(next!!), next).setup().get()
            // Two more seconds let work the new screen posted run before it is inspected or
            // returned.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
            // Takes the player service connection from Koin and, only if it already holds a
            // controller, reroutes its commands; carryCommands false leaves the controller as
            // Robolectric has it.
            if (carryCommands) org.koin.core.context.GlobalContext.get().get<app.playback.queue.PlayerServiceConnection>().mediaController?.let { deliverCommands(it, service.playerSession) }
            return screen
        }

        /**
         * Android carries a media controller's custom commands to the session; Robolectric does not,
         * so the host hands [controller]'s sendCommand calls to the callback of [session], on the main thread.
         */
        fun deliverCommands(controller: MediaControllerCompat, session: MediaSessionCompat) {
            // Reads the session's private implementation, then its getCallback, by reflection, to
            // reach the callback set on the session.
            val sessionImpl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session)
            val callback = sessionImpl.javaClass.getMethod("getCallback").apply { isAccessible = true }.invoke(sessionImpl) as MediaSessionCompat.Callback
            // The controller's private implementation is swapped for a proxy over the same
            // interfaces, so every other call still reaches the original object.
            val field = MediaControllerCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }
            val impl = field.get(controller)
            // sendCommand is posted, not run, so the callback sees it only when the main looper is
            // idled; the proxy returns null for it, as the method is void.
            field.set(controller, Proxy.newProxyInstance(impl.javaClass.classLoader, impl.javaClass.interfaces) { _, method, args ->
                // The session takes commands on its own (main) thread, whichever thread sends them.
                if (method.name == "sendCommand") android.os.Handler(Looper.getMainLooper()).post { callback.onCommand(args[0] as String, args[1] as Bundle?, args[2] as ResultReceiver?) }
                else method.apply { isAccessible = true }.invoke(impl, *(args ?: emptyArray())) // the interface is package-private
            })
        }

        /** A file on the device's storage (the media scan keeps only items whose file exists); its path. */
        fun deviceFile(path: String): String =
            java.io.File(android.os.Environment.getExternalStorageDirectory(), path).apply { parentFile?.mkdirs(); writeBytes(ByteArray(10)) }.path

        /**
         * Loads the class named by the intent's component; an intent without an explicit component
         * throws.
         */
        @Suppress("UNCHECKED_CAST")
        fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>

        /**
         * Pre-order walk: the view first, then each child's subtree in child order. A row holding
         * a title and an artist text gives row, title, artist.
         */
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    }
}
