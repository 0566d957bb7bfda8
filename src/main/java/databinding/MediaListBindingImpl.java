/*
 * Concrete binding for the media list layout with no bound variables. The constructor casts each
 * slot into the parent's fields, and d(), f() and h() only clear, test and set dirtyFlags, so a
 * binding pass writes nothing into the views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public final class MediaListBindingImpl extends MediaListBinding2  {

    /**
     * Slot 0 is the root ConstraintLayout and the ids take slots 1 to 6; the casts below must
     * match them, for example rv_fragment in slot 5 as the IndexFastScrollRecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.l_no_media_found, 1);
        sViewsWithIds.put(R.id.btn_songs_internal, 2);
        sViewsWithIds.put(R.id.btn_songs_sdcard, 3);
        sViewsWithIds.put(R.id.srl_folder, 4);
        sViewsWithIds.put(R.id.rv_fragment, 5);
        sViewsWithIds.put(R.id.pb_fragment, 6);
    }

    public MediaListBindingImpl(View root) {
        this(root, ViewDataBinding.j(root, 7, null, sViewsWithIds));
    }

    // Receives the views already looked up from the layout.
    private MediaListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , bindings[1] != null ? EmptyStateBinding.bindDescription((View) bindings[1]) : null
            , (ProgressBar) bindings[6]
            , (IndexFastScrollRecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
            );
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            // True from the constructor's h() call until the next d(), since d() is the only
            // method here that clears the flag.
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
