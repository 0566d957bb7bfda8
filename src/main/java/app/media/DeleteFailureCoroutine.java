/*
 * Coroutine body that reports a failed delete by calling the optional onError callback with the
 * fixed message "Failed to delete previous file". invoke creates a copy bound to the given
 * continuation and returns the body's result directly.
 */
package app.media;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.ContinuationImpl;
import functions.BiArgCallback;
import functions.Callback;

public final class DeleteFailureCoroutine extends ContinuationImpl implements BiArgCallback {
    public final Callback onError;

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.f_2.P1(result);
        Callback onError = this.onError;
        Unit unit;
        // With no callback set the body yields null instead of Unit, and invoke hands that null
        // straight back to its caller.
        if (onError != null) {
            onError.invoke("Failed to delete previous file");
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteFailureCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteFailureCoroutine(Callback onError, Continuation continuation) {
        super(continuation);
        this.onError = onError;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new DeleteFailureCoroutine(onError, continuation);
    }
}
