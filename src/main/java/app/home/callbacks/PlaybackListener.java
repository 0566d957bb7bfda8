/*
 * Callbacks for playback being stopped or paused, or a track reaching its end.
 */
package app.home.callbacks;

public interface PlaybackListener {
    void onPlaybackStopped();

    void onPlaybackPaused();

    void onTrackEnded();
}
