package app.home.callbacks

/** The shared home view model under the name the recent-videos sheet casts to. */
typealias BaseViewModel = MusicBrowser
