package app.playback.queue;

import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Only sends code 472 to the receiver; it touches neither the player nor the queue, and does
 * nothing when the receiver is null.
 */
public final class NotifyQueueChanged extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ResultReceiver receiver;

    public NotifyQueueChanged(ResultReceiver receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        if (this.receiver != null) {
            this.receiver.send(472, Bundle.EMPTY);
        }

        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        // New instance bound to the given continuation, reusing the same receiver.
        return (kotlin.coroutines.Continuation) (new NotifyQueueChanged(this.receiver, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NotifyQueueChanged) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }
}
