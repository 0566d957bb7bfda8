package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

import app.home.callbacks.MusicBrowser
import functions.ActionCallback
import app.playback.session.VideoPlayerViewModel
import viewmodel.ViewModelResolver

/**
 * This class is a Kotlin `Lambda` that implements the `ActionCallback` interface and is used to initialize a ViewModel
 * instance for a specific Fragment class.
 * 
 * @property storeProvider a function that returns a `ViewModelStoreOwner` instance associated with the Fragment that uses
 * this ViewModel.
 * @property fragment a reference to the current Fragment instance that is using this ViewModel.
 * @property i a parameter that is used to determine the type of ViewModel to create. If i is equal to 14, a
 * VideoPlayerViewModel will be created, otherwise a MusicBrowser will be created.
 */
internal class ViewModelInitializer(
    private val fragment: Fragment,
    storeProvider: ActivityProvider,
    private val i: Int
) : Lambda<ViewModel>(0), ActionCallback<ViewModel> {
    /**
     * Stored as an ActionCallback so invoke() can be called on it; the result is cast to
     * ViewModelStoreOwner, so the provider must return one.
     */
    private val storeProvider: ActionCallback<*> = storeProvider

    /**
     * Resolves the view model in the owner's store, so every caller sharing that owner gets the
     * same instance; i == 14 selects VideoPlayerViewModel, any other value MusicBrowser.
     */
    override fun invoke(): ViewModel {
        val ownerProducer = storeProvider
        val store = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        // Creation extras come from this fragment even though the store may belong to another
        // owner.
        val extras = fragment.defaultViewModelCreationExtras
        return ViewModelResolver.resolveViewModel(
            if (i == 14) VideoPlayerViewModel::class.java else MusicBrowser::class.java,
            store, "viewModelStore", store, extras, null, com.bumptech.glide.c_2.E(fragment), null)
    }
}
