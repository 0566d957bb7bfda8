/*
 * Seeds one song and opens DetailsActivity with root "__ALBUM__" on album 10, the album every
 * fixture song belongs to. It calls the song's action 5 and waits for a started chooser. The
 * chooser must wrap an ACTION_SEND whose stream is the song's media uri.
 */
package nt.test.musicplayerx.ui

import nt.test.musicplayerx.host.HostShadows
import android.content.Intent
import app.ui.binders.DetailsItem
import nt.test.musicplayerx.ui.ListsFixture.Companion.io
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** "Share" on a song scans its file and starts a chooser with the file's content uri. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostShadows.Scanner::class])
class ShareTest {
    /**
     * Koin is cleared so the next test's application can start it again.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun shareStartsChooserWithUri() {
        val f = ListsFixture(RuntimeEnvironment.getApplication(), listOf("Shared Song"))
        // Media id 10 is the ALBUM_ID the fixture gives every song.
        val intent = Intent(f.app, DetailsActivity::class.java).putExtra("detailsRoot", "__ALBUM__").putExtra("detailsMediaId", 10L)
        val screen = f.start(DetailsActivity::class.java, intent)
        // The album's list holds the single song once it loads.
        waitFor { screen.adapter.currentList.size == 1 }
        // Option 5 of the song's options sheet.
        screen.onMediaAction(5, io { f.repo.getSongs().single() }, null)
        var chooser: Intent? = null
        // The chooser may be started from either the application or the screen, so both shadows
        // are polled. Each read takes the recorded intent.
        waitFor { chooser = shadowOf(f.app).nextStartedActivity ?: shadowOf(screen).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The wrapped intent is read from EXTRA_INTENT; the !! fails when it is absent.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The uri ends in the song's _ID of 1, on the "external" volume.
        assertEquals("content://media/external/audio/media/1", send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java).toString())
    }
}
