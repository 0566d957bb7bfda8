package search;

import kotlinx.coroutines.CoroutineScope;

import coroutines.ContinuationImpl;

import functions.BiArgCallback;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.ui.search.audio.SearchActivity;

import app.media.AppUtils;

/**
 * Coroutine step that shows the already-present toast on the search activity.
 */
public final class AlreadyPresentNotifier extends ContinuationImpl implements BiArgCallback {
    public final SearchActivity activity;

    public AlreadyPresentNotifier(SearchActivity searchActivity, Continuation continuation) {
        super(continuation);
        this.activity = searchActivity;
    }

    @Override // functions.BiArgCallback
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy for this continuation and runs it at once. scope must be a
        // CoroutineScope or the cast throws, and it is otherwise unused.
        return ((AlreadyPresentNotifier) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // value is ignored; only the activity carries over.
        return new AlreadyPresentNotifier(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.f_2.P1(result);
        AppUtils.showToastRes(R.string.already_present, this.activity);
        return Unit.INSTANCE;
    }
}
