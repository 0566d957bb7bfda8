/*
 * Drives playlist work from end to end. start() opens the home screen on the playlists page, puts
 * two songs into the MediaStore and creates the player service so they are scanned into the app's
 * database; it also sets the home and repo fields, so every test calls it first. The helpers press
 * the app's own buttons, rows and dialog fields, running the main looper after each tap. waitFor
 * polls the repository and the adapters until work on background threads has landed. Results are
 * read back through MediaRepository on an IO thread.
 */
package app.playlist2

import android.app.AlertDialog
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore.Audio
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.artists.ArtistClickAction
import app.artists.ArtistSummary
import app.artists.ArtistsFragment
import app.genre.tasks.GenreItem
import app.genre.tasks.GenreMenuAction
import app.genre.tasks.GenresFragment
import app.media.AppUtils
import app.media.ui.AddToPlaylistDialog
import app.media.ui.SongsFragment
import app.repository.MediaRepository
import app.ui.binders.DetailsItem
import databinding.InfoBinding
import databinding.LottieItemBaseBinding
import databinding.RenameDialogBinding
import databinding.SongItemBaseBinding
import databinding.SongOptionsBaseBinding
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.StartExample
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Playlist jobs from the app's own sheets and dialogs, started as the home screen's
 * tabs start them, checked on the app's database.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by start(); a helper that reads home or repo before start() runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var home: FragmentActivity
    private lateinit var repo: MediaRepository

    @After
    fun stop() = stopKoin()

    private fun start(): PlaylistFragment {
        AppUtils.lastClickTime = 0 // a fresh process: no tap before this test's
        home = StartExample.startApp(app) as FragmentActivity
        // Index 2 of the home pager is the playlists page, where the lookup below finds
        // PlaylistFragment; with no smooth scroll, one idle attaches it.
        home.findViewById<ViewPager2>(R.id.vp_main).setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the page produced no PlaylistFragment or more than one.
        val tab = home.supportFragmentManager.fragments.filterIsInstance<PlaylistFragment>().single()
        // The repository comes from the tab's view model, so the test reads the same instance that
        // the screens write through.
        repo = tab.viewModel.repo
        // Two songs with their files on the device.
        titles.forEachIndexed { i, title ->
            val file = File(app.filesDir, "Music/$title.mp3").apply { parentFile?.mkdirs(); writeBytes(ByteArray(10)) }
            // The album ids differ (70 and 71), but both songs share artist 80 and genre 90, so
            // the artist and genre tests find both songs under one row.
            app.contentResolver.insert(Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(Audio.Media.TITLE, title); put(Audio.Media.DATA, file.path); put(Audio.Media.SIZE, 10L)
                put(Audio.Media.ALBUM_ID, 70L + i); put(Audio.Media.ALBUM, "Album $i"); put(Audio.Media.ARTIST_ID, 80L)
                put(Audio.Media.ARTIST, "Artist"); put(Audio.Media.GENRE_ID, 90L); put(Audio.Media.GENRE, "Genre")
                put(Audio.Media.BUCKET_ID, 60L); put(Audio.Media.BUCKET_DISPLAY_NAME, "Music"); put(Audio.Media.DURATION, 200_000L)
            })
        }
        // The library scan as the service runs it on create (Robolectric does not carry the
        // app's "refreshData" command to the session).
        Robolectric.buildService(MediaPlayerService::class.java).create()
        // songs() keeps only the two titles, so other MediaStore rows never count toward the 2.
        waitFor { songs().size == 2 }
        return tab
    }

    /**
     * Set when the class is constructed, before any test calls start(), though it is declared
     * below it.
     */
    private val titles = listOf("First Tune", "Second Tune")

    /**
     * Keeps repository calls off the main-looper thread the test body runs on, and blocks until
     * the result is back.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
    private fun songs(): List<Media> = io { repo.getSongs() }.filter { it.title in titles }
    private fun playlists(): List<Media> = io { repo.getPlaylists() }
    private fun playlist(name: String) = playlists().single { it.title == name }
    /**
     * Sorted ids make the comparisons ignore the order in which the playlist returns its songs.
     */
    private fun songsOf(name: String) = io { repo.getPlaylistSongs(playlist(name).mediaId).map { it.mediaId }.sorted() }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // The deadline is 15 seconds of real time; once it passes with the condition still
            // false, check throws IllegalStateException.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass moves the fake main-looper clock 100 ms so that posted and delayed UI work
            // runs, then sleeps 20 real ms so the IO threads can finish.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** A user tap: the app's click guard wants time between taps. */
    private fun tap(view: View) {
        // Moving the clock a second ahead gives the click guard a gap since the last tap;
        // performClick returns true only when the view has a click listener.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(view.performClick())
        // Runs what the click posted, such as showing a dialog, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T> dialogBinding(): Pair<AlertDialog, T> {
        // The binding is the data-binding tag on the parent of the latest dialog's dlg_root; the
        // cast to T is unchecked, so a wrong type fails only where it is used.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        @Suppress("UNCHECKED_CAST")
        return dialog to ((dialog.findViewById<View>(R.id.dlg_root).parent as View).getTag(R.id.dataBinding) as T)
    }

    /** Types [name] into the open text dialog and confirms it. */
    private fun enter(name: String): AlertDialog {
        val (dialog, binding) = dialogBinding<RenameDialogBinding>()
        binding.inputEditText.setText(name)
        // Whether the dialog closes is up to the app; the callers check isShowing to tell a
        // refused name from an accepted one.
        tap(binding.primaryButton)
        return dialog
    }

    /** The binding of row [position] of [list], laid out as on screen. */
    private fun <T> row(list: RecyclerView, position: Int): T {
        // Robolectric lays nothing out on its own, and without the scroll, measure and layout at
        // 1000 by 2000 the view holder would be null and the !! below would throw.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        @Suppress("UNCHECKED_CAST")
        return list.findViewHolderForAdapterPosition(position)!!.itemView.getTag(R.id.dataBinding) as T
    }

    /** The add-to-playlist dialog's row for playlist [name], tapped. */
    private fun choose(dialog: AddToPlaylistDialog, name: String) {
        // The dialog's list fills asynchronously, so this waits for more than one row before
        // searching it.
        waitFor { dialog.adapter.currentList.size > 1 }
        // Rows are matched by Playlist2.name, which includes the create-new row; a name that is
        // missing gives -1, and the row lookup then fails.
        val position = dialog.adapter.currentList.indexOfFirst { (it as Playlist2).name == name }
        tap(row<SongItemBaseBinding>(dialog.binding.listView, position).itemLayout)
    }

    /** The playlists tab's options sheet for [name], as its row menu opens it. */
    private fun sheet(tab: PlaylistFragment, name: String): PlaylistOptionsSheet {
        val pl = playlist(name)
        // Action code 1 opens the options sheet, while details() uses 0 to open the songs screen;
        // the song count comes from the repository.
        PlaylistActionLambda(tab, Playlist2(pl.mediaId, pl.title, io { repo.countPlaylistSongs(pl.mediaId) }), 1).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab keeps the sheet it showed in optionsSheet, so the sheet can be returned after
        // the idle.
        return tab.optionsSheet
    }

    /** A playlist's songs screen, started as its row on the playlists tab starts it. */
    private fun details(playlist: Playlist2): DetailsActivity {
        val tab = home.supportFragmentManager.fragments.filterIsInstance<PlaylistFragment>().single()
        PlaylistActionLambda(tab, playlist, 0).invoke()
        // Robolectric records the started intent instead of launching it, so the activity is built
        // here from that intent.
        val intent = shadowOf(app).nextStartedActivity
        // setup() takes the activity through create, start and resume, so its views and adapter
        // exist.
        val details = Robolectric.buildActivity(StartExample.activityClass(intent), intent).setup().get() as DetailsActivity
        waitFor { details.adapter.currentList.isNotEmpty() }
        return details
    }

    /** The songs screen's overflow menu -> its clear/delete entry. */
    private fun overflow(details: DetailsActivity) {
        tap(details.binding.ivMore)
        // The popup menu is the last view added to the screen's window manager.
        val popup = Shadow.extract<ShadowWindowManagerImpl>(details.windowManager).views.last()
        val menu = StartExample.views(popup).filterIsInstance<ListView>().single()
        // The entry is found by its item id rather than its position, then clicked the way the
        // list would click it.
        val position = (0 until menu.adapter.count).single { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.d_clear }
        menu.performItemClick(null, position, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun createRenameAndDeleteOnThePlaylistsTab() {
        val tab = start()
        // Four playlists exist before the test creates any.
        assertEquals(4, playlists().size)
        tap(tab.binding.iconView)
        // An empty name is refused and the dialog stays open.
        assertTrue(enter("  ").isShowing)
        assertEquals(4, playlists().size)
        val created = enter("Road")
        waitFor { playlists().any { it.title == "Road" } }
        // An accepted name closes the dialog.
        waitFor { !created.isShowing }
        // A taken name is refused.
        tap(tab.binding.iconView)
        val again = enter("Road")
        // Gives the app a second to act on the duplicate; the dialog must still be open after it.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(again.isShowing)
        // Closed by hand, since a refused name leaves the dialog open.
        again.dismiss()
        assertEquals(1, playlists().count { it.title == "Road" })
        // Road was created only once: 4 + 1 = 5.
        assertEquals(5, playlists().size)

        // The sheet's rename opens the same text dialog, which then takes the new name.
        tap(sheet(tab, "Road").binding.renameButton)
        enter("Trip")
        waitFor { playlists().any { it.title == "Trip" } }
        // A rename changes the name in place, so the count stays at 5.
        assertEquals(5, playlists().size)

        tap(sheet(tab, "Trip").binding.deleteButton)
        // Tapping the confirmation dialog's valueView confirms the delete.
        tap(dialogBinding<InfoBinding>().second.valueView)
        waitFor { playlists().size == 4 }
    }

    @Test
    fun songsAreAddedToPlaylistsAndRemoved() {
        val tab = start()
        // Sorted, so one holds the smaller id; the playlist checks below compare in that order.
        val (one, two) = songs().map { it.mediaId }.sorted()
        val songsTab = home.supportFragmentManager.fragments.filterIsInstance<SongsFragment>().single()
        fun addFromSongsTab(id: Long, row: String) {
            // The songs tab reuses one options sheet, so its song is set before each show.
            val sheet = songsTab.songOptionsSheet.apply { song = songs().single { it.mediaId == id } }
            AppUtils.showDialogSafely(sheet, songsTab.childFragmentManager, "BS_Songs_Options_Dialog")
            shadowOf(Looper.getMainLooper()).idle()
            tap(sheet.binding.bsOptionsAddToPlaylist)
            // last() takes the newest add-to-playlist dialog, in case earlier ones remain in the
            // fragment manager.
            choose(songsTab.childFragmentManager.fragments.filterIsInstance<AddToPlaylistDialog>().last(), row)
        }

        // Songs tab: a song's sheet -> add to playlist -> create new "Road" with it; the other -> the Road row.
        addFromSongsTab(one, app.getString(R.string.create_new))
        // The create-new row opens the name dialog, and the new playlist receives song one.
        enter("Road")
        waitFor { playlists().any { it.title == "Road" } && songsOf("Road") == listOf(one) }
        // The playlists tab shows it (a pull reloads it too).
        fun onTab() = tab.adapter.currentList.map { (it as Playlist2).name }
        // A pull gesture, run through a fixture, makes the tab reload; the wait also needs the
        // spinner to stop.
        nt.test.musicplayerx.ui.ListsFixture.pull(tab.binding.refreshLayout)
        waitFor { !tab.binding.refreshLayout.isRefreshing && "Road" in onTab() }
        // Song two goes in through the Road row, which is listed now, giving Road [one, two].
        addFromSongsTab(two, "Road")
        waitFor { songsOf("Road") == listOf(one, two) }

        // Playlists tab: with the first song playing, Road's sheet -> add to queue: the other goes after it.
        songsTab.viewModel.playAll(arrayListOf(songs().single { it.mediaId == one }), false)
        waitFor { (repo.shuffleState.value as nt.test.musicplayerx.data.Media?)?.mediaId == one && io { repo.getQueueSongs() }.size == 1 }
        tap(sheet(tab, "Road").binding.addToQueueButton)
        // Road holds one and two, yet the queue ends as [one, two]: the song already playing is
        // not added a second time.
        waitFor { io { repo.getQueueSongs() }.map { it.mediaId } == listOf(one, two) }

        // Playlists tab: Road's sheet -> add to playlist -> create new: both songs go into it.
        tap(sheet(tab, "Road").binding.addToPlaylistButton)
        waitFor { tab.childFragmentManager.fragments.any { it is AddToPlaylistDialog } }
        // From Road's sheet, the create-new row copies all of Road's songs into the new playlist.
        choose(tab.childFragmentManager.fragments.filterIsInstance<AddToPlaylistDialog>().single(), app.getString(R.string.create_new))
        enter("Copy")
        waitFor { playlists().any { it.title == "Copy" } && songsOf("Copy").size == 2 }

        // The playlist's songs screen, opened as its row opens it: a song's sheet -> remove from playlist.
        val details = playlist("Road").let { details(Playlist2(it.mediaId, it.title, 2)) }
        waitFor { details.adapter.currentList.size == 2 }
        // The position is looked up by media id, since this test does not fix the screen's row
        // order.
        val position = details.adapter.currentList.indexOfFirst { (it as DetailsItem).mediaId == one }
        // The row's menu button opens the screen's song options sheet, optionsListener.
        tap(row<LottieItemBaseBinding>(details.binding.rvDetails, position).menuButton)
        tap(details.optionsListener.binding.bsOptionsDeleteFromPlaylist)
        waitFor { songsOf("Road") == listOf(two) }
        // Removing a song from Road leaves the earlier copy untouched.
        assertEquals(listOf(one, two), songsOf("Copy"))

        // Its overflow -> delete playlist -> confirm: the playlist goes and the screen closes.
        overflow(details)
        tap(dialogBinding<InfoBinding>().second.valueView)
        // Deleting the playlist on show also finishes its screen.
        waitFor { playlists().none { it.title == "Road" } && details.isFinishing }
        // The playlists tab drops the row with no manual refresh.
        waitFor { "Road" !in onTab() }
    }

    @Test
    fun selectionScreensCreateNewTakesTheChosenSongs() {
        start()
        val (one, two) = songs().map { it.mediaId }.sorted()
        // The songs tab's long press opens the selection screen; both songs chosen -> add to playlist -> create new.
        val intent = android.content.Intent(app, SelectionActivity::class.java).putExtra("preSelectedIndex", -1).putExtra("playlistIdToAddMediaTo", -1L)
        val screen = Robolectric.buildActivity(SelectionActivity::class.java, intent).setup().get()
        waitFor { screen.adapter.currentList.size == 4 }
        // Songs are found by media id, so where the other entries sit does not matter.
        listOf(one, two).forEach { id -> screen.adapter.toggleSelectionAt(screen.adapter.currentList.indexOfFirst { it.mediaId == id }) }
        // On this screen, titleView opens the add-to-playlist dialog for the chosen songs.
        tap(screen.binding.titleView)
        waitFor { screen.supportFragmentManager.fragments.any { it is AddToPlaylistDialog } }
        choose(screen.supportFragmentManager.fragments.filterIsInstance<AddToPlaylistDialog>().single(), app.getString(R.string.create_new))
        enter("Mix")
        waitFor { playlists().any { it.title == "Mix" } && songsOf("Mix") == listOf(one, two) }
    }

    @Test
    fun artistAndGenreSheetsAddTheirSongsToANewPlaylist() {
        start()
        val ids = songs().map { it.mediaId }.sorted()
        val pager = home.findViewById<ViewPager2>(R.id.vp_main)
        // Moves the home pager to a page without animation and returns that page's only fragment
        // of the given type.
        fun <F : Fragment> page(index: Int, type: Class<F>): F {
            pager.setCurrentItem(index, false)
            shadowOf(Looper.getMainLooper()).idle()
            return home.supportFragmentManager.fragments.filterIsInstance(type).single()
        }
        fun addAll(host: Fragment, button: View, name: String) {
            tap(button)
            waitFor { host.childFragmentManager.fragments.any { it is AddToPlaylistDialog } }
            choose(host.childFragmentManager.fragments.filterIsInstance<AddToPlaylistDialog>().single(), app.getString(R.string.create_new))
            enter(name)
            // ids holds both songs because start() gave them the same artist and genre.
            waitFor { playlists().any { it.title == name } && songsOf(name) == ids }
        }

        // Each tab's row menu -> its sheet -> add to playlist -> create new: the item's songs go in.
        val artists = page(5, ArtistsFragment::class.java)
        waitFor { artists.adapter.currentList.filterIsInstance<ArtistSummary>().any { it.name == "Artist" } }
        // Action code 1 opens the artist's options sheet, menuListener.
        ArtistClickAction(artists, artists.adapter.currentList.filterIsInstance<ArtistSummary>().single { it.name == "Artist" }, 1).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet's TextView tagged "binding_1" shows the artist's name, which confirms the
        // sheet belongs to this artist.
        assertEquals("Artist", artists.menuListener.requireView().findViewWithTag<android.widget.TextView>("binding_1").text.toString())
        addAll(artists, artists.menuListener.requireView().findViewById(R.id.bs_options_add_to_playlist), "By artist")

        val genres = page(6, GenresFragment::class.java)
        waitFor { genres.adapter.currentList.filterIsInstance<GenreItem>().any { it.genreName == "Genre" } }
        GenreMenuAction(genres, genres.adapter.currentList.filterIsInstance<GenreItem>().single { it.genreName == "Genre" }, 1).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The genre dialog's binding is read from the data-binding tag on its root view.
        addAll(genres, (genres.optionsDialog.requireView().getTag(R.id.dataBinding) as SongOptionsBaseBinding).addToPlaylistOption, "By genre")
    }

    @Test
    fun genreSheetAddsItsSongsToAnExistingPlaylist() {
        start()
        val ids = songs().map { it.mediaId }.sorted()
        home.findViewById<ViewPager2>(R.id.vp_main).setCurrentItem(6, false)
        shadowOf(Looper.getMainLooper()).idle()
        val genres = home.supportFragmentManager.fragments.filterIsInstance<GenresFragment>().single()
        waitFor { genres.adapter.currentList.filterIsInstance<GenreItem>().any { it.genreName == "Genre" } }
        GenreMenuAction(genres, genres.adapter.currentList.filterIsInstance<GenreItem>().single { it.genreName == "Genre" }, 1).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        tap((genres.optionsDialog.requireView().getTag(R.id.dataBinding) as SongOptionsBaseBinding).addToPlaylistOption)
        waitFor { genres.childFragmentManager.fragments.any { it is AddToPlaylistDialog } }
        // My Favourite exists without the test creating it, so this adds to an existing playlist
        // rather than through create new.
        choose(genres.childFragmentManager.fragments.filterIsInstance<AddToPlaylistDialog>().single(), "My Favourite")
        waitFor { songsOf("My Favourite") == ids }
        // The toast reports that 2 songs were added.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.songs_added_to_playlist, 2) }
    }

    @Test
    fun favouriteToggledOnTheSongSheetAndClearedOnItsScreen() {
        start()
        val songsTab = home.supportFragmentManager.fragments.filterIsInstance<SongsFragment>().single()
        val song = songs().first()
        // Three taps on the favourite icon make the song's countSongInPlaylist go 1, 0, 1.
        for (expected in listOf(1, 0, 1)) {
            val sheet = songsTab.songOptionsSheet.apply { this.song = song }
            AppUtils.showDialogSafely(sheet, songsTab.childFragmentManager, "BS_Songs_Options_Dialog")
            shadowOf(Looper.getMainLooper()).idle()
            tap(sheet.binding.bsIvFavourite)
            waitFor { io { repo.countSongInPlaylist(song.mediaId) } == expected }
            // The same sheet instance is shown again on the next pass, and a fragment that is
            // still added cannot be shown again.
            waitFor { !sheet.isAdded }
        }

        // Favourites' songs screen, searched: the song unfavourited there leaves, the other stays.
        val other = songs().single { it.mediaId != song.mediaId }
        // The other song is favourited directly, so the favourites screen opens with both songs.
        io { repo.addToFavorites(other.mediaId) }
        // Playlist id 1 is the favourites playlist.
        val favourites = details(Playlist2(1, "My Favourite", 1))
        // Opening search and typing the song's title filters the list down to that one song.
        tap(favourites.binding.ivSearch)
        favourites.binding.etSearch.setText(song.title)
        waitFor { favourites.adapter.currentList.size == 1 }
        val sheet = favourites.optionsListener.apply { this.song = song }
        AppUtils.showDialogSafely(sheet, favourites.supportFragmentManager, "BS_Songs_Options_Dialog")
        shadowOf(Looper.getMainLooper()).idle()
        tap(sheet.binding.bsIvFavourite)
        // Unfavouriting on this screen also takes the row out of the filtered list.
        waitFor { io { repo.countSongInPlaylist(song.mediaId) } == 0 && favourites.adapter.currentList.isEmpty() }
        favourites.binding.etSearch.setText("")
        // Clearing the search leaves only the other favourite.
        waitFor { favourites.adapter.currentList.map { (it as DetailsItem).mediaId } == listOf(other.mediaId) }

        // Overflow -> clear favourites empties playlist 1.
        overflow(favourites)
        waitFor { io { repo.countSongInPlaylist(song.mediaId) } == 0 && favourites.isFinishing }
    }
}
