/*
 * Concrete binding for a selection screen with no bound variables. It passes the RecyclerView,
 * MaterialToolbar and delete TextView from their slots to RecyclerFragmentBase, and d(), f() and
 * h() only clear, test and set dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class SelectionBarBindingImpl extends RecyclerFragmentBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tb_selection, 1);
        sViewsWithIds.put(R.id.rv_selection, 2);
        sViewsWithIds.put(R.id.tv_delete, 3);
    }

    public SelectionBarBindingImpl(View root) {
        this(root, ViewDataBinding.j(root, 4, null, sViewsWithIds));
    }

    // Receives the views already looked up from the layout.
    private SelectionBarBindingImpl(View root, Object[] bindings) {
        // The parent takes them in this order: RecyclerView (slot 2, rv_selection), toolbar (slot
        // 1, tb_selection) and TextView (slot 3, tv_delete), which is not slot order. The root
        // ConstraintLayout in slot 0 is only cleared of its tag.
        super(null, root
            , (RecyclerView) bindings[2]
            , (MaterialToolbar) bindings[1]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        // No expressions are bound, so clearing the flag is the whole pass.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
