/*
 * End-to-end Robolectric tests of the home screen. Each test starts the app through
 * StartExample.startApp, optionally adding media to the device first, then selects a tab and
 * checks what its lists show or what an action leaves in the repository. Lists fill on real IO
 * threads while Robolectric's main looper is paused, so the helpers poll: idleUntil alternates
 * idling the looper with short sleeps until a condition holds or ten seconds pass. Repository
 * reads run on a separate thread that is joined at once, keeping blocking database calls off the
 * main thread. Koin's global context is stopped after each test, and the static click time is
 * reset before each one, since both outlive a test in the same JVM.
 */
package nt.test.musicplayerx

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Audio
import android.provider.MediaStore.Video
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.folder.DriveModeFragment
import app.media.ui.SongsFragment
import nt.test.musicplayerx.ui.ListsFixture
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity
import nt.test.musicplayerx.ui.selection.video.AcVideoSelection
import nt.test.musicplayerx.ui.search.video.AcVideoSearch
import app.playlist.AlbumsFragment
import app.media.ui.SortOptionsSheet
import app.playback.session.VideoPlayerViewModel
import app.recent.RecentVideosFragment
import app.sort.SortOptionsFragment
import app.sort.VideosFragment
import app.videofolder.VideoFolderFragment
import com.google.android.gms.ads.nativead.NativeAdView
import databinding.InfoPanelBinding
import java.util.concurrent.TimeUnit
import model.QueueItem
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.home.HomeActivity
import nt.test.musicplayerx.player.PlayerStand
import nt.test.musicplayerx.data.db.Queue
import nt.test.musicplayerx.host.HostShadows
import nt.test.musicplayerx.service.observer.AudioObserver
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import nt.test.musicplayerx.ui.settings.NewSettings
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.media.AllVideosFragment

