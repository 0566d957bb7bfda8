package app.base

import android.content.Context
import androidx.fragment.app.Fragment

import app.home.callbacks.MusicBrowser

abstract class BaseMusicFragment(layout: Int) : Fragment(layout) {
    /**
     * Base class for the music-related fragments. The `MusicBrowser` view model is created lazily from the
     * view model store owner given by `ActivityProvider`.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer<MusicBrowser>(this, ActivityProvider(this, 0), 0))
    /**
     * The first call creates the view model; ViewModelInitializer is given 0, which selects
     * MusicBrowser.
     */
    fun getViewModel(): MusicBrowser = viewModelLazy.value

    /** Property form of getViewModel() that the tab fragments and their helpers read. */
    @get:JvmName("viewModelValue")
    val viewModel: MusicBrowser get() = viewModelLazy.value

    open fun onSetup() {}
    open val allowsBack = true

    /**
     * Set only in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /**
     * Final so subclasses cannot skip storing the context.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    fun requireAppContext(): Context = mContext
}
