package app.artists;

import kotlin.Unit;

public final class CancelJobContinuation extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArtistsFragment owner;


    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);
        ArtistsFragment owner = this.owner;
        // Calls R on the fragment's job with true, false and an ArtistsActions built with argument
        // 0.
        owner.getJob().R(true, false, new ArtistsActions(owner, 0));

        return Unit.INSTANCE;

    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs on a fresh copy from c, so repeated invocations never share state with this
        // instance.
        CancelJobContinuation cancelJobContinuation = (CancelJobContinuation) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        cancelJobContinuation.e(unit);
        return unit;
    }


    public CancelJobContinuation(ArtistsFragment artistsFragment, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = artistsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object scope, kotlin.coroutines.Continuation completion) {
        // Only the owner carries over, and the scope argument is ignored.
        CancelJobContinuation cancelJobContinuation = new CancelJobContinuation(this.owner, completion);
        return cancelJobContinuation;
    }


}
