/*
 * Holds one player service reference in a final field and does nothing else.
 */
package app.playback.queue;

import nt.test.musicplayerx.service.MediaPlayerService;

public final class ServiceHolder {
    public final MediaPlayerService service;

    public ServiceHolder(MediaPlayerService service) {
        this.service = service;
    }

}
