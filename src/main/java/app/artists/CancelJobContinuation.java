/*
 * Runs one step for an ArtistsFragment. invoke gets a fresh copy bound to the given completion
 * from c and calls e on it. e hands the fragment's job a new ArtistsActions built for the same
 * fragment.
 */
package app.artists;

import app.kotlin.lazy.x_2;

public final class CancelJobContinuation extends x9.g_2 implements ca.c_2 {
    public final ArtistsFragment owner;


    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);
        ArtistsFragment owner = this.owner;
        // The fragment comes from the final owner field, so every copy made by c acts on the same
        // fragment.
        owner.getJob().R(true, false, new ArtistsActions(owner, 0));

        return x_2.a;

    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CancelJobContinuation cancelJobContinuation = (CancelJobContinuation) c((ka.s_2) scope, (v9.e_2) completion);
        x_2 unit = x_2.a;
        cancelJobContinuation.e(unit);
        return unit;
    }


    public CancelJobContinuation(ArtistsFragment artistsFragment, v9.e_2 completion) {
        super(completion);
        this.owner = artistsFragment;
    }

    @Override
    public final v9.e_2 c(Object scope, v9.e_2 completion) {
        CancelJobContinuation cancelJobContinuation = new CancelJobContinuation(this.owner, completion);
        return cancelJobContinuation;
    }


}
