package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.resolveViewModel

import app.home.callbacks.MusicBrowser
import app.playback.session.VideoPlayerViewModel

/**
 * Lazily resolves, through Koin, the view model a fragment shares with its host activity.
 * 
 * @property activityProvider returns the ViewModelStoreOwner (the host activity) whose store holds
 * the view model, so every fragment of that activity gets the same instance.
 * @property viewModelType 14 selects VideoPlayerViewModel, any other value MusicBrowser.
 */
internal class ViewModelInitializer<T>(
    private val fragment: Fragment,
    private val activityProvider: () -> Any,
    private val viewModelType: Int
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): T {
        val store = (activityProvider.invoke() as ViewModelStoreOwner).viewModelStore
        // Creation extras come from this fragment even though the store may belong to another
        // owner.
        val extras = fragment.defaultViewModelCreationExtras
        val modelClass: Class<out ViewModel> =
            if (viewModelType == 14) VideoPlayerViewModel::class.java else MusicBrowser::class.java
        return resolveViewModel(
            modelClass.kotlin, store, null, extras, null, com.bumptech.glide.c_2.E(fragment), null
        ) as T
    }
}
