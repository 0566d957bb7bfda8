/*
 * Opens LyricsImporter for song id 7, with the lyricsNormal type, and checks the search page its
 * web view loads. That page's query joins the URL-encoded title and artist with plus signs and
 * adds "lyrics". Placing text on the clipboard and letting 800 ms of looper time pass brings up a
 * single ImportLyricsDialog, and a click on its action button saves the text. The test then polls
 * for the importer to finish. Finally it checks the cache file's content and the RESULT_OK the
 * importer sets.
 */
package nt.test.musicplayerx.ui.lyrics

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Looper
import lyrics.ImportLyricsDialog
import nt.test.musicplayerx.ui.lyrics.import_.LyricsImporter
import app.media.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The importer loads its query page; copied text offered in ImportLyricsDialog is saved as the song's lyrics. */
@RunWith(RobolectricTestRunner::class)
class LyricsImporterTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun loadsTheQueryAndSavesCopiedLyrics() {
        AppUtils.lastClickTime = 0 // the click guard's time outlives a test; each test starts its clock anew
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LyricsImporter::class.java).putExtra("lyricsType", "lyricsNormal")
            .putExtra("lyricsSongId", 7L).putExtra("lyricsSongTitle", "Morning Song").putExtra("lyricsSongArtist", "The Band")
        val importer = Robolectric.buildActivity(LyricsImporter::class.java, intent).setup().get()
        assertEquals("https://www.example.com/search?q=Morning%20Song+The%20Band+lyrics", shadowOf(importer.binding.webView).lastLoadedUrl)

        importer.clipboardManager.setPrimaryClip(ClipData.newPlainText("lyrics", "la la la"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        val dialog = importer.supportFragmentManager.fragments.filterIsInstance<ImportLyricsDialog>().single()
        dialog.binding.tvAction.performClick()

        // The cache file is named <songId>_lyrics.txt under filesDir/Lyrics_Cache, so the
        // lyricsSongId extra 7 gives 7_lyrics.txt.
        val cache = File(File(app.filesDir, "Lyrics_Cache"), "7_lyrics.txt")
        // Allows up to 100 rounds, each a 20 ms real sleep plus 50 ms of looper time, so work on
        // other threads and work posted to the main thread can both advance. If the importer never
        // finishes, the assertions below run after the last round and report the failure.
        for (i in 0 until 100) {
            if (importer.isFinishing) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals("la la la", cache.readText())
        assertEquals(Activity.RESULT_OK, shadowOf(importer).resultCode)
    }
}
