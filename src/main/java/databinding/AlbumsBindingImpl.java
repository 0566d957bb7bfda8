/*
 * Builds the albums screen binding from a twelve-slot array. Each id in the static table names a
 * slot, and the constructor casts the slots into the base fields and wraps slot 1 as the
 * empty-state binding. The root is then tagged with this binding and h marks it dirty. Because
 * nothing is bound, d only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class AlbumsBindingImpl extends AlbumsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.l_no_media_found, 1);
        sViewsWithIds.put(R.id.g_all_albums, 2);
        sViewsWithIds.put(R.id.cl_album, 3);
        sViewsWithIds.put(R.id.tv_album, 4);
        sViewsWithIds.put(R.id.tv_bracket_start, 5);
        sViewsWithIds.put(R.id.tv_bracket_end, 6);
        sViewsWithIds.put(R.id.tv_album_count, 7);
        sViewsWithIds.put(R.id.btn_layout_change, 8);
        sViewsWithIds.put(R.id.srl_albums, 9);
        sViewsWithIds.put(R.id.rv_fragment, 10);
        sViewsWithIds.put(R.id.pb_fragment, 11);
    }

    public AlbumsBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 12, null, sViewsWithIds));
    }
    private AlbumsBindingImpl(View root, Object[] bindings) {
        // Slot 1 is wrapped only when present, so a layout without l_no_media_found yields a null
        // noMediaFound rather than passing null into bindDescription.
        super(null, root
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , bindings[1] != null ? EmptyStateBinding.bindDescription((android.view.View) bindings[1]) : null
            , (android.widget.ProgressBar) bindings[11]
            , (nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // albumLayout is slot 0, the root ConstraintLayout; its tag is cleared before the binding
        // is stored on root under R.id.dataBinding.
        this.albumLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the single dirty bit rather than OR-ing it, which replaces the all-ones start value, so
     * f returns true until d clears it.
     */
    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
