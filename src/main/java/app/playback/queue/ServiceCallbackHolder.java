/*
 * Pairs a player service with a no-argument callback in one object with final fields and no
 * behaviour.
 */
package app.playback.queue;

import nt.test.musicplayerx.service.MediaPlayerService;

public final class ServiceCallbackHolder {
    public final MediaPlayerService service;
    public final kotlin.jvm.functions.Function0 callback;

    public ServiceCallbackHolder(MediaPlayerService service, kotlin.jvm.functions.Function0 callback) {
        this.service = service;

        this.callback = callback;
    }
}