/**
 * The home tabs list the library, from the app's own start (StartExample.startApp: "Morning Song"
 * and "Evening Song" of "First Album" by "The Band" in folder "Music").
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    @After
    fun stop() = stopKoin()

    /** The click guard's last time is static and outlives the test, while the clock starts over. */
    @Before
    fun clickGuard() {
        app.media.AppUtils.lastClickTime = 0
    }

    /**
     * Advances Robolectric's main-looper clock by two seconds, so delayed posts as well as
     * immediate ones run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

    /**
     * onDevice receives the application before the start, letting a test seed media first; the
     * cast fails if startApp opens any other activity.
     */
    private fun start(onDevice: (android.app.Application) -> Unit = {}) =
        StartExample.startApp(RuntimeEnvironment.getApplication(), onDevice) as HomeActivity

    /** Selects home tab [index] (Videos, Songs, Playlists, Folders, Albums, Artists, Genres); its page. */
    private fun tab(home: HomeActivity, index: Int): Fragment {
        // Selecting through the TabLayout, as a tap would, lets the pager create the page before
        // fragments[index] is read.
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!.getTabAt(index)!!.select()
        idle()
        return home.pagerAdapter!!.fragments[index]!!
    }

    /**
     * Recycler views whose parent is a ViewPager2 belong to the pager itself, not to the page's
     * content, so they are dropped.
     */
    private fun lists(page: Fragment) =
        StartExample.views(page.requireView()).filterIsInstance<RecyclerView>().filter { it.parent !is ViewPager2 }

    /** Row [index] of [list], scrolled into view. */
    private fun row(list: RecyclerView, index: Int): View {
        // A row has a view holder only once it is laid out, so the list is scrolled first and the
        // looper idled until the holder exists.
        list.scrollToPosition(index)
        idleUntil { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * Empty texts are dropped, so a video row reads like "Harbor Walk | 00:05"; callers take
     * substringBefore(" | ") to keep only the first text.
     */
    private fun texts(row: View) = StartExample.views(row).filterIsInstance<TextView>().map { it.text }.filter { it.isNotEmpty() }.joinToString(" | ")

    /** The texts of every row of the page's lists, once they hold [count] rows (they fill on the IO threads). */
    private fun listed(page: Fragment, count: Int): List<String> {
        // Waits on the total row count across all of the page's lists; if that count is never
        // reached, the wait ends after the timeout and the reads below show what was listed
        // instead.
        idleUntil { lists(page).sumOf { it.adapter!!.itemCount } == count }
        // Every list that has rows must be on screen, which catches a filled list still hidden
        // behind an empty or loading state.
        lists(page).filter { it.adapter!!.itemCount > 0 }.forEach { assertTrue("list shown", it.isShown) }
        // Each row is read through row, which scrolls it into view, so rows beyond the first
        // screen are read too.
        return lists(page).flatMap { list -> (0 until list.adapter!!.itemCount).map { texts(row(list, it)) } }
    }

    /** The loading spinners shown in [view]: none stays once a screen lists its rows. */
    private fun spinners(view: View) = StartExample.views(view).filter { it is android.widget.ProgressBar && it.isIndeterminate && it.isShown }

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Taps the home toolbar's entry [id], which is shown. */
    private fun menu(home: HomeActivity, id: Int) {
        // Asserting visibility first stops a test from passing by triggering an entry the user
        // could not see.
        assertTrue(home.binding.toolbar.menu.findItem(id).isVisible)
        home.binding.toolbar.menu.performIdentifierAction(id, 0)
        idle()
    }

    /** Picks sort by title, in [order] (0 ascending, 1 descending), in the songs tab's sort sheet. */
    private fun sortSongs(songs: SongsFragment, order: Int) {
        click(songs.binding.rightIcon)
        // The sheet is found by the tag it is shown under, in the fragment's child manager.
        val sheet = songs.childFragmentManager.findFragmentByTag("BS_Sort_Options_Dialog") as SortOptionsSheet
        sheet.binding.sortOption0.performClick()
        (if (order == 0) sheet.binding.orderFirstLabel else sheet.binding.orderSecondLabel).performClick()
        click(sheet.binding.btnConfirm)
    }

    @Test
    fun songsListInTheSortOrderPickedInTheirSortSheet() {
        val songs = tab(start(), 1) as SongsFragment
        // Three queued songs: the index letters still follow the sort by title.
        kotlin.concurrent.thread { songs.viewModel.repo.insertQueue(List(3) { Queue(mediaId = 1L) }) }.join()
        // Descending comes first, so the ascending pass must actually re-sort; order 1 expects
        // Morning before Evening, order 0 the reverse.
        for ((order, titles) in listOf(1 to listOf("Morning Song", "Evening Song"), 0 to listOf("Evening Song", "Morning Song"))) {
            sortSongs(songs, order)
            // The service reloads the list on the IO threads.
            idleUntil { songs.songsAdapter.currentList.map { it.title } == titles }
            assertEquals(titles, listed(songs, 2).map { it.substringBefore(" | ") })
            // Section letters are the first letters of the titles in list order, e.g. ["M", "E"]
            // after the descending sort.
            assertEquals(titles.map { it.take(1) }, songs.songsAdapter.getSections().toList())
        }
    }

    @Test
    fun playlistAlbumArtistAndGenreTabsListTheLibrary() {
        val home = start()
        // Playlist rows are compared by their first text, in the order shown.
        assertEquals(listOf("My Favourite", "Recently Added", "Recently Played", "My Top Tracks"), listed(tab(home, 2), 4).map { it.substringBefore(" | ") })
        // Calling tab again re-selects the same page; once its rows are listed, no spinner may
        // remain.
        assertEquals(listOf<View>(), spinners(tab(home, 2).requireView()))
        assertEquals(listOf("First Album"), listed(tab(home, 4), 1).map { it.substringBefore(" | ") })
        // Artist rows carry the name and the song count as separate texts.
        assertEquals(listOf("The Band | 2 songs"), listed(tab(home, 5), 1))
        // The songs have no genre in the media store.
        assertEquals(listOf("Unknown | 2 songs"), listed(tab(home, 6), 1))
    }

    @Test
    fun albumSheetsPlayNextPutsTheAlbumRightAfterThePlayingSong() {
        val home = start()
        val songs = tab(home, 1) as SongsFragment
        listed(songs, 2)
        // The album's last song plays.
        var album = listOf<String?>()
        // The album's titles are read off the main thread; album.last() is the song that gets
        // tapped.
        kotlin.concurrent.thread { album = home.viewModel.getSongsByAlbum(home.viewModel.repo.getSongs()[0].albumId!!).map { it.title } }.join()
        click(row(lists(songs).single(), songs.songsAdapter.currentList.indexOfFirst { it.title == album.last() }))
        var queued = listOf<String?>()
        fun queue() = kotlin.concurrent.thread { queued = home.viewModel.repo.getQueueSongs().map { it.title } }.join()
        // Waits for a settled queue of both songs with the tapped one in shuffleState, so play
        // next acts on a known starting point.
        idleUntil { queue(); queued.size == 2 && (home.viewModel.repo.shuffleState.value as nt.test.musicplayerx.data.Media?)?.title == album.last() }
        val albums = tab(home, 4) as AlbumsFragment
        assertEquals(listOf("First Album | 2 songs"), listed(albums, 1))
        // The row's menu button opens the options sheet that the fragment holds as selector.
        click(row(lists(albums).single(), 0).findViewById(R.id.iv_album_menu))
        click(albums.selector.binding.bsOptionsPlayNext)
        // The queue must equal the album reversed, e.g. [Morning, Evening] for an album [Evening,
        // Morning] whose last song plays.
        idleUntil { queue(); queued == album.reversed() }
        // Play next must not change the song that is playing.
        assertEquals(album.last(), (home.viewModel.repo.shuffleState.value as nt.test.musicplayerx.data.Media?)?.title)
    }

    @Test
    @Config(shadows = [nt.test.musicplayerx.host.HostShadows.Commands::class])
    fun songSheetsPlayNextPutsTheSongAfterThePlayingOneAndAddToQueueAtTheEnd() {
        val host = RuntimeEnvironment.getApplication()
        val service = PlayerStand.start(host, 4)
        nt.test.musicplayerx.host.HostShadows.session = nt.test.musicplayerx.host.HostShadows.sessionOf(service)
        // The last session queued songs 1 and 2 and played song 1: the start resumes it.
        val repo = GlobalContext.get().get<app.repository.MediaRepository>()
        // The queue and lastPlayed are written before home opens, so that the start reads them.
        PlayerStand.off { repo.insertQueue(listOf(1L, 2L).map { Queue(mediaId = it) }) }
        repo.tinyDb.putString("lastPlayed", "1")
        val home = PlayerStand.home(host)
        // Waits until song 1 is the player's current item, so the later queue edits are made
        // relative to it.
        PlayerStand.waitFor { service.player().currentMediaItem?.mediaId == "1" }
        val songs = tab(home, 1) as SongsFragment
        listed(songs, 4)
        // Opens the menu of the row titled title, then taps the sheet entry that choice picks from
        // the sheet's binding.
        fun option(title: String, choice: (databinding.LbsSongOptionsBinding) -> View) {
            click(row(lists(songs).single(), songs.songsAdapter.currentList.indexOfFirst { it.title == title }).findViewById(R.id.iv_song_menu))
            click(choice(songs.songOptionsSheet.binding))
        }
        option("Song 4") { it.bsOptionsPlayNext }
        option("Song 3") { it.bsOptionsAddToQueue }
        // Song 4 goes right after the playing song 1, while song 3 is appended after 2, giving 1,
        // 4, 2, 3.
        PlayerStand.waitFor { PlayerStand.off { repo.getQueueSongs().map { it.mediaId } } == listOf(1L, 4L, 2L, 3L) }
    }

    @Test
    fun tappedSongGoesToRecentlyPlayedAndItsFifthPlayToTopTracks() {
        val home = start()
        val songs = tab(home, 1) as SongsFragment
        listed(songs, 2)
        val repo = home.viewModel.repo
        // Same thread-and-join pattern, but returning the read; the r!! requires the read to give
        // a non-null value.
        fun <T> off(read: () -> T): T { var r: T? = null; kotlin.concurrent.thread { r = read() }.join(); return r!! }
        // "Evening Song" has been played four times before.
        val evening = off { repo.getSongs().single { it.title == "Evening Song" }.mediaId }
        // Stored with a play count of 4, so the tap's increment must give 5.
        off { repo.insertSong(repo.getSongByMediaId(evening)!!.apply { playCount = 4 }); Unit }
        click(row(lists(songs).single(), songs.songsAdapter.currentList.indexOfFirst { it.mediaId == evening }))
        // Waits on playlist 4 first, then asserts that playlists 4 and 3 each hold only this song.
        idleUntil { off { repo.getPlaylistSongs(4L).map { it.mediaId } } == listOf(evening) }
        assertEquals(listOf(evening), off { repo.getPlaylistSongs(4L).map { it.mediaId } })
        assertEquals(listOf(evening), off { repo.getPlaylistSongs(3L).map { it.mediaId } })
        assertEquals(5, off { repo.getSongByMediaId(evening)!!.playCount })
        // The mini player's bar runs up to the playing song's duration.
        idleUntil { home.binding.progressBar.max.toLong() == off { repo.getMediaById(evening)!!.duration } }
    }

    /**
     * The title comes from the file name, e.g. "Movies/Holiday.mp4" gives "Holiday"; the 5000 ms
     * duration is what rows show as 00:05.
     */
    private fun video(app: android.app.Application, path: String) {
        app.contentResolver.insert(Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Video.Media.TITLE, path.substringAfterLast('/').substringBefore('.')); put(Video.Media.DATA, StartExample.deviceFile(path))
            put(Video.Media.SIZE, 10L); put(Video.Media.DATE_MODIFIED, 1L); put(Video.Media.DURATION, 5000L)
            put(Video.Media.RESOLUTION, "640x480"); put(Video.Media.MIME_TYPE, "video/mp4")
        })
    }

    @Test
    fun folderHiddenFromItsOptionsSheetTakesItsSongsOffTheSongsTab() {
        val home = start()
        // Both songs must be listed before the folder is hidden.
        assertEquals(2, listed(tab(home, 1), 2).size)
        val folders = tab(home, 3) as DriveModeFragment
        // The device's storage is not under /storage/emulated here, so its folders are on the second (SD card) list.
        click(folders.binding.btnSdcard)
        val listed = listed(folders, 3)
        // Rows are cut before their path text and before a zero count, so entry rows compare by
        // name alone.
        assertEquals(listOf("Music | 2 songs", "Hidden Folders", "Directories"), listed.map { it.substringBefore(" | /").substringBefore(" | 0 songs") })
        click(row(lists(folders).single(), 0).findViewById(R.id.iv_folder_menu))
        // The sheet's header names the folder.
        assertEquals("Music", (ViewDataBinding.getBinding(folders.optionsDialog.requireView()) as InfoPanelBinding).titleText.text.toString())
        // Hides the folder from the sheet opened on the first row, "Music".
        click(folders.optionsDialog.requireView().findViewById(R.id.bs_options_hide))
        // The service reloads the lists: the folder leaves the folders tab, its songs the songs tab.
        assertEquals(listOf("Hidden Folders", "Directories"), listed(folders, 2).map { it.substringBefore(" | ") })
        val songs = tab(home, 1)
        // listed with 0 waits until every list on the songs page is empty.
        assertEquals(listOf<String>(), listed(songs, 0))
    }

    @Test
    fun songsTabPullToRefreshListsTheSongs() {
        // library seeds the device so the songs tab holds the six titles checked below.
        val songs = tab(start { ListsFixture.library(it) }, 1) as SongsFragment
        listed(songs, 6)
        ListsFixture.pull(songs.binding.refreshLayout)
        idle()
        // Sorted, so the assertion ignores list order and only requires the same six songs after
        // the refresh.
        assertEquals(listOf("Amber Lights", "Blue River", "Copper Sky", "Evening Song", "Morning Song", "River Road"),
            listed(songs, 6).map { it.substringBefore(" | ") }.sorted())
    }

    @Test
    fun songsAndVideosDeletedOnTheSelectionScreensLeaveTheirTabs() {
        val home = start { ListsFixture.library(it) }
        /** A long press on the row of [title] opens the selection screen on it; there it is deleted, then Back. */
        fun deleteBySelection(list: RecyclerView, titles: List<String?>, title: String) {
            // A long press records an activity start for result; Robolectric does not launch it,
            // so the test builds that screen from the recorded intent.
            row(list, titles.indexOf(title)).performLongClick()
            val intent = shadowOf(home).nextStartedActivityForResult.intent
            val screen = Robolectric.buildActivity(StartExample.activityClass(intent), intent).setup().get()
            idle()
            // The audio screen's delete path starts at addView and the video screen's at
            // titleText; the cast fails if the intent opened anything else.
            click((screen as? SelectionActivity)?.binding?.addView ?: (screen as AcVideoSelection).binding.titleText)
            ListsFixture.clickInDialog(screen.getString(R.string.delete))
            // Finishing the selection screen plays the part of Back.
            screen.finish()
        }
        val songs = tab(home, 1) as SongsFragment
        listed(songs, 6)
        deleteBySelection(lists(songs).single(), songs.songsAdapter.currentList.map { it.title }, "Copper Sky")
        // Waits for the tab's own list to drop from six songs to five.
        idleUntil { songs.songsAdapter.currentList.size == 5 }
        assertEquals(listOf<Any>(), songs.songsAdapter.currentList.filter { it.title == "Copper Sky" })

        // The Videos tab keeps its pages as child fragments; the all-videos page is picked by
        // type.
        val videos = (tab(home, 0) as VideosFragment).childFragmentManager.fragments.filterIsInstance<AllVideosFragment>().single()
        listed(videos, 2)
        deleteBySelection(lists(videos).single(), videos.adapter.currentList.map { (it as nt.test.musicplayerx.data.Media).title }, "Snow Day")
        // listed waits until one video remains.
        assertEquals(listOf("Harbor Walk | 00:05"), listed(videos, 1))
    }

    @Test
    @Config(shadows = [HostShadows.Scanner::class])
    fun videoDeletedFromTheVideosTabAfterAVideoSearchLeavesIt() {
        val home = start { ListsFixture.library(it) }
        val videos = (tab(home, 0) as VideosFragment).childFragmentManager.fragments.filterIsInstance<AllVideosFragment>().single()
        listed(videos, 2)
        // The toolbar's video search, then Back.
        menu(home, R.id.menu_home_search)
        // The search screen is built from the intent that the toolbar entry recorded.
        val search = Robolectric.buildActivity(AcVideoSearch::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Both videos must be found before the search is left.
        idleUntil { search.mediaResults.size == 2 }
        search.finish()
        // The row's option "delete", confirmed.
        videos.onOptionSelected(4, videos.adapter.currentList.first { (it as nt.test.musicplayerx.data.Media).title == "Snow Day" } as nt.test.musicplayerx.data.Media)
        ListsFixture.clickInDialog(home.getString(R.string.delete))
        assertEquals(listOf("Harbor Walk | 00:05"), listed(videos, 1))
    }

    @Test
    fun hiddenFoldersScreenShowsTheirSongCounts() {
        val home = start { ListsFixture.library(it) }
        // Hides the "Tunes" folder by its folderId, off the main thread.
        kotlin.concurrent.thread { home.viewModel.repo.run { hideFolder(getSongs().first { it.folder == "Tunes" }.folderId!!) } }.join()
        // The folders tab's "Hidden Folders" entry opens the screen.
        val screen = Robolectric.buildActivity(nt.test.musicplayerx.ui.folders.hidden.AcHiddenFolders::class.java).setup().get()
        idleUntil { screen.adapter.currentList.size == 1 }
        val row = row(screen.binding.recyclerView, 0)
        // Cut before the path text, so only the name and the count are compared.
        assertEquals("Tunes | 2 songs", texts(row).substringBefore(" | /"))
        // The row's unhide control has its word; no spinner or "No media found" stays over the row.
        assertEquals("Show", row.findViewById<TextView>(R.id.tv_show).text)
        assertEquals(listOf<View>(), spinners(screen.window.decorView))
        assertFalse(screen.findViewById<View>(R.id.l_no_media_found).isShown)
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [nt.test.musicplayerx.host.HostShadows.Scanner::class])
    fun songDeleteCancelledOnTheSystemScreenLeavesTheSong() {
        // "Blue River" is another app's: only the system's confirmation screen may delete it.
        val home = start { app ->
            ListsFixture.library(app)
            app.contentResolver.update(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put(android.provider.MediaStore.MediaColumns.OWNER_PACKAGE_NAME, "com.other.player") }, "title = ?", arrayOf("Blue River"))
        }
        val songs = tab(home, 1) as SongsFragment
        listed(songs, 6)
        songs.onMediaAction(7, songs.songsAdapter.currentList.first { it.title == "Blue River" }, null)
        ListsFixture.clickInDialog(home.getString(R.string.delete))
        // Waits until the activity has launched an IntentSender request, which is the system
        // confirmation.
        idleUntil { shadowOf(home).lastIntentSenderRequest != null }
        // Answering that request code with RESULT_CANCELED acts as the user declining.
        home.activityResultRegistry.dispatchResult(shadowOf(home).lastIntentSenderRequest.requestCode, android.app.Activity.RESULT_CANCELED, null)
        idle()
        // The decline must surface as the failed_to_delete toast.
        assertEquals(home.getString(R.string.failed_to_delete), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        var kept = false
        kotlin.concurrent.thread { kept = home.viewModel.repo.getSongs().any { it.title == "Blue River" } }.join()
        assertTrue(kept)
    }

    /** Idles the main looper until [done] holds (work on the IO threads runs in real time). */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline is wall-clock time; on timeout the loop just ends and the caller's
        // assertions report the state reached.
        val end = System.currentTimeMillis() + 10_000
        // The sleep gives the IO threads real time between idles.
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    }

    @Test
    fun videoTabsListAllVideosTheirFoldersAndTheRecentlyPlayed() {
        // Three videos in two folders, two of them in Movies.
        val home = start { video(it, "Movies/Holiday.mp4"); video(it, "Movies/Party.mp4"); video(it, "Clips/Cat.mp4") }
        val videos = tab(home, 0) as VideosFragment
        fun sub(cls: Class<*>) = videos.childFragmentManager.fragments.first { cls.isInstance(it) }
        assertEquals(listOf("Holiday | 00:05", "Party | 00:05", "Cat | 00:05"), listed(sub(AllVideosFragment::class.java), 3))
        click(videos.binding.btnVideosFolder)
        // The first row is a storage header; the counts follow the per-folder totals, 2 and 1.
        assertEquals(listOf("External storage", "Movies | 2 videos", "Clips | 1 videos"), listed(sub(VideoFolderFragment::class.java), 3).map { it.substringBefore(" | /") })
        // Playing a video puts it into the history, as the video player does on a track change.
        var party = 0L
        kotlin.concurrent.thread { party = home.viewModel.repo.getVideos().first { it.title == "Party" }.mediaId }.join()
        // Inserted through the Koin-held VideoPlayerViewModel, the same path the player uses.
        GlobalContext.get().get<VideoPlayerViewModel>().insertHistory(QueueItem(party, System.currentTimeMillis()))
        click(videos.binding.btnVideosHistory)
        val recent = sub(RecentVideosFragment::class.java)
        assertEquals(listOf("Party"), listed(recent, 1).map { it.substringBefore(" | ") })
    }

    @Test
    fun recentlyPlayedRowsMenuOpensThatVideosOptions() {
        val home = start { video(it, "Movies/Holiday.mp4"); video(it, "Movies/Party.mp4") }
        val videos = tab(home, 0) as VideosFragment
        // Both played, Party last, as the video player records them.
        var ids = emptyMap<String?, Long>()
        kotlin.concurrent.thread { ids = home.viewModel.repo.getVideos().associate { it.title to it.mediaId } }.join()
        val player = GlobalContext.get().get<VideoPlayerViewModel>()
        // Timestamps 1000 and 2000: the later one, Party, must be listed first.
        player.insertHistory(QueueItem(ids.getValue("Holiday"), 1_000L))
        player.insertHistory(QueueItem(ids.getValue("Party"), 2_000L))
        click(videos.binding.btnVideosHistory)
        val recent = videos.childFragmentManager.fragments.filterIsInstance<RecentVideosFragment>().single()
        assertEquals(listOf("Party", "Holiday"), listed(recent, 2).map { it.substringBefore(" | ") })
        // The second row's menu button opens the options sheet of that row's video.
        click(row(lists(recent).single(), 1).findViewById(R.id.iv_video_menu))
        assertTrue(recent.optionsSheet.isAdded)
        assertEquals("Holiday", recent.optionsSheet.media?.title)
    }

    @Test
    fun toolbarSortOnTheVideosTabReordersAllVideos() {
        val home = start { video(it, "Movies/Holiday.mp4"); video(it, "Movies/Party.mp4"); video(it, "Clips/Cat.mp4") }
        val videos = tab(home, 0) as VideosFragment
        val all = videos.childFragmentManager.fragments.filterIsInstance<AllVideosFragment>().single()
        assertEquals(listOf("Holiday", "Party", "Cat"), listed(all, 3).map { it.substringBefore(" | ") })
        menu(home, R.id.menu_home_sort)
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<SortOptionsFragment>().single().requireView()
        click(sheet.findViewById(R.id.bs_sort_title))
        click(sheet.findViewById(R.id.bs_sort_ascending))
        click(sheet.findViewById(R.id.btn_confirm))
        idleUntil { all.adapter.currentList.map { (it as nt.test.musicplayerx.data.Media).title } == listOf("Cat", "Holiday", "Party") }
        assertEquals(listOf("Cat", "Holiday", "Party"), listed(all, 3).map { it.substringBefore(" | ") })
    }

    @Test
    fun toolbarOpensSettingsAndTheMiniPlayersCoverDoesNot() {
        val home = start()
        click(home.binding.albumArt)
        // nextStartedActivity removes the intent it returns, so the next check only sees what the
        // menu started.
        assertNotEquals(NewSettings::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        menu(home, R.id.menu_home_settings)
        assertEquals(NewSettings::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun videosTabAsksForVideoAccessAndListsTheVideosOnceGranted() {
        val home = start()
        val access = arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        // Access is denied before the tab opens, so the tab first shows its no-access state.
        shadowOf(home.application).denyPermissions(*access)
        video(home.application, "Movies/Holiday.mp4")
        val videos = tab(home, 0) as VideosFragment
        assertTrue(videos.binding.noAccessAndroid14.isShown)
        // The folder and recent pages, not yet opened, are there for the grant's reload too.
        assertEquals(3, videos.childFragmentManager.fragments.size)
        click(videos.binding.root.findViewById(R.id.button))
        val request = shadowOf(home).lastRequestedPermission
        assertTrue(request.requestedPermissions.toList().containsAll(access.toList()))
        // The user allows; Android hands the answer to the activity.
        shadowOf(home.application).grantPermissions(*access)
        // IntArray holds zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every permission is
        // reported as granted.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        val all = videos.childFragmentManager.fragments.filterIsInstance<AllVideosFragment>().single()
        assertEquals(listOf("Holiday"), listed(all, 1).map { it.substringBefore(" | ") })
        // The header counts the videos.
        assertEquals("1", all.binding.emptyText.text.toString())
        // The folders page lists the folder, without its empty state.
        click(videos.binding.btnVideosFolder)
        val folders = videos.childFragmentManager.fragments.filterIsInstance<VideoFolderFragment>().single()
        // Two rows: a header and the single folder holding Holiday.
        listed(folders, 2)
        assertFalse(folders.binding.emptyState.root.isShown)
    }

    @Test
    @Config(shadows = [HostShadows.Scanner::class])
    fun songScannedWhileHomeIsShownAppearsInTheSongsTab() {
        val home = start()
        val songs = tab(home, 1)
        listed(songs, 2)
        val path = StartExample.deviceFile("Music/Night Tune.mp3")
        home.contentResolver.insert(Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Audio.Media.TITLE, "Night Tune"); put(Audio.Media.DATA, path); put(Audio.Media.DURATION, 200_000L); put(Audio.Media.SIZE, 10L)
            put(Audio.Media.ARTIST_ID, 1); put(Audio.Media.ARTIST, "The Band"); put(Audio.Media.ALBUM_ID, 1); put(Audio.Media.ALBUM, "First Album")
        })
        // The system hands the scanned file to the manifest's observer.
        val observer = shadowOf(home.application).registeredReceivers.map { it.broadcastReceiver }.first { it is AudioObserver }
        observer.onReceive(home.application, Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(java.io.File(path))))
        // Sorted, so only membership matters: the new song joins the two from the start.
        assertEquals(listOf("Evening Song", "Morning Song", "Night Tune"), listed(songs, 3).map { it.substringBefore(" | ") }.sorted())
    }

    @Test
    fun homeShowsItsNativeAd() {
        val home = start()
        // Searches the whole view tree under fragmentContainer for a NativeAdView.
        assertTrue(StartExample.views(home.binding.fragmentContainer).any { it is NativeAdView })
    }

    @Test
    fun oneBackLeavesAnAlbumsDetailsScreen() {
        val home = start()
        val albums = tab(home, 4)
        listed(albums, 1)
        click(row(lists(albums).single(), 0))
        val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Waits for the album's two songs before checking that no spinner remains.
        idleUntil { details.adapter.currentList.size == 2 }
        assertEquals(listOf<View>(), spinners(details.window.decorView))
        // A single back press must finish the screen, with nothing intercepting it.
        details.onBackPressed()
        assertTrue(details.isFinishing)
    }
}
