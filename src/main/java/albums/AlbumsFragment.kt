package albums

/** The albums tab under the package androidx.work.n_2 (mode 15) names. */
typealias AlbumsFragment = app.playlist.AlbumsFragment
