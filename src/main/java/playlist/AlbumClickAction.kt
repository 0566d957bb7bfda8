package playlist

/** Album row tap of ListItemBinder (owner, album, kind): app.playlist.AlbumActionLambda. */
typealias AlbumClickAction = app.playlist.AlbumActionLambda
