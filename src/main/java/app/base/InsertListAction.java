/*
 * Coroutine body that tells the service where a block of new queue entries begins and how many
 * there are. One of two ways of finding the start position is chosen by the append flag. In both
 * cases the same "insertListStartIndex" and "insertListSize" ints are sent with the
 * "queueInsertList" command and the INSERT_LIST callback. create copies all five captured values
 * into a new instance for each invoke.
 */
package app.base;

import android.os.Bundle;

import com.bumptech.glide.f_2;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.kotlin.coroutines.CommandCallback;
import kotlin.Unit;
import coroutines.ContinuationImpl;
import functions.BiArgCallback;

public final class InsertListAction extends ContinuationImpl implements BiArgCallback {
    /**
     * Selects the branch: true derives the start from before, false derives it from index.
     */
    public final boolean append;
    public final PlayerViewModel queue;
    /**
     * Read only when append is true.
     */
    public final ArrayList before;
    public final ArrayList items;
    /**
     * Read only when append is false.
     */
    public final int index;

    public InsertListAction(boolean append, PlayerViewModel playerViewModel, ArrayList arrayList, ArrayList arrayList2, int index, Continuation continuation) {
        super(continuation);
        this.append = append;
        this.queue = playerViewModel;
        this.before = arrayList;
        this.items = arrayList2;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InsertListAction insertListAction = (InsertListAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        insertListAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.P1(obj);
        boolean append = this.append;
        PlayerViewModel playerViewModel = this.queue;
        ArrayList arrayList = this.items;
        if (append) {
            // Appended items start right after the previously existing entries.
            int startIndex = f_2.H0(this.before) - arrayList.size();
            int size = arrayList.size();
            Bundle bundle = new Bundle();
            bundle.putInt("insertListStartIndex", startIndex);
            bundle.putInt("insertListSize", size);
            playerViewModel.serviceConnection.sendCommand2("queueInsertList", bundle, CommandCallback.INSERT_LIST);
        } else {
            // Entries go right after the given position. For example, index 4 with 3 items sends a
            // start of 5 and a size of 3.
            int startIndex = this.index + 1;
            int size = arrayList.size();
            Bundle bundle = new Bundle();
            bundle.putInt("insertListStartIndex", startIndex);
            bundle.putInt("insertListSize", size);
            playerViewModel.serviceConnection.sendCommand2("queueInsertList", bundle, CommandCallback.INSERT_LIST);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertListAction(this.append, this.queue, this.before, this.items, this.index, continuation);
    }
}
