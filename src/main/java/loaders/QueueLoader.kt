/*
 * Runs one library sync for the service and keeps the service's static flags in step. It then
 * reloads the service's media with the same audio and video choices, and the caller's callback
 * travels inside ServiceCallbackHolder.
 */
package loaders

import app.media.sync.MediaLibrarySync
import app.playback.queue.ServiceCallbackHolder
import nt.test.musicplayerx.service.MediaPlayerService

/**
 * The service's library load: MediaStore into the database (MediaLibrarySync.setupLibrary), then
 * the browse roots are reloaded for their subscribers.
 */
class QueueLoader(
    private val service: MediaPlayerService,
    private val loadAudio: Boolean,
    private val loadVideos: Boolean,
    private val callback: (() -> Unit)?
) {
    suspend fun load() {
        MediaPlayerService.isScanning = true
        // Reuses the service's playbackHelper when there is one; otherwise it builds a
        // MediaLibrarySync for this run only.
        val sync = service.playbackHelper ?: MediaLibrarySync(service.applicationContext, service.libraryRepository)
        sync.setupLibrary(loadAudio, loadVideos, ServiceCallbackHolder(service, callback))
        MediaPlayerService.isScanning = false
        // Recomputed from the database after the sync, so an empty song table gives false.
        MediaPlayerService.hasMedia = service.libraryRepository.getSongs().isNotEmpty()
        service.reloadMedia(loadAudio, loadVideos)
    }
}
