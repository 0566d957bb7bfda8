/*
 * Sends result code 472 with an empty bundle to the given receiver and does nothing else; a null
 * receiver makes the run a no-op. create copies the captured receiver onto a new continuation, and
 * invoke runs that copy at once.
 */
package app.playback.queue;

import android.os.Bundle;
import android.os.ResultReceiver;

public final class NotifyQueueChanged extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ResultReceiver receiver;

    public NotifyQueueChanged(ResultReceiver receiver, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure the coroutine was resumed with, so no result is sent in that case.
        kotlin.ResultKt.throwOnFailure($result);
        if (this.receiver != null) {
            this.receiver.send(472, Bundle.EMPTY);
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new NotifyQueueChanged(this.receiver, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NotifyQueueChanged) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
