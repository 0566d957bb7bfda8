/*
 * Extension helpers for the language screen: the toolbar set up as action bar with an Up button,
 * the current locale taken from resolveLocale, and a row-click listener built from a UriConverter
 * that overrides no member.
 */
package nt.test.musicplayerx.ui.language

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.base.BaseMediaActivity
import app.language.OnItemClickListener
import app.language.UriConverter
import java.util.Locale

/** The toolbar as action bar with an Up button. */
fun AppCompatActivity.setupToolbar(toolbar: Toolbar) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
}

/** The locale the app shows now (saved one, else the device's). */
fun BaseMediaActivity.getCurrentLanguage(): Locale = resolveLocale()

/** LanguageAdapter's row-click listener as LanguageActivity builds it (UriConverter()); rows handle their own clicks. */
operator fun UriConverter.invoke(): OnItemClickListener = object : OnItemClickListener {}
