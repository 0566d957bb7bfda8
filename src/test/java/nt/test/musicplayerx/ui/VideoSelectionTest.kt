/*
 * Checks that a multi-selection delete removes every selected video and keeps the unselected one,
 * both in the repository and in the media store. Three videos are seeded, and the screen opens
 * with the first row preselected. The select menu item then selects all three, and toggling the
 * kept video drops the count to two. Each step waits for its effect rather than assuming it,
 * because the list and the selection settle after the call that changes them.
 */
package nt.test.musicplayerx.ui

import nt.test.musicplayerx.host.HostShadows
import android.content.Intent
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.ListsFixture.Companion.click
import nt.test.musicplayerx.ui.ListsFixture.Companion.clickInDialog
import nt.test.musicplayerx.ui.ListsFixture.Companion.io
import nt.test.musicplayerx.ui.ListsFixture.Companion.waitFor
import nt.test.musicplayerx.ui.selection.video.AcVideoSelection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Select all videos but one and delete them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostShadows.Commands::class])
class VideoSelectionTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun deletesSelectedVideos() {
        val f = ListsFixture(RuntimeEnvironment.getApplication(), emptyList(), listOf("Keep Clip", "Old Clip", "Bad Clip"))
        // The videos tab's long press opens it on the pressed row.
        val screen = f.start(AcVideoSelection::class.java, Intent(f.app, AcVideoSelection::class.java).putExtra("preSelectedVideoIndex", 0))
        waitFor { screen.adapter.currentList.size == 3 }
        shadowOf(screen).clickMenuItem(R.id.menu_selection_select)
        waitFor { screen.selectedItems.size == 3 }
        // The kept video is found by title, so the check does not depend on the order the adapter
        // sorts the rows in.
        val keep = screen.adapter.currentList.first { it.title == "Keep Clip" }
        screen.adapter.toggleSelection(keep.mediaId)
        waitFor { screen.selectedItems.size == 2 }

        click(screen.binding.titleText)
        clickInDialog(screen.getString(R.string.delete))
        // The repository is polled until only the kept title remains.
        waitFor { io { f.repo.getVideos().map { it.title } } == listOf("Keep Clip") }
        // The media store is queried directly as well, so the deletion is confirmed there and not
        // only through the repository.
        f.app.contentResolver.query(f.videoUri, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }
}
