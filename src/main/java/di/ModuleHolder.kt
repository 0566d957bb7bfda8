/*
 * Builds the app's Koin module by binding each definition lambda from ModuleDefinitions to the
 * type Koin will look it up by. There are five singletons the whole app shares, followed by
 * factories for the screens' view models and helpers. appModule is made once, when ModuleHolder is
 * first touched, by handing the new Module to declare. Because of that, declare can add the same
 * bindings to any other Module it is given.
 */
package di

import queue.AlbumViewModel
import search.ArtistViewModel
import app.base.ModuleDefinitions
import app.home.callbacks.MusicBrowser
import folder.FolderViewModel
import app.playlist.dao.DataStoreProvider
import app.ui.binders.DetailsViewModel
import equalizer2.SearchViewModel as EqualizerViewModel
import history.HistoryViewModel
import app.editor.metadata.HomeViewModel
import app.lyrics.actions.LyricsViewModel
import folders.directory.actions.MediaServiceRepository
import launcher.MiniPlayerViewModel
import nt.test.musicplayerx.database.PlayerDatabase
import folderdetails.OnboardingViewModel
import player.PlayerViewModel
import app.premium.PremiumViewModel
import queue2.QueuePlaybackConnection
import app.repository.MediaRepository
import equalizer2.SearchViewModel
import selection.tasks.SelectionViewModel
import app.playback.queue.PlayerServiceConnection
import ui.settings.PlayerSettingsViewModel
import app.playback.session.VideoPlayerViewModel
import videosearch.VideoSearchViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module. Singletons come first, then the factories (a new view model per lookup);
 * a provider's name does not always match its type, so check the pairing before moving a line.
 */
object ModuleHolder {
    /**
     * Koin's module builder runs its lambda at once, so every definition below is registered while
     * this field is initialised.
     */
    @JvmField
    val appModule: Module = module { declare(this) }

    /**
     * Static so Java code can fill a Module of its own with the same bindings.
     */
    @JvmStatic
    fun declare(module: Module) {
        // single: built by its definition on the first lookup, then the same instance is returned
        // for every later one.
        module.single<PlayerDatabase>(definition = ModuleDefinitions.databaseProvider)
        module.single<DataStoreProvider>(definition = ModuleDefinitions.playerDaoProvider)
        module.single<app.media.PreferenceStore>(definition = ModuleDefinitions.dataSourceProvider)
        module.single<MediaRepository>(definition = ModuleDefinitions.appSettingsSingle)
        module.single<PlayerServiceConnection>(definition = ModuleDefinitions.mediaRepositorySingle)
        // factory: each lookup runs the definition again, so every screen that asks gets its own
        // view model.
        module.factory<MiniPlayerViewModel>(definition = ModuleDefinitions.miniPlayerViewModel)
        module.factory<MusicBrowser>(definition = ModuleDefinitions.aboutViewModel)
        module.factory<DetailsViewModel>(definition = ModuleDefinitions.themeViewModel)
        module.factory<OnboardingViewModel>(definition = ModuleDefinitions.onboardingViewModel)
        // Lookups are keyed by the type argument, not the definition's name:
        // get<PlayerViewModel>() runs queueViewModel and returns a new instance each time.
        module.factory<PlayerViewModel>(definition = ModuleDefinitions.queueViewModel)
        module.factory<SearchViewModel>(definition = ModuleDefinitions.searchViewModel)
        module.factory<AlbumViewModel>(definition = ModuleDefinitions.albumViewModel)
        module.factory<ArtistViewModel>(definition = ModuleDefinitions.artistViewModel)
        module.factory<PlayerSettingsViewModel>(definition = ModuleDefinitions.playlistViewModel)
        module.factory<SelectionViewModel>(definition = ModuleDefinitions.genreViewModel)
        module.factory<FolderViewModel>(definition = ModuleDefinitions.folderViewModel)
        module.factory<VideoPlayerViewModel>(definition = ModuleDefinitions.settingsViewModel)
        module.factory<EqualizerViewModel>(definition = ModuleDefinitions.equalizerViewModel)
        module.factory<VideoSearchViewModel>(definition = ModuleDefinitions.lyricsViewModel)
        module.factory<QueuePlaybackConnection>(definition = ModuleDefinitions.nowPlayingViewModel)
        module.factory<PremiumViewModel>(definition = ModuleDefinitions.scanViewModel)
        module.factory<HomeViewModel>(definition = ModuleDefinitions.homeViewModel)
        module.factory<LyricsViewModel>(definition = ModuleDefinitions.favoritesViewModel)
        module.factory<HistoryViewModel>(definition = ModuleDefinitions.historyViewModel)
        module.factory<MediaServiceRepository>(definition = ModuleDefinitions.sleepTimerViewModel)
    }
}
