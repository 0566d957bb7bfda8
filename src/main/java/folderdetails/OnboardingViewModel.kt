/*
 * Adds nothing to DetailsViewModel; it only passes the service connection and repository through.
 */
package folderdetails

import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import app.ui.binders.DetailsViewModel

class OnboardingViewModel(serviceConnection: PlayerServiceConnection, repo: MediaRepository)
    : DetailsViewModel(serviceConnection, repo)
