package artists

/** The artist row tap under the import ListItemBinder uses. */
typealias ArtistClickAction = app.artists.ArtistClickAction
