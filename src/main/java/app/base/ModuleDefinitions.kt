/*
 * Holds the factory callbacks that a Koin module can register to build the player's objects; each
 * one takes the resolving Scope and a ParametersHolder and returns a new instance. The objects
 * depend on each other from the bottom up. PreferenceStore is made from the application.
 * MediaRepository is made from a DataStoreProvider and that PreferenceStore.
 * PlayerServiceConnection is made from the application and MediaRepository, and most of the
 * remaining callbacks pass that connection and the repository to a view model or connection class.
 * None of the callbacks read their parameters, so resolving them depends only on the definitions
 * the scope already has.
 */
package app.base

import queue.AlbumViewModel
import android.os.Bundle
import androidx.room.Room
import search.ArtistViewModel
import app.home.callbacks.MusicBrowser
import callback.BiArgCallback
import app.playlist.dao.DataStoreProvider
import app.ui.binders.DetailsViewModel
import equalizer2.SearchViewModel as EqualizerViewModel
import folder.FolderViewModel
import history.HistoryViewModel
import app.editor.metadata.HomeViewModel
import app.lyrics.actions.LyricsViewModel
import app.media.PreferenceStore
import launcher.MiniPlayerViewModel
import nt.test.musicplayerx.database.PlayerDatabase
import folderdetails.OnboardingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder as Params
import app.playback.queue.PlayerServiceConnection
import player.PlayerViewModel
import app.premium.PremiumViewModel
import queue2.QueuePlaybackConnection
import app.repository.MediaRepository
import app.repository.PreferenceKeys
import org.koin.core.scope.Scope
import equalizer2.SearchViewModel
import selection.tasks.SelectionViewModel
import folders.directory.actions.MediaServiceRepository
import ui.settings.PlayerSettingsViewModel
import app.playback.session.VideoPlayerViewModel
import videosearch.VideoSearchViewModel

/**
 * Every member is a val that is created once, when the object is first used. The callbacks keep no
 * state, so each call builds a fresh object, and whether an instance is shared depends on how the
 * callback is registered.
 */
object ModuleDefinitions {

// Result callbacks that ignore the code and the bundle they receive.
val noOpFirst: BiArgCallback<Int, Bundle, Unit> = BiArgCallback { _, _ -> }

val noOpSecond: BiArgCallback<Int, Bundle, Unit> = BiArgCallback { _, _ -> }

/**
 * Resolves PlayerServiceConnection and then MediaRepository as the first and second constructor
 * arguments. Resolving the connection needs MediaRepository as well, so both types need
 * definitions in the scope or the lookup fails.
 */
val queueViewModel: BiArgCallback<Scope, Params, PlayerViewModel> = BiArgCallback { scope, _ ->
    PlayerViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null),
    )
}

/**
 * EqualizerViewModel is only an import alias for equalizer2.SearchViewModel, so this callback and
 * equalizerViewModel build the same class. Registering both under that one type would need
 * qualifiers to tell them apart.
 */
