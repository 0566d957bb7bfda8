/*
 * Binds the playlist screen layout without any data expressions. The constructor casts slots from
 * the array returned by ViewDataBinding.j into the base class's views, clears contentLayout's tag,
 * tags the root with this binding and calls invalidateAll, and executeBindings only clears the
 * dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class PlaylistBinding extends PlaylistBaseBinding  {

    /**
     * Slots 1 to 9 carry ids, and slot 0 has none and is cast to ConstraintLayout; the 10 passed
     * to j is one past slot 9. Slots 3, 4 and 5, the title and bracket text views, are not handed
     * to super.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.cl_playlist, 1);
        VIEW_INDEXES.put(R.id.btn_add_playlist, 2);
        VIEW_INDEXES.put(R.id.tv_playlist, 3);
        VIEW_INDEXES.put(R.id.tv_bracket_start, 4);
        VIEW_INDEXES.put(R.id.tv_bracket_end, 5);
        VIEW_INDEXES.put(R.id.tv_list_count, 6);
        VIEW_INDEXES.put(R.id.srl_playlist, 7);
        VIEW_INDEXES.put(R.id.rv_fragment, 8);
        VIEW_INDEXES.put(R.id.pb_fragment, 9);
    }

    // Pending rebind flags; every bit is set until the first invalidateAll().
    public long mDirtyFlags = -1L;

    public PlaylistBinding(View root) {
        this(root, ViewDataBinding.j(root, 10, null, VIEW_INDEXES));
    }

    private PlaylistBinding(View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters, not slot order; for
        // example the add button in slot 2 comes first and the list count in slot 6 last.
        super(null, root
                , (ImageView) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (ProgressBar) bindings[9], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[7]
                , (TextView) bindings[6]
                );
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only flag bit this binding uses; hasPendingBindings stays true from here
                // until executeBindings clears it.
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
