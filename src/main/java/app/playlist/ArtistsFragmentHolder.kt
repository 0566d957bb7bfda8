package app.playlist

/** The albums tab (RootPagerAdapter page 4) under the name its helpers use. */
typealias ArtistsFragmentHolder = AlbumsFragment
