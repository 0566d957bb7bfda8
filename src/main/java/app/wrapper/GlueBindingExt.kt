/*
 * Gives two different row bindings the same property names, so ListItemBinder handles song rows
 * and base media rows alike. It also adds forwards for query binding and for the player view
 * model.
 */
package app.wrapper

import android.view.View
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import com.airbnb.lottie.LottieAnimationView
import databinding.MediaItemBaseBinding
import databinding.SongItemBinding

// Names ListItemBinder reads for views and calls the song-row bindings hold under other names.

val SongItemBinding.playingAnimView: LottieAnimationView get() = playingAnim
/**
 * The same three names are provided for the base row below, where the root is the binding's own
 * root view.
 */
val SongItemBinding.rootSongItem: View get() = rootLayout
val SongItemBinding.ivSongMenu: View get() = menuButton

val MediaItemBaseBinding.playingAnimView: LottieAnimationView get() = playingAnimation
val MediaItemBaseBinding.rootSongItem: View get() = root
val MediaItemBaseBinding.ivSongMenu: View get() = menuButton

/** Binds the query's arguments to the program. */
fun SupportSQLiteQuery.onQuery(program: SupportSQLiteProgram) = bindTo(program)

/** The theme the rows' playing animation is tinted with. */
fun app.base.PlayerViewModel.getThemeColor() = getAppTheme()

/** The item playing now (posted by ControllerCallback). */
val app.base.PlayerViewModel.currentMedia get() = repo.shuffleState

/**
 * Returns the activity's viewModel on every call, with no copy.
 */
fun nt.test.musicplayerx.ui.search.audio.SearchActivity.getViewModel() = viewModel
