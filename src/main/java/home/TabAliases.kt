package home

/** The home tabs' root ids (the genres tab opens "__GENRE__" details through it). */
typealias BrowseType = app.home.callbacks.RootMenuItem

/** The shared home view model under the name the genre options sheet casts to. */
typealias AppViewModel = app.home.callbacks.MusicBrowser