val searchViewModel: BiArgCallback<Scope, Params, SearchViewModel> = BiArgCallback { scope, _ ->
    SearchViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

val albumViewModel: BiArgCallback<Scope, Params, AlbumViewModel> = BiArgCallback { scope, _ ->
    AlbumViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

val artistViewModel: BiArgCallback<Scope, Params, ArtistViewModel> = BiArgCallback { scope, _ ->
    ArtistViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

/**
 * This builds a PlayerSettingsViewModel, and that is the type a lookup has to ask for to reach it.
 */
val playlistViewModel: BiArgCallback<Scope, Params, PlayerSettingsViewModel> = BiArgCallback { scope, _ ->
    PlayerSettingsViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

val genreViewModel: BiArgCallback<Scope, Params, SelectionViewModel> = BiArgCallback { scope, _ ->
    SelectionViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

val folderViewModel: BiArgCallback<Scope, Params, FolderViewModel> = BiArgCallback { scope, _ ->
    FolderViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

/**
 * This builds a VideoPlayerViewModel from the same connection and repository pair.
 */
val settingsViewModel: BiArgCallback<Scope, Params, VideoPlayerViewModel> = BiArgCallback { scope, _ ->
    VideoPlayerViewModel(
        scope.get(
            clazz = PlayerServiceConnection::class,
            qualifier = null,
            parameters = null
        ),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

val equalizerViewModel: BiArgCallback<Scope, Params, EqualizerViewModel> = BiArgCallback { scope, _ ->
    EqualizerViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

/**
 * This builds a VideoSearchViewModel, which is the type named in its signature.
 */
val lyricsViewModel: BiArgCallback<Scope, Params, VideoSearchViewModel> = BiArgCallback { scope, _ ->
    VideoSearchViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

// Builds the Room database with all schema migrations registered.
val databaseProvider: BiArgCallback<Scope, Params, PlayerDatabase> = BiArgCallback { scope, _ ->
    Room
        .databaseBuilder(scope.androidContext(), PlayerDatabase::class.java, "MusicPlayerXDatabase")
        .addMigrations(
            PreferenceKeys.migration1,
            PreferenceKeys.migration2,
            PreferenceKeys.migration3,
            PreferenceKeys.migration4,
            PreferenceKeys.migration5,
        ).build()
}

/**
 * This returns a QueuePlaybackConnection that wraps the shared PlayerServiceConnection and the
 * repository.
 */
val nowPlayingViewModel: BiArgCallback<Scope, Params, QueuePlaybackConnection> = BiArgCallback { scope, _ ->
    QueuePlaybackConnection(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

/**
 * This builds a PremiumViewModel with the connection first and the repository second.
 */
val scanViewModel: BiArgCallback<Scope, Params, PremiumViewModel> = BiArgCallback { scope, _ ->
    PremiumViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

val homeViewModel: BiArgCallback<Scope, Params, HomeViewModel> = BiArgCallback { scope, _ ->
    HomeViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

val favoritesViewModel: BiArgCallback<Scope, Params, LyricsViewModel> = BiArgCallback { scope, _ ->
    LyricsViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

val historyViewModel: BiArgCallback<Scope, Params, HistoryViewModel> = BiArgCallback { scope, _ ->
    HistoryViewModel(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

val sleepTimerViewModel: BiArgCallback<Scope, Params, MediaServiceRepository> = BiArgCallback { scope, _ ->
    MediaServiceRepository(
        scope.get(clazz = PlayerServiceConnection::class, qualifier = null, parameters = null),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

/**
 * Looks up PlayerDatabase from the scope on every call and returns its DAO, so the database
 * definition must be resolvable first. The Room builder in databaseProvider opens nothing until
 * first use. At that point it fails if migration1 to migration5 give no path from the stored
 * schema version to the current one. Changing the database name makes Room use a different file.
 */
val playerDaoProvider = BiArgCallback { scope: Scope, _: Params ->
    scope.get<PlayerDatabase>(clazz = PlayerDatabase::class, qualifier = null, parameters = null).playerDao()
}

/**
 * androidApplication() fails if Koin was started without an Android context, so this callback and
 * mediaRepositorySingle both depend on that setup.
 */
val dataSourceProvider: BiArgCallback<Scope, Params, PreferenceStore> = BiArgCallback { scope, _ ->
    PreferenceStore((scope.androidApplication()))
}

/**
 * MediaRepository is needed by nearly every callback here. No callback in this object builds
 * DataStoreProvider, so a definition for it has to exist elsewhere in the scope.
 */
val appSettingsSingle: BiArgCallback<Scope, Params, MediaRepository> = BiArgCallback { scope, _ ->
    MediaRepository(
        scope.get(
            clazz = DataStoreProvider::class,
            qualifier = null,
            parameters = null
        ),
        scope.get(clazz = PreferenceStore::class, qualifier = null, parameters = null)
    )
}

/**
 * The view model callbacks resolve PlayerServiceConnection and MediaRepository separately. They
 * get the same repository that this connection holds only if MediaRepository is registered as a
 * single shared instance.
 */
val mediaRepositorySingle: BiArgCallback<Scope, Params, PlayerServiceConnection> = BiArgCallback { scope, _ ->
    PlayerServiceConnection(
        (scope.androidApplication()),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

val miniPlayerViewModel: BiArgCallback<Scope, Params, MiniPlayerViewModel> = BiArgCallback { scope, _ ->
    MiniPlayerViewModel(
        scope.get(
            clazz = PlayerServiceConnection::class,
            qualifier = null,
            parameters = null
        ),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

/**
 * This builds a MusicBrowser from the connection and the repository.
 */
val aboutViewModel: BiArgCallback<Scope, Params, MusicBrowser> = BiArgCallback { scope, _ ->
    MusicBrowser(
        scope.get(
            clazz = PlayerServiceConnection::class,
            qualifier = null,
            parameters = null
        ),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

/**
 * This builds a DetailsViewModel in the same way as the other view model callbacks.
 */
val themeViewModel: BiArgCallback<Scope, Params, DetailsViewModel> = BiArgCallback { scope, _ ->
    DetailsViewModel(
        scope.get(
            clazz = PlayerServiceConnection::class,
            qualifier = null,
            parameters = null
        ),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

val onboardingViewModel: BiArgCallback<Scope, Params, OnboardingViewModel> = BiArgCallback { scope, _ ->
    OnboardingViewModel(
        scope.get(
            clazz = PlayerServiceConnection::class,
            qualifier = null,
            parameters = null
        ),
        scope.get(clazz = MediaRepository::class, qualifier = null, parameters = null)
    )
}

/**
 * Like noOpFirst, a call with any code and bundle has no effect and returns Unit.
 */
val noOpThird: BiArgCallback<Int, Bundle, Unit> = BiArgCallback { _, _ -> }

val noOpFourth: BiArgCallback<Int, Bundle, Unit> = BiArgCallback { _, _ -> }

val noOpFifth: BiArgCallback<Int, Bundle, Unit> = BiArgCallback { _, _ -> }
}
