/*
 * Coroutine body that hands a media id and a callback to PlayerViewModel.fetchVideos, bundled
 * together as a LongCallbackBundle. It sends no service command itself. Unlike the other actions,
 * invoke casts its first argument to BillingScope and uses the Continuation and Unit types from
 * app.kotlin. create copies queue, step and mediaId into a fresh instance bound to the new
 * continuation.
 */
package app.base;

import com.bumptech.glide.f_2;

import app.concurrent.BillingScope;
import app.kotlin.coroutines.Continuation;
import app.kotlin.lazy.Unit;
import coroutines.ContinuationImpl;
import functions.BiArgCallback;
import functions.Callback;

public final class NotifyItemAction extends ContinuationImpl implements BiArgCallback {
    public final long mediaId;
    public final PlayerViewModel queue;
    /**
     * Passed on inside the bundle. This class never calls it directly.
     */
    public final Callback step;

    public NotifyItemAction(PlayerViewModel playerViewModel, Callback callback, long mediaId, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
        this.step = callback;
        this.mediaId = mediaId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotifyItemAction notifyItemAction = (NotifyItemAction) create((BillingScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notifyItemAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.P1(obj);
        Callback step = this.step;
        long mediaId = this.mediaId;
        // The id and callback travel together, so fetchVideos receives both in one argument.
        LongCallbackBundle longCallbackBundle = new LongCallbackBundle(mediaId, step);
        this.queue.fetchVideos(longCallbackBundle);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyItemAction(this.queue, this.step, this.mediaId, continuation);
    }
}
