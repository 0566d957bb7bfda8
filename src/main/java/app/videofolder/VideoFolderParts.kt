/*
 * Maps the names the folder list code reads onto the binding's real fields.
 */
package app.videofolder

import databinding.FragmentVideosFolderBinding

// fr_videos_folder views under the names the folder list code reads.
val FragmentVideosFolderBinding.pbLoading get() = progressBar
/**
 * Returns the emptyState view.
 */
val FragmentVideosFolderBinding.noVideoFound get() = emptyState

