/*
 * Audio and video media kinds, each paired with its wildcard MIME type pattern.
 */
package app.media;

public enum MediaType {
    AUDIO("audio/*"),
    VIDEO("video/*");

    public final String mimeType;

    MediaType(String mimeType) {
        this.mimeType = mimeType;
    }
}
