/*
 * Pushes a fixed list into an ArtistsFragment's ListAdapter. invoke asks c for a copy tied to the
 * given completion and runs e on it. e submits the stored list, with an ArtistsViewUpdater for the
 * same fragment as the commit callback. invoke always returns Unit.
 */
package app.artists;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;

import java.util.List;

public final class ListDispatchContinuation extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ArtistsFragment owner;
    public final List items;


    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);

        ArtistsFragment artistsFragment = this.owner;
        ListAdapter differ = artistsFragment.adapter;
        List list = this.items;

        ArtistsViewUpdater commitCallback = new ArtistsViewUpdater(artistsFragment, 1);
        // ListAdapter diffs the new list off the main thread, so the updater runs after the list
        // is committed, not when submitList returns.
        differ.submitList(list, commitCallback);

        return Unit.INSTANCE;

    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ListDispatchContinuation listDispatchContinuation = (ListDispatchContinuation) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        listDispatchContinuation.e(unit);
        return unit;
    }


    public ListDispatchContinuation(List list, kotlin.coroutines.Continuation completion, ArtistsFragment artistsFragment) {
        super(completion);
        this.owner = artistsFragment;
        this.items = list;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object scope, kotlin.coroutines.Continuation completion) {
        // The copy shares the same list reference and fragment; only the completion differs.
        ListDispatchContinuation listDispatchContinuation = new ListDispatchContinuation(this.items, completion, this.owner);
        return listDispatchContinuation;
    }


}
