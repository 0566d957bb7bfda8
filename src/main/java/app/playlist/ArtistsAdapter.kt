package app.playlist

/** The artists list adapter: the sectioned adapter of albums/artists/genres (view type 1). */
typealias ArtistsAdapter = SectionedAlbumAdapter
