/*
 * Turns an inflated root View plus an Android layout resource id into the generated
 * ViewDataBinding for one of this app's 91 data-bound layouts. The static table layoutCodes first
 * converts the resource id into a dense index from 1 to 91. The single-view method b splits that
 * index into blocks of 50. Inside a block it compares the root view's tag with the string expected
 * for that layout, then constructs the binding class tied to it. An id missing from the table
 * yields null rather than an exception, and collectDependencies names the androidx base adapters
 * mapper as this mapper's one dependency. The multi-view method c only checks the first view's tag
 * and otherwise returns null.
 */
package nt.test.musicplayerx;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.mbridge.msdk.foundation.d.a.b_2;

import databinding.AcDetailsBinding;
import databinding.LbsAlbumOptionsBinding;
import databinding.LbsTimerBinding;
import databinding.FolderVideoItemBindingImpl;
import databinding.RvItemVideoSelectionBinding;
import databinding.AcMetadataEditorBinding;
import databinding.FrGenresBinding;
import databinding.AdNativeBinding;
import databinding.BottomSheetOptionsBinding;
import databinding.VideoQueueBinding;
import databinding.HeaderItemBinding;
import databinding.SettingsBinding;
import databinding.NativeAdBinding;
import databinding.PlaylistBinding;
import databinding.PlaybackScreenBinding;
import databinding.NativeAdBinding2;
import databinding.RateDialogBinding;
import databinding.SortSheetBinding;
import databinding.GenreItemBindingImpl;
import databinding.NowPlayingBinding;
import databinding.NativeAdIconBinding;
import databinding.VideoHistoryBindingImpl;
import databinding.DirectoriesBindingImpl;
import databinding.OptionsSheetBindingImpl;
import databinding.LbsVideosAllOptionsBinding;
import databinding.GenreItemBindingImpl2;
import databinding.SubscriptionBindingImpl;
import databinding.SongInfoBindingImpl;
import databinding.MediaItemBindingImpl;
import databinding.VideoOptionsBinding;
import databinding.NowPlayingBinding2;
import databinding.SongOptionsBinding;
import databinding.FolderItemBinding;
import databinding.QueueBinding;
import databinding.RenameDialogBinding;
import databinding.SongsBinding;
import databinding.EqualizerBinding2;
import databinding.ImportLyricsBinding;
import databinding.AlbumItemBinding;
import databinding.RvItemLanguageBinding;
import databinding.SearchBinding;
import databinding.RateDialogBinding2;
import databinding.VideoListBinding;
import databinding.DetailsBinding2;
import databinding.InputDialogBinding;
import databinding.AlbumItemBinding2;
import databinding.PlaylistItemBindingImpl;
import databinding.SelectionBinding;
import databinding.InfoBinding;
import databinding.FrVideosBinding;
import databinding.AcHiddenFoldersBinding;
import databinding.LbsPlaylistOptionsBinding;
import databinding.RvItemArtistGridBinding;
import databinding.RvItemQueueBinding;
import databinding.AcThemeCustomizerBinding;
import databinding.DlgPermissionBinding;
import databinding.FrVideosFolderBinding;
import databinding.ActivityMainBinding;
import databinding.BottomSheetOptionsBinding2;
import databinding.ArtistItemImplBinding;
import databinding.SelectionItemImplBinding;
import databinding.RecyclerScreenBinding;
import databinding.SleepTimerDialogBinding;
import databinding.AcLanguageBinding;
import databinding.LGestureInstructionsBinding;
import databinding.LbsRecentVideosOptionsBinding;
import databinding.DetailsItemBindingImpl;
import databinding.RvItemSongGridBinding;
import databinding.AcVideoPlayerNewBinding;
import databinding.DlgVolumeBinding;
import databinding.AdLoadingBindingImpl;
import databinding.VideoPlayerBindingImpl;
import databinding.PlayerTipsBindingImpl;
import databinding.SongOptionsBindingImpl;
import databinding.FolderItemBindingImpl;
import databinding.SongItemBindingImpl;
import databinding.AlbumsBindingImpl;
import databinding.AcLockScreenBinding;
import databinding.AcVideoSearchBinding;
import databinding.LbsSongOptionsBinding;
import databinding.EqualizerItemBindingImpl;
import databinding.RvItemThemeGridBinding;
import databinding.FrArtistsBinding;
import databinding.WebViewBindingImpl;
import databinding.SelectionBarBindingImpl;
import databinding.PlaylistSectionBindingImpl;
import databinding.SortSheetBindingImpl;
import databinding.FolderItemBindingImpl2;
import databinding.VideoItemBindingImpl;
import databinding.MediaListBindingImpl;
import databinding.AcLyricsViewerBinding;
import databinding.AcWebviewBinding;

