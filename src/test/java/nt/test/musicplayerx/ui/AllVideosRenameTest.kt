/*
 * Drives a video rename end to end on the home screen. A ListsFixture fills the library with
 * videos, HomeActivity is started, the videos tab is selected, and the test waits for a resumed
 * list fragment that shows the titles. The rename is started either from the all-videos list's
 * option handler or from the recently-played list's options sheet. The new name is typed into the
 * dialog's only EditText and confirmed, and the write IntentSender the activity launches is
 * answered with RESULT_OK through the activity result registry. Each test then polls until the
 * list or the repository shows the new title and the confirmation toast appears.
 */
package nt.test.musicplayerx.ui

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.StartExample
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.host.HostShadows
import nt.test.musicplayerx.ui.ListsFixture.Companion.clickInDialog
import nt.test.musicplayerx.ui.ListsFixture.Companion.io
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.media.AllVideosFragment
import app.playback.session.VideoPlayerViewModel
import app.recent.MediaAction
import app.recent.RecentVideosFragment
import app.sort.VideosFragment
import model.QueueItem
import org.koin.core.context.GlobalContext

/** Renaming a video from the home screen's all-videos list (the rename's end: ui.media.renameMediaCoroutine). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostShadows.Commands::class, HostShadows.Scanner::class])
class AllVideosRenameTest {
    /**
     * The fixture starts Koin, so it is stopped after every test.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun videoRenamedFromTheAllVideosList() {
        // No songs and two videos.
        val f = ListsFixture(RuntimeEnvironment.getApplication(), emptyList(), listOf("Holiday Clip", "Birthday Clip"))
        val home = f.start(HomeActivity::class.java)
        // Tab 0 holds the videos page; selecting it creates the page's child fragments.
        home.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(0)!!.select()
        // Polls because the child fragment is added and resumed asynchronously; the null-safe
        // chain yields null, not true, until the page and its fragment exist.
        waitFor { home.pagerAdapter!!.fragments[0]?.childFragmentManager?.fragments?.any { it is AllVideosFragment && it.isResumed } == true }
        val list = home.pagerAdapter!!.fragments[0]!!.childFragmentManager.fragments.filterIsInstance<AllVideosFragment>().single()
        // A lambda, so every call reads the adapter's current list; sorting makes the check
        // independent of list order.
        val titles = { list.adapter.currentList.map { (it as Media).title }.sorted() }
        waitFor { titles() == listOf("Birthday Clip", "Holiday Clip") }

        // Option 2 "rename", the new name typed into the dialog, then the system's write request granted.
        list.onOptionSelected(2, list.adapter.currentList.first { (it as Media).title == "Holiday Clip" } as Media)
        // The dialog must contain exactly one EditText; single() throws otherwise.
        StartExample.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<EditText>().single().setText("Trip Clip")
        clickInDialog(home.getString(R.string.ok))
        // The rename asks for write access through an IntentSender that the shadow records;
        // answering with that request's own code delivers RESULT_OK to the activity's registered
        // callback.
        waitFor { shadowOf(home).lastIntentSenderRequest != null }
        home.activityResultRegistry.dispatchResult(shadowOf(home).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, Intent())
        waitFor { titles() == listOf("Birthday Clip", "Trip Clip") }
        waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.video_renamed) }
        // Checks the repository as well as the list, so the new name must have reached the
        // database.
        assertEquals(listOf("Birthday Clip", "Trip Clip"), io { f.repo.getVideos().mapNotNull { it.title }.sorted() })
    }

    @Test
    fun videoRenamedFromTheRecentlyPlayedList() {
        // A single video, so the single() calls below hold.
        val f = ListsFixture(RuntimeEnvironment.getApplication(), emptyList(), listOf("Holiday Clip"))
        // Played once: the video player puts it into the history.
        val id = io { f.repo.getVideos().single().mediaId }
        // The view model comes from the Koin context the fixture started, and the history entry is
        // written before the home screen opens, so the recent list contains it on its first load.
        GlobalContext.get().get<VideoPlayerViewModel>().insertHistory(QueueItem(id, System.currentTimeMillis()))
        val home = f.start(HomeActivity::class.java)
        home.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(0)!!.select()
        // Here only the videos page has to be resumed, because the history button lives in its
        // binding.
        waitFor { home.pagerAdapter!!.fragments[0]?.isResumed == true }
        val videos = home.pagerAdapter!!.fragments[0] as VideosFragment
        ListsFixture.click(videos.binding.btnVideosHistory)
        // Clicking the history button adds RecentVideosFragment as a child; single() requires
        // exactly one.
        val recent = videos.childFragmentManager.fragments.filterIsInstance<RecentVideosFragment>().single()
        waitFor { recent.adapter.currentList.isNotEmpty() }

        // The row's menu -> "rename", the new name typed, then the system's write request granted.
        MediaAction(recent, recent.adapter.currentList.single() as Media, 0).invoke()
        waitFor { recent.optionsSheet.isResumed }
        ListsFixture.click(recent.optionsSheet.binding.bsOptionsRename)
        StartExample.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<EditText>().single().setText("Trip Clip")
        clickInDialog(home.getString(R.string.ok))
        waitFor { shadowOf(home).lastIntentSenderRequest != null }
        home.activityResultRegistry.dispatchResult(shadowOf(home).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, Intent())
        // This time the repository's title is checked instead of the list.
        waitFor { io { f.repo.getVideos().single().title } == "Trip Clip" }
        waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.video_renamed) }
    }
}
