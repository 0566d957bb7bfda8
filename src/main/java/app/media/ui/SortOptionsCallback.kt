package app.media.ui

/** The sort sheets report to the home screen, which reloads the sorted tab. */
typealias SortOptionsCallback = nt.test.musicplayerx.ui.home.HomeActivity
