/*
 * Provides one function object whose behaviour is fixed by a case index at construction. Indices 0
 * to 21 resolve a Koin view model for an activity, while the rating constructor fixes the index at
 * 22 and keeps a dialog and two callbacks. invoke dispatches on the index and casts the result to
 * T, which is Unit for the rating case.
 */
package app.ui.binders

import queue.AlbumViewModel
import android.app.AlertDialog
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import search.ArtistViewModel
import app.home.callbacks.HomeActions
import app.home.callbacks.MusicBrowser
import databinding.RatingBindingBase
import folders.directory.actions.MediaServiceRepository
import equalizer2.SearchViewModel as EqualizerViewModel
import folder.FolderViewModel
import history.HistoryViewModel
import app.editor.metadata.HomeViewModel
import app.lyrics.actions.LyricsViewModel
import launcher.MiniPlayerViewModel
import folderdetails.OnboardingViewModel
import app.playback.session.VideoPlayerViewModel
import player.PlayerViewModel
import ui.settings.PlayerSettingsViewModel
import app.premium.PremiumViewModel
import queue2.QueuePlaybackConnection
import equalizer2.SearchViewModel
import selection.tasks.SelectionViewModel
import videosearch.VideoSearchViewModel

/**
 * Indices 0 to 21 resolve a view model for the hosting activity;
 * index 22 handles the result of the rating dialog.
 */
class ViewModelLambda<T> private constructor(
    private val caseIndex: Int,
    private val host: Any,
    private val extra: Any?,
    private val onLowRating: (() -> Any?)?,
    private val onHighRating: (() -> Any?)?
) : () -> T {
    /**
     * The when result is cast to T without a check, so T must match what the chosen case returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (caseIndex) {
            // Any index outside 0 to 21 takes the rating branch, not only 22.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21 -> createViewModel()
            else -> submitRating(host as RatingBindingBase)
        } as T
    }

    private fun submitRating(host: RatingBindingBase) {
        // The rating is truncated, so 3.5 stars becomes 3 and counts as low, and only 4.0 or more
        // reaches onHighRating.
        if (host.ratingBar.rating.toInt() <= 3) {
            // Both callbacks are set only by the rating constructor, which also fixes the index
            // that leads here.
            onLowRating!!.invoke()
        } else {
            onHighRating!!.invoke()
        }
        (extra as AlertDialog).dismiss()
    }

    /**
     * caseIndex must lie in 0 to 21. Any other value would take the rating branch and fail to cast
     * the activity to RatingBindingBase.
     */
    constructor(host: ComponentActivity, caseIndex: Int) : this(
        caseIndex = caseIndex,
        host = host,
        extra = null,
        onLowRating = null,
        onHighRating = null
    )

    constructor(
        host: RatingBindingBase,
        onLowRating: HomeActions,
        onHighRating: HomeActions,
        dialog: AlertDialog
    ) : this(
        caseIndex = 22,
        host = host,
        extra = dialog,
        onLowRating = onLowRating,
        onHighRating = onHighRating
    )

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    private fun createViewModel(): ViewModel {
        // The shared fields double as Koin inputs: extra becomes the qualifier, onHighRating the
        // parameters definition and onLowRating a creation-extras supplier. The activity
        // constructor leaves all three null.
        val owner = host as ComponentActivity
        val qualifier = extra as Qualifier?
        val parameters = onHighRating as ParametersDefinition?
        val store = owner.viewModelStore
        // A null supplier, or one that returns null, falls back to the activity's default creation
        // extras.
        val creationExtras =
            (onLowRating?.invoke() as CreationExtras?) ?: owner.defaultViewModelCreationExtras
        // The index only selects the class. For example, 10, 11 and 12 all yield PlayerViewModel,
        // and 21 reaches the else branch.
        val modelClass: Class<out ViewModel> = when (caseIndex) {
            0 -> DetailsViewModel::class.java
            1 -> OnboardingViewModel::class.java
            2 -> HomeViewModel::class.java
            3 -> SearchViewModel::class.java
            4 -> MediaServiceRepository::class.java
            5 -> HistoryViewModel::class.java
            6 -> MusicBrowser::class.java
            7 -> FolderViewModel::class.java
            8 -> MiniPlayerViewModel::class.java
            9 -> LyricsViewModel::class.java
            10, 11, 12 -> PlayerViewModel::class.java
            13 -> VideoPlayerViewModel::class.java
            14 -> PremiumViewModel::class.java
            15 -> AlbumViewModel::class.java
            16 -> ArtistViewModel::class.java
            17 -> VideoSearchViewModel::class.java
            18 -> SelectionViewModel::class.java
            19 -> EqualizerViewModel::class.java
            20 -> PlayerSettingsViewModel::class.java
            else -> QueuePlaybackConnection::class.java
        }
        // Resolution uses the activity's viewModelStore with a null key, so instances live in that
        // activity's store.
        return resolveViewModel(
            modelClass.kotlin, store, null, creationExtras, qualifier,
            com.bumptech.glide.c_2.E(owner), parameters
        )
    }
}
