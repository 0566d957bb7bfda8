/*
 * Reflection test over the generated DataBinderMapperImpl. It reads the mapper's layoutCodes
 * table, inflates every layout through DataBindingUtil under the app theme, and gathers every
 * problem into one list, so a single run reports all broken layouts. The expected map pairs each
 * layout entry name with the simple name of its binding class in package databinding. A layout
 * fails when inflation throws or yields null, when its binding class differs from the map, or when
 * a final view field on the binding or its superclasses is null.
 */
package databinding

import android.app.Application
import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.Modifier
import musicplayer.mp3player.musicapps.music.audioplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every layout of the app's DataBinderMapperImpl, inflated through DataBindingUtil in the app
 * theme, gives the binding class the mapper names, with its view fields set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {
    /**
     * Split on whitespace, then at the first colon, e.g. "ac_home:ActivityMainBinding" becomes
     * "ac_home" to "ActivityMainBinding". A repeated layout name would collapse into one entry and
     * fail the size check below.
     */
    private val expected = """
        ac_details:AcDetailsBinding ac_details_new:PlaybackScreenBinding
        ac_directories:DirectoriesBindingImpl ac_drive_mode:NowPlayingBinding2
        ac_equalizer:EqualizerBinding2 ac_folder_details:DetailsBinding2
        ac_hidden_folders:AcHiddenFoldersBinding ac_home:ActivityMainBinding ac_language:AcLanguageBinding
        ac_launcher:AdLoadingBindingImpl ac_lock_screen:AcLockScreenBinding
        ac_lyrics_import:WebViewBindingImpl ac_lyrics_viewer:AcLyricsViewerBinding
        ac_metadata_editor:AcMetadataEditorBinding ac_new_settings:SettingsBinding
        ac_now_playing:NowPlayingBinding ac_premium:SubscriptionBindingImpl ac_queue:QueueBinding
        ac_search:SearchBinding ac_selection:SelectionBinding ac_theme_customizer:AcThemeCustomizerBinding
        ac_theme_customizer_new:RecyclerScreenBinding ac_video_player_new:AcVideoPlayerNewBinding
        ac_video_search:AcVideoSearchBinding ac_video_selection:SelectionBarBindingImpl
        ac_webview:AcWebviewBinding ad_native:AdNativeBinding ad_native_media:NativeAdBinding
        ad_native_media_extended_button:NativeAdBinding2 ad_native_media_player:NativeAdIconBinding
        dlg_details:SongInfoBindingImpl dlg_edittext:RenameDialogBinding
        dlg_exit_rate_us:RateDialogBinding2 dlg_general:InfoBinding dlg_permission:DlgPermissionBinding
        dlg_sleep_timer:SleepTimerDialogBinding dlg_volume:DlgVolumeBinding fr_albums:AlbumsBindingImpl
        fr_artists:FrArtistsBinding fr_folder:MediaListBindingImpl fr_genres:FrGenresBinding
        fr_playlist:PlaylistBinding fr_recent_videos:VideoHistoryBindingImpl
        fr_song_cover:MediaItemBindingImpl fr_songs:SongsBinding fr_videos:FrVideosBinding
        fr_videos_all:VideoListBinding fr_videos_folder:FrVideosFolderBinding
        l_gesture_instructions:LGestureInstructionsBinding l_gesture_instructions_new:PlayerTipsBindingImpl
        lbs_add_to_playlist:PlaylistSectionBindingImpl lbs_album_options:LbsAlbumOptionsBinding
        lbs_artist_options:BottomSheetOptionsBinding lbs_exit:RateDialogBinding
        lbs_folder_options:OptionsSheetBindingImpl lbs_genre_options:SongOptionsBinding
        lbs_how_to_import:ImportLyricsBinding lbs_import_lyrics:InputDialogBinding
        lbs_playlist_options:LbsPlaylistOptionsBinding lbs_queue_options:BottomSheetOptionsBinding2
        lbs_recent_videos_options:LbsRecentVideosOptionsBinding lbs_song_np_options:SongOptionsBindingImpl
        lbs_song_options:LbsSongOptionsBinding lbs_sort_options:SortSheetBindingImpl
        lbs_timer:LbsTimerBinding lbs_video_queue:VideoQueueBinding lbs_video_sort_options:SortSheetBinding
        lbs_videos_all_options:LbsVideosAllOptionsBinding lbs_videos_folder_options:VideoOptionsBinding
        rv_item_album_grid:AlbumItemBinding rv_item_album_linear:AlbumItemBinding2
        rv_item_artist_grid:RvItemArtistGridBinding rv_item_artist_linear:ArtistItemImplBinding
        rv_item_details:DetailsItemBindingImpl rv_item_directories:FolderItemBindingImpl
        rv_item_equalizer:EqualizerItemBindingImpl rv_item_folder:FolderItemBindingImpl2
        rv_item_folder_details:FolderVideoItemBindingImpl rv_item_folder_header:HeaderItemBinding
        rv_item_genre_grid:GenreItemBindingImpl rv_item_genre_linear:GenreItemBindingImpl2
        rv_item_hidden_folder:FolderItemBinding rv_item_language:RvItemLanguageBinding
        rv_item_playlist:PlaylistItemBindingImpl rv_item_queue:RvItemQueueBinding
        rv_item_selection:SelectionItemImplBinding rv_item_song_grid:RvItemSongGridBinding
        rv_item_song_linear:SongItemBindingImpl rv_item_theme_grid:RvItemThemeGridBinding
        rv_item_video:VideoItemBindingImpl rv_item_video_selection:RvItemVideoSelectionBinding
    """.trim().split(Regex("\\s+")).associate { it.substringBefore(':') to it.substringAfter(':') }

    /** Base-class views the lyrics screen does not have (it is built on the player binding). */
    private val absent = setOf("backgroundImage", "shuffleButton", "repeatButton", "topPanel", "controls",
        "container", "titleView", "artistView", "albumView", "durationView", "positionView")
        .map { "ac_lyrics_viewer.$it" }.toSet()

    @Test
    fun everyLayoutInflatesToItsBindingWithItsViews() {
        // Loaded by name inside runCatching, so a classpath without the mapper yields null here
        // instead of a ClassNotFoundException.
        val mapper = runCatching { Class.forName("nt.test.musicplayerx.DataBinderMapperImpl") }.getOrNull()
        // A failed assumption marks the test as skipped rather than failed.
        assumeTrue("nt.test.musicplayerx.DataBinderMapperImpl is not compiled yet", mapper != null)
        // Inflating under Theme_MusicPlayerX lets theme attributes referenced by the layouts
        // resolve against the app theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MusicPlayerX)
        val inflater = LayoutInflater.from(context)
        // layoutCodes is static, so get(null) reads it without an instance; its keys are layout
        // resource ids.
        val codes = mapper!!.getField("layoutCodes").get(null) as SparseIntArray
        // Catches layouts added to or dropped from the mapper without a matching entry in
        // expected.
        assertEquals(expected.size, codes.size())
        val faults = ArrayList<String>()
        for (i in 0 until codes.size()) {
            // The entry name, e.g. "ac_home", keys both expected and absent.
            val name = context.resources.getResourceEntryName(codes.keyAt(i))
            // Catching each inflation keeps one broken layout from hiding the rest; the !! turns a
            // null binding into an exception recorded like any other failure.
            val result = runCatching {
                DataBindingUtil.inflate<ViewDataBinding>(inflater, codes.keyAt(i), null, false)!!
            }
            val binding = result.getOrNull()
            if (binding == null) {
                faults.add("$name: ${result.exceptionOrNull()}")
                continue
            }
            // A layout missing from expected compares against "databinding.null" and is recorded
            // too.
            if (binding.javaClass.name != "databinding." + expected[name]) {
                faults.add("$name: ${binding.javaClass.name}")
            }
            // Walks from the concrete class, often an Impl, up through its superclasses, because
            // view fields may be declared on the abstract binding base. The walk stops at
            // ViewDataBinding so library fields are never checked.
            var type: Class<*> = binding.javaClass
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    // A field counts if it holds a View or a nested binding from package
                    // databinding, such as an included layout.
                    val isView = View::class.java.isAssignableFrom(field.type) ||
                        field.type.name.startsWith("databinding.")
                    // Only final instance fields are checked: those are the ones a binding
                    // constructor assigns once.
                    if (!isView || !Modifier.isFinal(field.modifiers) || Modifier.isStatic(field.modifiers)) continue
                    field.isAccessible = true
                    // Keys of the form "ac_lyrics_viewer.topPanel" are exempt through absent.
                    if (field.get(binding) == null && "$name.${field.name}" !in absent) {
                        faults.add("$name: ${type.simpleName}.${field.name} is null")
                    }
                }
                type = type.superclass
            }
        }
        // Comparing with an empty list makes a failure print every collected problem at once.
        assertEquals(emptyList<String>(), faults)
    }
}
