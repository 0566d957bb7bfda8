/*
 * Shows the options sheet for one genre. The host sets genre and listener before showing it. The
 * sheet then binds the genre, paints its background from the app theme, and wires each of its five
 * rows to a GenreOptionsAction. handleOption turns that action's number into background work
 * launched on the listener fragment's scope, or into a delete confirmation. It casts the listener
 * to GenresFragment, requires genre to be set, and dismisses the sheet even when no listener is
 * present.
 */
package app.genre.tasks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.media.AppUtils
import app.media.ColorUtils
import app.media.DialogHelper
import androidx.lifecycle.lifecycleScope
import app.base.ActivityProvider
import app.base.ViewModelInitializer
import databinding.SongOptionsBaseBinding
import home.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R

class GenreOptionsDialog : z6.g_2() {

    /**
     * Must be a GenresFragment, because handleOption casts it to that type; GenresFragment assigns
     * itself here when it creates the sheet.
     */
    var listener: GenreOptionsListener? = null
    private lateinit var binding: SongOptionsBaseBinding
    /**
     * Set in onAttach and used in onViewCreated to build the themed background, so it is ready
     * before the view is bound.
     */
    lateinit var mContext: Context
    /**
     * Left null, it makes handleOption throw at its non-null assertion once a listener is set.
     */
    var genre: GenreItem? = null
    /**
     * No thread-safety mode is set because it is only read in onViewCreated, on the main thread.
     * Its value is cast to AppViewModel there to read the app theme.
     */
    private val settingsLazy = kotlin.lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer<app.home.callbacks.MusicBrowser>(
            fragment = this,
            activityProvider = ActivityProvider(
                fragment = this,
                scopeType = 5
            ),
            viewModelType = 5
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.lbs_genre_options, container, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {

        super.onViewCreated(v, savedInstanceState)
        binding = SongOptionsBaseBinding.bind(v)
        // The background is rebuilt from the current theme colours each time the view is created,
        // so a theme change is visible the next time the sheet opens.
        binding.rootLayout.background = com.bumptech.glide.c_2.l0(
            mContext,
            ColorUtils.toColors((settingsLazy.value as AppViewModel).getAppTheme())
        )
        binding.song = genre
        // Setting a TextView as selected is what lets a marquee-ellipsized title scroll when it is
        // too long to fit.
        binding.titleText.isSelected = true

        fun setupRow(option: TextView, index: Int) {
            AppUtils.bindClickSecondary(option, GenreOptionsAction(this, index))
        }

        // Row indexes 0 to 4 become options 1 to 5 through GenreOptionsAction; for example,
        // deleteOption's index 4 becomes option 5, the delete branch.
        setupRow(binding.playNextOption, 0)
        setupRow(binding.addToQueueOption, 1)
        setupRow(binding.addToPlaylistOption, 2)
        setupRow(binding.shareOption, 3)
        setupRow(binding.deleteOption, 4)
    }

    companion object {
        @JvmStatic
        fun handleOption(dialog: GenreOptionsDialog, option: Int) {
            // Without a listener, no option runs, but the dismiss call below still closes the
            // sheet.
            dialog.listener?.let { listener ->
                val genre = dialog.genre!!
                val f = listener as GenresFragment

                when (option) {
                    1 -> { // Play Next
                        // Options 1, 2, 3 and 5 do nothing for a genre with zero songs. Option 4
                        // launches without checking songCount.
                        if (genre.songCount > 0) {
                            f.lifecycleScope.launch(Dispatchers.IO) {
                                PlayGenreSongsCoroutine(
                                    genre = genre,
                                    fragment = f
                                )
                            }
                        }
                    }
                    2 -> { // Add to Queue
                        if (genre.songCount > 0) {
                            f.lifecycleScope.launch(Dispatchers.IO) {
                                ShuffleGenreSongsCoroutine(
                                    genre = genre,
                                    fragment = f
                                )
                            }
                        }
                    }
                    3 -> { // Add to Playlist
                        if (genre.songCount > 0) {
                            f.lifecycleScope.launch(Dispatchers.IO) {
                                PlaylistOptionsIfNotEmptyCoroutine(
                                    genre = genre,
                                    fragment = f
                                )
                            }
                        }
                    }
                    4 -> { // Share
                        f.lifecycleScope.launch(Dispatchers.IO) {
                            ShareGenreIfNotEmptyCoroutine(
                                genre = genre,
                                fragment = f
                            )
                        }
                    }
                    5 -> { // Delete
                        if (genre.songCount > 0) {
                            // Deletion waits for the user to confirm: the positive button runs
                            // GenreMenuAction with index 4, which falls through to
                            // deleteGenreSongs.
                            DialogHelper.showConfirmDialog(
                                f.requireAppContext(),
                                R.string.delete_file,
                                R.string.sure_to_delete_genre,
                                R.string.delete,
                                R.string.cancel,
                                positiveClick = true,
                                positiveLambda = GenreMenuAction(
                                    f,
                                    genre,
                                    4
                                ),
                                ButtonColor = ColorUtils.toColors(f.getViewModel().getAppTheme())
                            )
                        }
                    }
                }
            }

            // Runs after every option. Allowing state loss lets the dismissal go through even when
            // the fragment's state has already been saved.
            dialog.dismissAllowingStateLoss()
        }
    }
}
