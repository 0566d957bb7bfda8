package app.home.callbacks

/** The song options sheet shares the player screen's view model. */
typealias MediaViewModel = player.PlayerViewModel
