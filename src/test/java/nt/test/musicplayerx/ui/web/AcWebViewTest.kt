/*
 * Opens AcWebView with "lo fi" under keyQueryYoutube and checks that the web view loads the
 * YouTube results page for it. The query is URL-encoded, so the space becomes %20. The web view's
 * Robolectric shadow records the last loaded URL.
 */
package nt.test.musicplayerx.ui.web

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AcWebViewTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun loadsTheResultsPageForTheQuery() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AcWebView::class.java).putExtra("keyQueryYoutube", "lo fi")
        val screen = Robolectric.buildActivity(AcWebView::class.java, intent).setup().get()
        val web = screen.binding.webView
        assertEquals("https://www.youtube.com/results?search_query=lo%20fi", shadowOf(web).lastLoadedUrl)
    }
}
