/*
 * Premium-screen view model that adds nothing to PlayerViewModel and passes both dependencies
 * straight through.
 */
package app.premium

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

class PremiumViewModel(playerServiceConnection: PlayerServiceConnection, repo: MediaRepository): PlayerViewModel(playerServiceConnection, repo) {
	
}
