/*
 * When run, e calls skipToNext on the stored MediaControllerCompat.TransportControls and returns
 * Unit. invoke builds a copy tied to the completion through c, runs e on it, and returns Unit
 * itself.
 */
package app.playback;

import kotlin.Unit;

public final class SessionReleaseContinuation extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final android.support.v4.media.session.MediaControllerCompat.TransportControls session;

    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);
        // skipToNext sends the request to the media session and returns without waiting for the
        // track to change.
        this.session.skipToNext();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SessionReleaseContinuation sessionReleaseContinuation = (SessionReleaseContinuation) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        sessionReleaseContinuation.e(unit);
        return unit;
    }

    public SessionReleaseContinuation(android.support.v4.media.session.MediaControllerCompat.TransportControls session, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.session = session;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object scope, kotlin.coroutines.Continuation continuation) {
        // The same TransportControls object is shared by every copy.
        return new SessionReleaseContinuation(this.session, continuation);
    }
}
