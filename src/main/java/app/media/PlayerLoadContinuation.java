/*
 * Holds the suspended state of writeLyricsCache: a saved argument, a saved key, the last resume
 * result and a label word.
 */
package app.media;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;
import java.io.Serializable;

/** Suspension state for {@link MediaFileUtils#writeLyricsCache}. */
public final class PlayerLoadContinuation extends AbstractContinuation {
    public Object savedArg;
    public Serializable savedKey;
    public Object result;
    public int labelBits;
    public final MediaFileUtils host;

    public PlayerLoadContinuation(MediaFileUtils host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On resume the result is stored, the top bit of labelBits is set and writeLyricsCache is
        // re-entered with this object as continuation; its return value is passed back unchanged.
        this.result = result;
        labelBits |= 0x80000000;
        return host.writeLyricsCache(null, 0L, null, null, null, this);
    }
}
