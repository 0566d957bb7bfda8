package artists

/** Artist row tap of ListItemBinder (owner, artist, kind): app.artists.ArtistClickAction. */
typealias ArtistClickAction = app.artists.ArtistClickAction
