/*
 * Extension properties that give generated binding fields the names n_2's callbacks read. Each
 * getter returns the binding's own view or nested binding, with no logic.
 */
package androidx.work

import databinding.AlbumsBinding
import databinding.FragmentVideosFolderBinding
import databinding.GenresBinding
import databinding.MediaListBinding
import databinding.SearchableListBinding

// Binding views under the names n_2's list callbacks (modes 15-18, 21) read.

val AlbumsBinding.pbFragment get() = progressBar
val AlbumsBinding.lNoMediaFound get() = noMediaFound
val AlbumsBinding.rvFragment get() = recyclerView
val AlbumsBinding.gAllAlbums get() = allAlbumsGroup
val AlbumsBinding.tvCount get() = albumCountText

val MediaListBinding.swipeRefresh get() = refreshLayout
val MediaListBinding.pbFragment get() = progressBar
/**
 * Returns the nested include binding, not a view; callers reach its view through root.
 */
val MediaListBinding.lNoMediaFound get() = noMediaBinding
val MediaListBinding.rvFragment get() = recyclerView
val MediaListBinding.gAllArtists get() = allArtistsGroup
val MediaListBinding.tvCount get() = listCount

val GenresBinding.tvCount get() = tvGenreCount

val FragmentVideosFolderBinding.pbLoading get() = progressBar
val FragmentVideosFolderBinding.noVideoFound get() = emptyState

val SearchableListBinding.rvSearch get() = recyclerView
val SearchableListBinding.lNoVideoFound get() = noMediaLayout
/**
 * contentView is the binding's root view itself.
 */
val SearchableListBinding.contentView get() = root
