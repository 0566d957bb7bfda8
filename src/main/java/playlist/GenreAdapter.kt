package playlist

/** The genres list adapter: the sectioned adapter of albums/artists/genres (view type 2). */
typealias GenreAdapter = app.playlist.SectionedAlbumAdapter
