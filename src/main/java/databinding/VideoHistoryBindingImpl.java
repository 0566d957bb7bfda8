/*
 * Concrete recent-videos binding that requests four slots. When slot 1 is present it wraps it as
 * an empty-state binding, and passes it to the base class with the loading bar (slot 3) and the
 * list (slot 2). No data is bound, so the flags only record the single pass that h() sets up.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public final class VideoHistoryBindingImpl extends VideoHistoryBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 2 and the loading bar slot 3, the reverse of the base constructor's
        // parameter order.
        sViewsWithIds.put(R.id.no_video_found, 1);
        sViewsWithIds.put(R.id.rv_history_videos, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
    }


    public VideoHistoryBindingImpl( View root) {
        this(root,
                androidx.databinding.ViewDataBinding.j(      root,
                        4,
                        null,
                        sViewsWithIds));
    }

    private VideoHistoryBindingImpl(View root, Object[] bindings) {
        // Passes slot 1 as a separate argument, so the next constructor can test it for null
        // before wrapping it.
        this(root, bindings, bindings[1]);
    }

    private VideoHistoryBindingImpl(View root, Object[] bindings, Object noVideoFound) {
        // A missing include gives a null noVideoFound and no wrapping call.
        super(null, root, noVideoFound != null ? EmptyStateBinding.bindDescriptionVariant((View) noVideoFound) : null, (ProgressBar) bindings[3], (IndexFastScrollRecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.h();
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Sets the single dirty bit that the constructor relies on for the first pass.
            dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean k(int variableId, int fieldId, Object variable) {
        return false;
    }
}