import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

/**
 * Dispatch table for this module's data-bound layouts. It keeps no instance state, so any number
 * of instances behave the same, and every lookup reads the shared static layoutCodes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are the dense indices 1 to 91 that b switches on.
     * The initial capacity of 91 equals the number of entries put in the static block, so the
     * array does not have to grow while it fills. The field is public and mutable. An extra put
     * would change which branch b takes, and an index outside 1 to 91 matches no case, so b ends
     * in null.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(91);

    // Maps layout resource ids to internal layout indices
    static {
        // Indices follow the alphabetical order of the layout names and run without gaps, and the
        // arithmetic in b relies on that. Values 1 to 50 land in its first switch block and 51 to
        // 91 in the second. Changing a number here is only harmless if the case label in b that
        // builds that layout's binding changes with it.
        layoutCodes.put(R.layout.ac_details, 1);
        layoutCodes.put(R.layout.ac_details_new, 2);
        layoutCodes.put(R.layout.ac_directories, 3);
        layoutCodes.put(R.layout.ac_drive_mode, 4);
        layoutCodes.put(R.layout.ac_equalizer, 5);
        layoutCodes.put(R.layout.ac_folder_details, 6);
        layoutCodes.put(R.layout.ac_hidden_folders, 7);
        layoutCodes.put(R.layout.ac_home, 8);
        layoutCodes.put(R.layout.ac_language, 9);
        layoutCodes.put(R.layout.ac_launcher, 10);
        layoutCodes.put(R.layout.ac_lock_screen, 11);
        layoutCodes.put(R.layout.ac_lyrics_import, 12);
        layoutCodes.put(R.layout.ac_lyrics_viewer, 13);
        layoutCodes.put(R.layout.ac_metadata_editor, 14);
        layoutCodes.put(R.layout.ac_new_settings, 15);
        layoutCodes.put(R.layout.ac_now_playing, 16);
        layoutCodes.put(R.layout.ac_premium, 17);
        layoutCodes.put(R.layout.ac_queue, 18);
        layoutCodes.put(R.layout.ac_search, 19);
        layoutCodes.put(R.layout.ac_selection, 20);
        layoutCodes.put(R.layout.ac_theme_customizer, 21);
        layoutCodes.put(R.layout.ac_theme_customizer_new, 22);
        layoutCodes.put(R.layout.ac_video_player_new, 23);
        layoutCodes.put(R.layout.ac_video_search, 24);
        layoutCodes.put(R.layout.ac_video_selection, 25);
        layoutCodes.put(R.layout.ac_webview, 26);
        // Indices 27 to 30 cover the four ad_native layouts. In b they build AdNativeBinding,
        // NativeAdBinding, NativeAdBinding2 and NativeAdIconBinding, in that order.
        layoutCodes.put(R.layout.ad_native, 27);
        layoutCodes.put(R.layout.ad_native_media, 28);
        layoutCodes.put(R.layout.ad_native_media_extended_button, 29);
        layoutCodes.put(R.layout.ad_native_media_player, 30);
        // The dlg_ layouts take indices 31 to 37. In b, cases 31, 32 and 35 to 37 put the throw in
        // an explicit else branch, while 33 and 34 throw after the if; both forms behave the same.
        layoutCodes.put(R.layout.dlg_details, 31);
        layoutCodes.put(R.layout.dlg_edittext, 32);
        layoutCodes.put(R.layout.dlg_exit_rate_us, 33);
        layoutCodes.put(R.layout.dlg_general, 34);
        layoutCodes.put(R.layout.dlg_permission, 35);
        layoutCodes.put(R.layout.dlg_sleep_timer, 36);
        layoutCodes.put(R.layout.dlg_volume, 37);
        // The fr_ layouts take indices 38 to 48, all inside b's first block.
        layoutCodes.put(R.layout.fr_albums, 38);
        layoutCodes.put(R.layout.fr_artists, 39);
        layoutCodes.put(R.layout.fr_folder, 40);
        layoutCodes.put(R.layout.fr_genres, 41);
        layoutCodes.put(R.layout.fr_playlist, 42);
        layoutCodes.put(R.layout.fr_recent_videos, 43);
        layoutCodes.put(R.layout.fr_song_cover, 44);
        layoutCodes.put(R.layout.fr_songs, 45);
        layoutCodes.put(R.layout.fr_videos, 46);
        layoutCodes.put(R.layout.fr_videos_all, 47);
        layoutCodes.put(R.layout.fr_videos_folder, 48);
        layoutCodes.put(R.layout.l_gesture_instructions, 49);
        // Index 50 is the last one in b's first block, since (50 - 1) / 50 = 0. The next entry
        // gives (51 - 1) / 50 = 1 and so opens the second block.
        layoutCodes.put(R.layout.l_gesture_instructions_new, 50);
        // The lbs_ layouts occupy indices 51 to 69, the start of b's second block.
        layoutCodes.put(R.layout.lbs_add_to_playlist, 51);
        layoutCodes.put(R.layout.lbs_album_options, 52);
        layoutCodes.put(R.layout.lbs_artist_options, 53);
        layoutCodes.put(R.layout.lbs_exit, 54);
        layoutCodes.put(R.layout.lbs_folder_options, 55);
        layoutCodes.put(R.layout.lbs_genre_options, 56);
        layoutCodes.put(R.layout.lbs_how_to_import, 57);
        layoutCodes.put(R.layout.lbs_import_lyrics, 58);
        layoutCodes.put(R.layout.lbs_playlist_options, 59);
        layoutCodes.put(R.layout.lbs_queue_options, 60);
        layoutCodes.put(R.layout.lbs_recent_videos_options, 61);
        layoutCodes.put(R.layout.lbs_song_np_options, 62);
        layoutCodes.put(R.layout.lbs_song_options, 63);
        layoutCodes.put(R.layout.lbs_sort_options, 64);
        layoutCodes.put(R.layout.lbs_timer, 65);
        layoutCodes.put(R.layout.lbs_video_queue, 66);
        layoutCodes.put(R.layout.lbs_video_sort_options, 67);
        layoutCodes.put(R.layout.lbs_videos_all_options, 68);
        layoutCodes.put(R.layout.lbs_videos_folder_options, 69);
        // The rv_item_ layouts take the remaining indices, 70 to 91.
        layoutCodes.put(R.layout.rv_item_album_grid, 70);
        layoutCodes.put(R.layout.rv_item_album_linear, 71);
        layoutCodes.put(R.layout.rv_item_artist_grid, 72);
        layoutCodes.put(R.layout.rv_item_artist_linear, 73);
        layoutCodes.put(R.layout.rv_item_details, 74);
        layoutCodes.put(R.layout.rv_item_directories, 75);
        layoutCodes.put(R.layout.rv_item_equalizer, 76);
        layoutCodes.put(R.layout.rv_item_folder, 77);
        layoutCodes.put(R.layout.rv_item_folder_details, 78);
        layoutCodes.put(R.layout.rv_item_folder_header, 79);
        layoutCodes.put(R.layout.rv_item_genre_grid, 80);
        layoutCodes.put(R.layout.rv_item_genre_linear, 81);
        layoutCodes.put(R.layout.rv_item_hidden_folder, 82);
        layoutCodes.put(R.layout.rv_item_language, 83);
        layoutCodes.put(R.layout.rv_item_playlist, 84);
        layoutCodes.put(R.layout.rv_item_queue, 85);
        layoutCodes.put(R.layout.rv_item_selection, 86);
        layoutCodes.put(R.layout.rv_item_song_grid, 87);
        layoutCodes.put(R.layout.rv_item_song_linear, 88);
        layoutCodes.put(R.layout.rv_item_theme_grid, 89);
        layoutCodes.put(R.layout.rv_item_video, 90);
        // 91 is the highest index, and (91 - 1) / 50 = 1. The second block in b is therefore the
        // last one that has cases; a 101st entry would need a third block.
        layoutCodes.put(R.layout.rv_item_video_selection, 91);
    }

    /**
     * Sets no fields. Lookups read only the static table, so a new instance is ready to use as
     * soon as the class has loaded.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Returns the mappers this one depends on: a single fresh instance of the androidx base
     * adapters mapper. Each call builds a new list and a new mapper object rather than reusing
     * earlier ones.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single element added below.
        List<DataBinderMapper> mappers = new ArrayList<>(1);
        // The fully qualified name is needed because that class has the same simple name,
        // DataBinderMapperImpl, as this one.
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * Maps a single root view and its layout resource id to a binding. The id is first translated
     * through layoutCodes. An untranslated id returns null, a mapped layout with an untagged view
     * throws RuntimeException, and a tag that differs from the expected string throws
     * IllegalArgumentException. Only a matching tag leads to a constructor call that receives the
     * view.
     */
    @Override
    public final ViewDataBinding b(View v, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and no entry in the table maps to 0. A 0
        // here therefore means the id is not one of this mapper's layouts.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Any result that is not positive skips straight to the final return null. The view's tag
        // is never read on that path, so a layout outside the table is not rejected because of its
        // tag.
        if (localizedLayoutId > 0) {
            // The tag is read once and reused by every comparison below, so the view is queried
            // only one time per call.
            Object tag = v.getTag();
            // A mapped layout whose view has no tag fails here with a RuntimeException before any
            // case is tried. As a result, every IllegalArgumentException below is raised for a
            // non-null tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Integer division groups the indices into blocks of 50. Index 37 gives (37 - 1) /
                // 50 = 0 and index 50 gives 49 / 50 = 0. Index 51 gives 50 / 50 = 1 and index 91
                // gives 90 / 50 = 1. With the table as filled, only blocks 0 and 1 ever occur.
                switch ((localizedLayoutId - 1) / 50) {
                    case 0:
                        // Each case from 1 to 50 either returns or throws. For any value the table
                        // produces, control therefore never leaves this inner switch normally.
                        switch (localizedLayoutId) {
                            case 1:
                                // The string literal is the receiver of equals. A tag that is not
                                // a String, or that names another layout, simply fails the test
                                // instead of causing a ClassCastException. The tag joins the
                                // resource folder, here layout/, with the layout name and a
                                // trailing _0.
                                if ("layout/ac_details_0".equals(tag)) {
                                    // The view is passed unchanged to the binding's constructor,
                                    // and the new object goes straight back to the caller.
                                    return new AcDetailsBinding(v);
                                }

                                // Reached only when the tag is non-null but differs from the
                                // expected string. The exception message is the value b_2.i
                                // returns for the fixed text and the received tag.
                                throw new IllegalArgumentException(b_2.i("The tag for ac_details is invalid. Received: ", tag));
                            case 2:
                                if ("layout/ac_details_new_0".equals(tag)) {
                                    // Index 2, ac_details_new, is bound by PlaybackScreenBinding
                                    // rather than by a class named after the layout. The class
                                    // names here often do not repeat their layout's name, so this
                                    // switch is where the pairing is defined.
                                    return new PlaybackScreenBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_details_new is invalid. Received: ", tag));
                            case 3:
                                if ("layout/ac_directories_0".equals(tag)) {
                                    return new DirectoriesBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_directories is invalid. Received: ", tag));
                            case 4:
                                if ("layout/ac_drive_mode_0".equals(tag)) {
                                    // ac_drive_mode builds NowPlayingBinding2, while
                                    // ac_now_playing at index 16 builds NowPlayingBinding. These
                                    // are two distinct classes.
                                    return new NowPlayingBinding2(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_drive_mode is invalid. Received: ", tag));
                            case 5:
                                if ("layout/ac_equalizer_0".equals(tag)) {
                                    // ac_equalizer builds EqualizerBinding2, a different class
                                    // from EqualizerItemBindingImpl, which index 76 uses for
                                    // rv_item_equalizer.
                                    return new EqualizerBinding2(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_equalizer is invalid. Received: ", tag));
                            case 6:
                                if ("layout/ac_folder_details_0".equals(tag)) {
                                    return new DetailsBinding2(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_folder_details is invalid. Received: ", tag));
                            case 7:
                                if ("layout/ac_hidden_folders_0".equals(tag)) {
                                    return new AcHiddenFoldersBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_hidden_folders is invalid. Received: ", tag));
                            case 8:
                                if ("layout/ac_home_0".equals(tag)) {
                                    // The ac_home layout is the one bound by ActivityMainBinding.
                                    return new ActivityMainBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_home is invalid. Received: ", tag));
                            case 9:
                                if ("layout/ac_language_0".equals(tag)) {
                                    return new AcLanguageBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_language is invalid. Received: ", tag));
                            case 10:
                                if ("layout/ac_launcher_0".equals(tag)) {
                                    // ac_launcher builds AdLoadingBindingImpl.
                                    return new AdLoadingBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_launcher is invalid. Received: ", tag));
                            case 11:
                                if ("layout/ac_lock_screen_0".equals(tag)) {
                                    return new AcLockScreenBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_lock_screen is invalid. Received: ", tag));
                            case 12:
                                if ("layout/ac_lyrics_import_0".equals(tag)) {
                                    // ac_lyrics_import builds WebViewBindingImpl, while ac_webview
                                    // at index 26 builds AcWebviewBinding. The similar names
                                    // belong to different layouts.
                                    return new WebViewBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_lyrics_import is invalid. Received: ", tag));
                            case 13:
                                if ("layout/ac_lyrics_viewer_0".equals(tag)) {
                                    return new AcLyricsViewerBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_lyrics_viewer is invalid. Received: ", tag));
                            case 14:
                                if ("layout/ac_metadata_editor_0".equals(tag)) {
                                    return new AcMetadataEditorBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_metadata_editor is invalid. Received: ", tag));
                            case 15:
                                if ("layout/ac_new_settings_0".equals(tag)) {
                                    return new SettingsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_new_settings is invalid. Received: ", tag));
                            case 16:
                                if ("layout/ac_now_playing_0".equals(tag)) {
                                    return new NowPlayingBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_now_playing is invalid. Received: ", tag));
                            case 17:
                                if ("layout/ac_premium_0".equals(tag)) {
                                    return new SubscriptionBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_premium is invalid. Received: ", tag));
                            case 18:
                                if ("layout/ac_queue_0".equals(tag)) {
                                    return new QueueBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_queue is invalid. Received: ", tag));
                            case 19:
                                if ("layout/ac_search_0".equals(tag)) {
                                    return new SearchBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_search is invalid. Received: ", tag));
                            case 20:
                                if ("layout/ac_selection_0".equals(tag)) {
                                    return new SelectionBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_selection is invalid. Received: ", tag));
                            case 21:
                                if ("layout/ac_theme_customizer_0".equals(tag)) {
                                    return new AcThemeCustomizerBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_theme_customizer is invalid. Received: ", tag));
                            case 22:
                                if ("layout/ac_theme_customizer_new_0".equals(tag)) {
                                    // ac_theme_customizer_new builds RecyclerScreenBinding, while
                                    // the older ac_theme_customizer at index 21 builds
                                    // AcThemeCustomizerBinding.
                                    return new RecyclerScreenBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_theme_customizer_new is invalid. Received: ", tag));
                            // ac_video_player_new is the only layout in this switch that accepts
                            // two different tags.
                            case 23:
                                if ("layout/ac_video_player_new_0".equals(tag)) {
                                    // A tag from the default layout/ folder builds
                                    // AcVideoPlayerNewBinding.
                                    return new AcVideoPlayerNewBinding(v);
                                } else if ("layout-land/ac_video_player_new_0".equals(tag)) {
                                    return new VideoPlayerBindingImpl(v);
                                }

                                // Any tag other than those two fails here, including a tag from
                                // some other qualifier folder.
                                throw new IllegalArgumentException(b_2.i("The tag for ac_video_player_new is invalid. Received: ", tag));
                            case 24:
                                if ("layout/ac_video_search_0".equals(tag)) {
                                    return new AcVideoSearchBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_video_search is invalid. Received: ", tag));
                            case 25:
                                if ("layout/ac_video_selection_0".equals(tag)) {
                                    return new SelectionBarBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_video_selection is invalid. Received: ", tag));
                            case 26:
                                if ("layout/ac_webview_0".equals(tag)) {
                                    return new AcWebviewBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ac_webview is invalid. Received: ", tag));
                            case 27:
                                if ("layout/ad_native_0".equals(tag)) {
                                    return new AdNativeBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ad_native is invalid. Received: ", tag));
                            case 28:
                                if ("layout/ad_native_media_0".equals(tag)) {
                                    return new NativeAdBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ad_native_media is invalid. Received: ", tag));
                            case 29:
                                if ("layout/ad_native_media_extended_button_0".equals(tag)) {
                                    return new NativeAdBinding2(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ad_native_media_extended_button is invalid. Received: ", tag));
                            case 30:
                                if ("layout/ad_native_media_player_0".equals(tag)) {
                                    return new NativeAdIconBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for ad_native_media_player is invalid. Received: ", tag));
                            case 31:
                                if ("layout/dlg_details_0".equals(tag)) {
                                    return new SongInfoBindingImpl(v);
                                } else {
                                    // Same outcome as the throws that follow an if without else: a
                                    // non-matching tag for dlg_details ends the call with this
                                    // exception.
                                    throw new IllegalArgumentException(b_2.i("The tag for dlg_details is invalid. Received: ", tag));
                                }
                            case 32:
                                if ("layout/dlg_edittext_0".equals(tag)) {
                                    return new RenameDialogBinding(v);
                                } else {
                                    throw new IllegalArgumentException(b_2.i("The tag for dlg_edittext is invalid. Received: ", tag));
                                }
                            case 33:
                                if ("layout/dlg_exit_rate_us_0".equals(tag)) {
                                    // dlg_exit_rate_us builds RateDialogBinding2, while lbs_exit
                                    // at index 54 builds RateDialogBinding.
                                    return new RateDialogBinding2(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for dlg_exit_rate_us is invalid. Received: ", tag));
                            case 34:
                                if ("layout/dlg_general_0".equals(tag)) {
                                    // dlg_general builds InfoBinding.
                                    return new InfoBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for dlg_general is invalid. Received: ", tag));
                            case 35:
                                if ("layout/dlg_permission_0".equals(tag)) {
                                    return new DlgPermissionBinding(v);
                                } else {
                                    throw new IllegalArgumentException(b_2.i("The tag for dlg_permission is invalid. Received: ", tag));
                                }
                            case 36:
                                if ("layout/dlg_sleep_timer_0".equals(tag)) {
                                    return new SleepTimerDialogBinding(v);
                                } else {
                                    throw new IllegalArgumentException(b_2.i("The tag for dlg_sleep_timer is invalid. Received: ", tag));
                                }
                            case 37:
                                if ("layout/dlg_volume_0".equals(tag)) {
                                    return new DlgVolumeBinding(v);
                                } else {
                                    throw new IllegalArgumentException(b_2.i("The tag for dlg_volume is invalid. Received: ", tag));
                                }
                            case 38:
                                if ("layout/fr_albums_0".equals(tag)) {
                                    return new AlbumsBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for fr_albums is invalid. Received: ", tag));
                            case 39:
                                if ("layout/fr_artists_0".equals(tag)) {
                                    return new FrArtistsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for fr_artists is invalid. Received: ", tag));
                            case 40:
                                if ("layout/fr_folder_0".equals(tag)) {
                                    // fr_folder builds MediaListBindingImpl.
                                    return new MediaListBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for fr_folder is invalid. Received: ", tag));
                            case 41:
                                if ("layout/fr_genres_0".equals(tag)) {
                                    return new FrGenresBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for fr_genres is invalid. Received: ", tag));
                            case 42:
                                if ("layout/fr_playlist_0".equals(tag)) {
                                    return new PlaylistBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for fr_playlist is invalid. Received: ", tag));
                            case 43:
                                if ("layout/fr_recent_videos_0".equals(tag)) {
                                    // fr_recent_videos builds VideoHistoryBindingImpl.
                                    return new VideoHistoryBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for fr_recent_videos is invalid. Received: ", tag));
                            case 44:
                                if ("layout/fr_song_cover_0".equals(tag)) {
                                    // fr_song_cover builds MediaItemBindingImpl.
                                    return new MediaItemBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for fr_song_cover is invalid. Received: ", tag));
                            case 45:
                                if ("layout/fr_songs_0".equals(tag)) {
                                    return new SongsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for fr_songs is invalid. Received: ", tag));
                            case 46:
                                if ("layout/fr_videos_0".equals(tag)) {
                                    return new FrVideosBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for fr_videos is invalid. Received: ", tag));
                            case 47:
                                if ("layout/fr_videos_all_0".equals(tag)) {
                                    // fr_videos_all builds VideoListBinding, while fr_videos at
                                    // index 46 and fr_videos_folder at index 48 each have their
                                    // own Fr-named class.
                                    return new VideoListBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for fr_videos_all is invalid. Received: ", tag));
                            case 48:
                                if ("layout/fr_videos_folder_0".equals(tag)) {
                                    return new FrVideosFolderBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for fr_videos_folder is invalid. Received: ", tag));
                            case 49:
                                if ("layout/l_gesture_instructions_0".equals(tag)) {
                                    return new LGestureInstructionsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for l_gesture_instructions is invalid. Received: ", tag));
                            // Case 50 closes the first block. Its return or throw ends the path,
                            // so the outer switch's next case label is never entered from here.
                            case 50:
                                if ("layout/l_gesture_instructions_new_0".equals(tag)) {
                                    // l_gesture_instructions_new builds PlayerTipsBindingImpl,
                                    // while l_gesture_instructions at index 49 builds
                                    // LGestureInstructionsBinding.
                                    return new PlayerTipsBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for l_gesture_instructions_new is invalid. Received: ", tag));
                        }
                    // The second block covers indices 51 to 91. A value above 91 that still
                    // divides to 1 would match no inner case here, and control would fall through
                    // to the final return null.
                    case 1:
                        switch (localizedLayoutId) {
                            case 51:
                                if ("layout/lbs_add_to_playlist_0".equals(tag)) {
                                    // lbs_add_to_playlist, the first index of this block, builds
                                    // PlaylistSectionBindingImpl.
                                    return new PlaylistSectionBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_add_to_playlist is invalid. Received: ", tag));
                            case 52:
                                if ("layout/lbs_album_options_0".equals(tag)) {
                                    return new LbsAlbumOptionsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_album_options is invalid. Received: ", tag));
                            case 53:
                                if ("layout/lbs_artist_options_0".equals(tag)) {
                                    // lbs_artist_options builds BottomSheetOptionsBinding, while
                                    // lbs_queue_options at index 60 builds
                                    // BottomSheetOptionsBinding2.
                                    return new BottomSheetOptionsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_artist_options is invalid. Received: ", tag));
                            case 54:
                                if ("layout/lbs_exit_0".equals(tag)) {
                                    return new RateDialogBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_exit is invalid. Received: ", tag));
                            case 55:
                                if ("layout/lbs_folder_options_0".equals(tag)) {
                                    // lbs_folder_options builds OptionsSheetBindingImpl.
                                    return new OptionsSheetBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_folder_options is invalid. Received: ", tag));
                            case 56:
                                if ("layout/lbs_genre_options_0".equals(tag)) {
                                    // lbs_genre_options builds SongOptionsBinding.
                                    // lbs_song_np_options at 62 builds SongOptionsBindingImpl and
                                    // lbs_song_options at 63 builds LbsSongOptionsBinding, so
                                    // three separate classes share this naming.
                                    return new SongOptionsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_genre_options is invalid. Received: ", tag));
                            case 57:
                                if ("layout/lbs_how_to_import_0".equals(tag)) {
                                    // lbs_how_to_import builds ImportLyricsBinding, while
                                    // lbs_import_lyrics at index 58 builds InputDialogBinding.
                                    return new ImportLyricsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_how_to_import is invalid. Received: ", tag));
                            case 58:
                                if ("layout/lbs_import_lyrics_0".equals(tag)) {
                                    return new InputDialogBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_import_lyrics is invalid. Received: ", tag));
                            case 59:
                                if ("layout/lbs_playlist_options_0".equals(tag)) {
                                    return new LbsPlaylistOptionsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_playlist_options is invalid. Received: ", tag));
                            case 60:
                                if ("layout/lbs_queue_options_0".equals(tag)) {
                                    return new BottomSheetOptionsBinding2(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_queue_options is invalid. Received: ", tag));
                            case 61:
                                if ("layout/lbs_recent_videos_options_0".equals(tag)) {
                                    return new LbsRecentVideosOptionsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_recent_videos_options is invalid. Received: ", tag));
                            case 62:
                                if ("layout/lbs_song_np_options_0".equals(tag)) {
                                    return new SongOptionsBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_song_np_options is invalid. Received: ", tag));
                            case 63:
                                if ("layout/lbs_song_options_0".equals(tag)) {
                                    return new LbsSongOptionsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_song_options is invalid. Received: ", tag));
                            case 64:
                                if ("layout/lbs_sort_options_0".equals(tag)) {
                                    // lbs_sort_options builds SortSheetBindingImpl, while
                                    // lbs_video_sort_options at index 67 builds SortSheetBinding.
                                    return new SortSheetBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_sort_options is invalid. Received: ", tag));
                            case 65:
                                if ("layout/lbs_timer_0".equals(tag)) {
                                    return new LbsTimerBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_timer is invalid. Received: ", tag));
                            case 66:
                                if ("layout/lbs_video_queue_0".equals(tag)) {
                                    return new VideoQueueBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_video_queue is invalid. Received: ", tag));
                            case 67:
                                if ("layout/lbs_video_sort_options_0".equals(tag)) {
                                    return new SortSheetBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_video_sort_options is invalid. Received: ", tag));
                            case 68:
                                if ("layout/lbs_videos_all_options_0".equals(tag)) {
                                    return new LbsVideosAllOptionsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_videos_all_options is invalid. Received: ", tag));
                            case 69:
                                if ("layout/lbs_videos_folder_options_0".equals(tag)) {
                                    // lbs_videos_folder_options builds VideoOptionsBinding.
                                    return new VideoOptionsBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for lbs_videos_folder_options is invalid. Received: ", tag));
                            case 70:
                                if ("layout/rv_item_album_grid_0".equals(tag)) {
                                    // The grid and linear album rows use separate classes:
                                    // AlbumItemBinding here and AlbumItemBinding2 at index 71.
                                    return new AlbumItemBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_album_grid is invalid. Received: ", tag));
                            case 71:
                                if ("layout/rv_item_album_linear_0".equals(tag)) {
                                    return new AlbumItemBinding2(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_album_linear is invalid. Received: ", tag));
                            case 72:
                                if ("layout/rv_item_artist_grid_0".equals(tag)) {
                                    return new RvItemArtistGridBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_artist_grid is invalid. Received: ", tag));
                            case 73:
                                if ("layout/rv_item_artist_linear_0".equals(tag)) {
                                    return new ArtistItemImplBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_artist_linear is invalid. Received: ", tag));
                            case 74:
                                if ("layout/rv_item_details_0".equals(tag)) {
                                    return new DetailsItemBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_details is invalid. Received: ", tag));
                            case 75:
                                if ("layout/rv_item_directories_0".equals(tag)) {
                                    // Folder rows spread across four classes. rv_item_directories
                                    // builds FolderItemBindingImpl, rv_item_folder builds
                                    // FolderItemBindingImpl2, rv_item_folder_details builds
                                    // FolderVideoItemBindingImpl, and rv_item_hidden_folder builds
                                    // FolderItemBinding.
                                    return new FolderItemBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_directories is invalid. Received: ", tag));
                            case 76:
                                if ("layout/rv_item_equalizer_0".equals(tag)) {
                                    return new EqualizerItemBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_equalizer is invalid. Received: ", tag));
                            case 77:
                                if ("layout/rv_item_folder_0".equals(tag)) {
                                    return new FolderItemBindingImpl2(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_folder is invalid. Received: ", tag));
                            case 78:
                                if ("layout/rv_item_folder_details_0".equals(tag)) {
                                    return new FolderVideoItemBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_folder_details is invalid. Received: ", tag));
                            case 79:
                                if ("layout/rv_item_folder_header_0".equals(tag)) {
                                    // rv_item_folder_header builds HeaderItemBinding.
                                    return new HeaderItemBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_folder_header is invalid. Received: ", tag));
                            case 80:
                                if ("layout/rv_item_genre_grid_0".equals(tag)) {
                                    // Genre rows split the same way as albums:
                                    // GenreItemBindingImpl for the grid and GenreItemBindingImpl2
                                    // for the linear layout at index 81.
                                    return new GenreItemBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_genre_grid is invalid. Received: ", tag));
                            case 81:
                                if ("layout/rv_item_genre_linear_0".equals(tag)) {
                                    return new GenreItemBindingImpl2(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_genre_linear is invalid. Received: ", tag));
                            case 82:
                                if ("layout/rv_item_hidden_folder_0".equals(tag)) {
                                    return new FolderItemBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_hidden_folder is invalid. Received: ", tag));
                            case 83:
                                if ("layout/rv_item_language_0".equals(tag)) {
                                    return new RvItemLanguageBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_language is invalid. Received: ", tag));
                            case 84:
                                if ("layout/rv_item_playlist_0".equals(tag)) {
                                    return new PlaylistItemBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_playlist is invalid. Received: ", tag));
                            case 85:
                                if ("layout/rv_item_queue_0".equals(tag)) {
                                    return new RvItemQueueBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_queue is invalid. Received: ", tag));
                            case 86:
                                if ("layout/rv_item_selection_0".equals(tag)) {
                                    // rv_item_selection builds SelectionItemImplBinding, while
                                    // ac_selection at index 20 builds SelectionBinding.
                                    return new SelectionItemImplBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_selection is invalid. Received: ", tag));
                            case 87:
                                if ("layout/rv_item_song_grid_0".equals(tag)) {
                                    return new RvItemSongGridBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_song_grid is invalid. Received: ", tag));
                            case 88:
                                if ("layout/rv_item_song_linear_0".equals(tag)) {
                                    // rv_item_song_linear builds SongItemBindingImpl, while the
                                    // grid variant at index 87 builds RvItemSongGridBinding.
                                    return new SongItemBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_song_linear is invalid. Received: ", tag));
                            case 89:
                                if ("layout/rv_item_theme_grid_0".equals(tag)) {
                                    return new RvItemThemeGridBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_theme_grid is invalid. Received: ", tag));
                            case 90:
                                if ("layout/rv_item_video_0".equals(tag)) {
                                    // rv_item_video builds VideoItemBindingImpl.
                                    return new VideoItemBindingImpl(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_video is invalid. Received: ", tag));
                            case 91:
                                if ("layout/rv_item_video_selection_0".equals(tag)) {
                                    // Index 91, the highest value in the table, builds
                                    // RvItemVideoSelectionBinding. Adding a layout means adding
                                    // both a table entry and a case here or in a new block.
                                    return new RvItemVideoSelectionBinding(v);
                                }

                                throw new IllegalArgumentException(b_2.i("The tag for rv_item_video_selection is invalid. Received: ", tag));
                        }
                }
            }
        }
        // Reached for any layout id that layoutCodes does not map to a positive index. Returning
        // null here, rather than throwing, leaves that id unclaimed by this mapper.
        return null;
    }

    /**
     * Multi-view counterpart of b. The array is only inspected and never bound. An empty array
     * returns null at once. For a mapped layout whose first view has no tag, a RuntimeException is
     * thrown, and every other input returns null. For example, a two-view array for ac_home with a
     * tagged first view returns null.
     */
    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        // This check comes first so that views[0] is never read from an empty array. A null array
        // fails on the length access with a NullPointerException.
        if (views.length == 0) {
            return null;
        } else if (layoutCodes.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            // A mapped layout with a tagged first view, or any unmapped layout, ends here with
            // null. No binding class in this mapper is constructed from a views array.
            return null;
        }
    }
}
