package app.playback.queue;

import java.util.ArrayList;

import nt.test.musicplayerx.service.MediaPlayerService;

/**
 * Removes each listed index from both items and the player, storing the current index after every
 * removal.
 */
public final class RemoveQueueItemsWork extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public RemoveQueueItemsWork(ArrayList indices, ArrayList items, MediaPlayerService service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.indices = indices;
        this.items = items;
        this.service = service;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        // The indices are reordered first; removing from the highest index down keeps the lower
        // indices valid while earlier entries are removed.
        Iterable orderedIndices = (Iterable) s9.n_2.i2(this.indices);

        for (Number element : (Iterable<Number>) orderedIndices) {
            int index = element.intValue();
            // The removal from items is outside the try, so a bad index there stops the whole
            // loop.
            this.items.remove(index);
            try {
                ((c5.e_2) this.service.getPlayer()).j(index);
                // Updated per removal because each one can shift the current index.
                service.playbackState.setCurrentIndex(((c5.h0_2) service.getPlayer()).A());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new RemoveQueueItemsWork(this.indices, this.items, this.service, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveQueueItemsWork) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }

    public final ArrayList indices;
    public final ArrayList items;
    public final MediaPlayerService service;
}
