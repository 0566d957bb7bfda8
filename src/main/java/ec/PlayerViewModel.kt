package ec

/** NowPlayingActivity names its view model here; it is the player screens' view model. */
typealias PlayerViewModel = player.PlayerViewModel
