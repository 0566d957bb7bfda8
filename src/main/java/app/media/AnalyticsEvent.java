/*
 * Enumerates four event kinds, for audio and video opening and open-with actions.
 */
package app.media;

public enum AnalyticsEvent {
    AUDIO_SCREEN_OPENED,
    VIDEO_PLAYER_OPENED,
    AUDIO_OPEN_WITH,
    VIDEO_OPEN_WITH
}
