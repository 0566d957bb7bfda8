/*
 * A chosen language row passes through LanguageSelectionListener to
 * LanguageActivity.onLanguageSelected. FolderViewModel stores the chosen code in the repository's
 * tinyDb, so the choice outlives the screen.
 */
package app.language

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.repository.MediaRepository
import nt.test.musicplayerx.data.Language
import nt.test.musicplayerx.ui.language.LanguageActivity
import org.koin.java.KoinJavaComponent

/** Row-click listener type of LanguageAdapter (the row click itself is DialogClickListener kind 2). */
interface OnItemClickListener

/** Told when a language row is chosen. */
interface OnListChangedListener {
    /**
     * Called once for each row the user picks.
     */
    fun onLanguageSelected(language: Language)
}

/** The language screen's listener: the chosen row becomes the view model's language. */
class LanguageSelectionListener(private val activity: LanguageActivity) : OnListChangedListener {
    /**
     * Hands the row on to the activity without doing anything else.
     */
    override fun onLanguageSelected(language: Language) = activity.onLanguageSelected(language)
}

/** The language screen's view model: the chosen language code, kept in pref selectedLanguageCode ("--" when none yet). */
class FolderViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Fetched from Koin when the view model is built, so Koin must already be started before the
     * screen creates it.
     */
    private val repo: MediaRepository = KoinJavaComponent.get(MediaRepository::class.java)

    /**
     * Every read and write goes straight to tinyDb; no copy is kept, so another writer's value
     * shows up on the next read.
     */
    var language: String
        get() = repo.tinyDb.getString("selectedLanguageCode", "--")
        set(value) = repo.tinyDb.putString("selectedLanguageCode", value)
}
