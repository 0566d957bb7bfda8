/*
 * Seeds two videos and no songs, and opens the folder details screen on the folder of the first
 * video. It checks that both titles are listed and that each row shows the five-second duration.
 * It then renames one video through the options handler, the input dialog and a granted system
 * write request. The new title must show both in the adapter and in the repository's video rows.
 */
package nt.test.musicplayerx.ui

import nt.test.musicplayerx.host.HostShadows
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.StartExample
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.ListsFixture.Companion.clickInDialog
import nt.test.musicplayerx.ui.ListsFixture.Companion.io
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A video folder's list; renaming a video there shows the new title. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostShadows.Commands::class, HostShadows.Scanner::class])
class FolderDetailsTest {
    /**
     * Koin is cleared after each test so the next test's application can start it again in the
     * shared GlobalContext.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun folderVideosListedAndRenamed() {
        // Both videos are seeded in bucket 50 "Movies", so the first video's folder holds both of
        // them.
        val f = ListsFixture(RuntimeEnvironment.getApplication(), emptyList(), listOf("Holiday Clip", "Birthday Clip"))
        // The repository is read through io because Room rejects main-thread queries.
        val folder = io { f.repo.getVideos().first().folder }
        // As the video folders tab opens it (ActionClickListener kind 8).
        val screen = f.start(FolderDetailsActivity::class.java, Intent(f.app, FolderDetailsActivity::class.java).putExtra("folderDetailsFolderName", folder))
        // The titles are sorted so the check does not depend on the adapter's order.
        val titles = { screen.adapter.currentList.map { (it as Media).title }.sorted() }
        // The list fills after the screen starts, so the titles are polled rather than read once.
        waitFor { titles() == listOf("Birthday Clip", "Holiday Clip") }
        // Each row shows its video's duration.
        val list = StartExample.views(screen.window.decorView).filterIsInstance<RecyclerView>().single { it.adapter === screen.adapter }
        for (i in 0 until 2) {
            // Each row is scrolled into place and then polled, because a view holder exists only
            // once the row is laid out.
            list.scrollToPosition(i)
            waitFor { list.findViewHolderForAdapterPosition(i) != null }
            // The fixture gives every video a DURATION of 5000 ms, which the row should show as
            // "00:05".
            assertTrue(StartExample.views(list.findViewHolderForAdapterPosition(i)!!.itemView).filterIsInstance<TextView>().any { it.text == "00:05" })
        }

        // Option 2 "rename", the new name typed into the dialog, then the system's write request granted.
        screen.onOptionSelected(2, screen.adapter.currentList.first { (it as Media).title == "Holiday Clip" } as Media)
        // The rename dialog is the latest one shown and must hold exactly one EditText.
        val field = StartExample.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<EditText>().single()
        field.setText("Trip Clip")
        clickInDialog(screen.getString(R.string.ok))
        // The rename pauses on an IntentSender request, which the Activity shadow records once it
        // is launched.
        waitFor { shadowOf(screen).lastIntentSenderRequest != null }
        // Dispatching RESULT_OK for that request code acts as the user granting the write.
        screen.activityResultRegistry.dispatchResult(shadowOf(screen).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, Intent())
        // The old title "Holiday Clip" is replaced, so the sorted list becomes Birthday, then
        // Trip.
        waitFor { titles() == listOf("Birthday Clip", "Trip Clip") }
        // The database must agree with the screen, not only the adapter.
        assertEquals(listOf("Birthday Clip", "Trip Clip"), io { f.repo.getVideos().mapNotNull { it.title }.sorted() })
    }
}
