/*
 * Coroutine body that forwards a throwable's message to an optional onError callback and finishes
 * with Unit. invoke builds a copy holding the same callback and throwable on the new continuation,
 * runs it with Unit and returns Unit whatever the callback does.
 */
package app.media;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.ContinuationImpl;
import functions.BiArgCallback;
import functions.Callback;

public final class ErrorNotifyCoroutine extends ContinuationImpl implements BiArgCallback {
    public final Callback onError;
    public final Throwable error;

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.f_2.P1(result);
        Callback onError = this.onError;
        if (onError != null) {
            // String.valueOf turns a null message into the text "null", so the callback always
            // receives a non-null string; an exception with message "timeout" arrives as
            // "timeout".
            onError.invoke(String.valueOf(error.getMessage()));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ErrorNotifyCoroutine coroutine = (ErrorNotifyCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public ErrorNotifyCoroutine(Callback onError, Throwable error, Continuation continuation) {
        super(continuation);
        this.onError = onError;
        this.error = error;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ErrorNotifyCoroutine(onError, error, continuation);
    }
}
