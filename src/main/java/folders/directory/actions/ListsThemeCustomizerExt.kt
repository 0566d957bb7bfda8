/*
 * Reads private ThemeCustomizer fields by reflection, looking each one up by name on every access.
 */
package folders.directory.actions

import adapters.ArtworkListAdapter
import app.media.ThemeState
import databinding.RecyclerScreenBaseBinding
import nt.test.musicplayerx.ui.theme.ThemeCustomizer

// FileClickListener (kind 1) reads three members ThemeCustomizer keeps private; these read the
// same fields without changing ThemeCustomizer.

private fun ThemeCustomizer.privateField(name: String): Any? =
    ThemeCustomizer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/**
 * A renamed field fails only at run time with NoSuchFieldException, and a changed field type fails
 * at the cast.
 */
val ThemeCustomizer.selectedTheme get() = privateField("selectedTheme") as ThemeState?
val ThemeCustomizer.adapter get() = privateField("adapter") as ArtworkListAdapter
val ThemeCustomizer.binding get() = privateField("binding") as RecyclerScreenBaseBinding

/** The list the adapter currently shows, under the name FileClickListener reads it. */
val ArtworkListAdapter.differ: ArtworkListAdapter get() = this
