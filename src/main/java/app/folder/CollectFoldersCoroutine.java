/*
 * Coroutine body that asks the owning DriveModeFragment's view model to refresh its data, calling
 * refreshData with true, false and a RefreshStateAction built with code 0 around the same
 * fragment. invoke builds a fresh copy through create, runs that copy once with Unit and returns
 * Unit.
 */
package app.folder;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.ContinuationImpl;
import functions.BiArgCallback;

public final class CollectFoldersCoroutine extends ContinuationImpl implements BiArgCallback {
    public final DriveModeFragment owner;

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.f_2.P1(result);
        DriveModeFragment owner = this.owner;
        owner.getViewModel().refreshData(true, false, new RefreshStateAction(0, owner));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CollectFoldersCoroutine coroutine = (CollectFoldersCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public CollectFoldersCoroutine(DriveModeFragment owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each copy keeps the same owner fragment and differs only in the continuation it resumes.
        return new CollectFoldersCoroutine(owner, continuation);
    }
}
