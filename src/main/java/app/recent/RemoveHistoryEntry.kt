/*
 * Deletes a media item's history row through the repository. Only if at least one row was removed
 * does it send the media session a command saying that a video left the history.
 */
package app.recent

import android.os.Bundle
import nt.test.musicplayerx.data.Media
import json.serializers.SessionCallbacks
import app.base.ActionCallback

class RemoveHistoryEntry(val owner: RecentVideosFragment, val media: Media) {
    suspend fun run() {
        if (owner.viewModel.repo.deleteFromHistory(media.mediaId) > 0)
            owner.viewModel.mediaConnection.sendCommand(
                "videoDeletedFromHistory",
                Bundle.EMPTY,
                ActionCallback(
                    8,
                    SessionCallbacks.EMPTY
                )
            )
    }
}
