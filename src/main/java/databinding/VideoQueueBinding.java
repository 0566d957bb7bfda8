/*
 * Binds the video queue layout with no data expressions. The constructor casts seven slots from
 * the array returned by ViewDataBinding.j into the base class, clears container's tag, tags the
 * root with this binding and calls invalidateAll. executeBindings only clears the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class VideoQueueBinding extends VideoQueueBaseBinding  {

    /**
     * The constraintLayout id in slot 1 is the only id not passed to super; the 8 passed to j is
     * one past slot 7.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.constraintLayout, 1);
        VIEW_INDEXES.put(R.id.btn_close, 2);
        VIEW_INDEXES.put(R.id.tv_video_count, 3);
        VIEW_INDEXES.put(R.id.tv_rs_mode, 4);
        VIEW_INDEXES.put(R.id.btn_shuffle, 5);
        VIEW_INDEXES.put(R.id.view, 6);
        VIEW_INDEXES.put(R.id.rv_video_queue, 7);
    }

    // Pending rebind flags; every bit is set until the first invalidateAll().
    public long mDirtyFlags = -1L;

    public VideoQueueBinding(View root) {
        this(root, ViewDataBinding.j(root, 8, null, VIEW_INDEXES));
    }

    private VideoQueueBinding(View root, Object[] bindings) {
        // Slot 4 comes before slot 3 in the arguments, so which TextView field gets the count view
        // and which the mode view depends on the base constructor's parameter order. Keep these
        // casts in step with that order when either changes.
        super(null, root
                , (ImageView) bindings[2], (ImageView) bindings[5], (RelativeLayout) bindings[0], (RecyclerView) bindings[7], (TextView) bindings[4]
                , (TextView) bindings[3], (View) bindings[6]
                );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, so hasPendingBindings reports true until the next
                // executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
