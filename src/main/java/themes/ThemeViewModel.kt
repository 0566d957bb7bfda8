/*
 * Reads the stored theme index from the repository's preferences and turns it into a ThemeState.
 * It also stores the index of a newly chosen theme.
 */
package themes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.media.ColorUtils
import app.media.ThemeState
import app.repository.MediaRepository
import org.koin.java.KoinJavaComponent

/** The theme screen's view model: the stored theme (pref appTheme) and applying a new one. */
class ThemeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Resolved from Koin when the view model is built, so Koin must already provide a
     * MediaRepository or construction throws.
     */
    private val repo: MediaRepository = KoinJavaComponent.get(MediaRepository::class.java)

    /**
     * With no stored appTheme, index 0 is used. The value is read on every call, so a theme
     * applied later is seen at once.
     */
    fun currentTheme(): ThemeState = ColorUtils.themeForIndex(repo.tinyDb.getInt("appTheme", 0))

    /** Stored as appTheme; BaseMediaActivity.onCreate sets it on every screen created afterwards. */
    fun applyTheme(theme: ThemeState) = repo.tinyDb.putInt("appTheme", theme.themeIndex)
}
