/*
 * Immutable holder for a single error callback, set once in the constructor.
 */
package app.media;

import functions.Callback;

public final class ScrollConfig {
    public final Callback onError;

    public ScrollConfig(Callback onError) {
        this.onError = onError;
    }
}
