/*
 * Holds the suspended state of copyLyricsToCache: a saved argument, a saved key, the last resume
 * result and a label word.
 */
package app.media;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;
import java.io.Serializable;

/** Suspension state for {@link MediaFileUtils#copyLyricsToCache}. */
public final class PlayerInitContinuation extends AbstractContinuation {
    public Object savedArg;
    public Serializable savedKey;
    public Object result;
    public int labelBits;
    public final MediaFileUtils host;

    public PlayerInitContinuation(MediaFileUtils host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On resume the result is stored, the top bit of labelBits is set and copyLyricsToCache is
        // re-entered with this object as continuation; its return value is passed back unchanged.
        this.result = result;
        labelBits |= 0x80000000;
        return host.copyLyricsToCache(null, 0L, null, null, null, this);
    }
}
