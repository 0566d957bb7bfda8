package app.playback;

import app.kotlin.lazy.x_2;

public final class SessionReleaseContinuation extends x9.g_2 implements ca.c_2 {
    public final android.support.v4.media.session.o_2 session;

    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);
        // Calls c on the captured session; invoke always returns the unit afterwards.
        this.session.c();
        return x_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SessionReleaseContinuation sessionReleaseContinuation = (SessionReleaseContinuation) c((ka.s_2) scope, (v9.e_2) completion);
        x_2 unit = x_2.a;
        sessionReleaseContinuation.e(unit);
        return unit;
    }

    public SessionReleaseContinuation(android.support.v4.media.session.o_2 session, v9.e_2 continuation) {
        super(continuation);
        this.session = session;
    }

    @Override
    public final v9.e_2 c(Object scope, v9.e_2 continuation) {
        // Copies share one session object, so repeated invocations call c on it again.
        return new SessionReleaseContinuation(this.session, continuation);
    }
}
