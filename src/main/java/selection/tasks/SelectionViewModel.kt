/*
 * The selection screen's view model: a PlayerViewModel that adds nothing and passes both
 * dependencies to the base unchanged.
 */
package selection.tasks

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

class SelectionViewModel (
    serviceConnection: PlayerServiceConnection,
    repo: MediaRepository
) : PlayerViewModel (
    serviceConnection,
    repo
)
