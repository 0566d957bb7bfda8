/*
 * A coroutine step that, when run, queues a FeedbackAction built from the owning fragment and the
 * value 3 onto the fragment's root view. invoke builds a fresh instance tied to the given
 * continuation and runs its body at once with Unit, so each call starts its own step that shares
 * only the fragment.
 */
package app.recent;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

import functions.BiArgCallback;

public final class PostRunnableContinuation extends ContinuationImpl implements BiArgCallback {

    public final RecentVideosFragment owner;

    public PostRunnableContinuation(RecentVideosFragment recentVideosFragment, Continuation continuation) {
        super(continuation);
        this.owner = recentVideosFragment;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.f_2.P1(obj);
        RecentVideosFragment recentVideosFragment = this.owner;
        // Posting to the root view runs the action later on that view's queue, not inside this
        // step.
        recentVideosFragment.getBinding().getRoot().post(new FeedbackAction(recentVideosFragment, 3)::invoke);
        return Unit.INSTANCE;
    }

    @Override // functions.BiArgCallback
    public Object invoke(Object obj, Object obj2) {
        // The scope argument only passes through create, which ignores it.
        PostRunnableContinuation continuation = (PostRunnableContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.ContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostRunnableContinuation(this.owner, continuation);
    }
}
