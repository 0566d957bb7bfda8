/*
 * Binds the video-folders list screen. The constructor wraps slot 1 in an EmptyStateBinding
 * through bindDescriptionVariant and passes it, with the progress bar and the fast-scroll recycler
 * view, to FragmentVideosFolderBinding; it then clears the root's tag. With no variables, h() only
 * sets the dirty bit that d() clears.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public final class FrVideosFolderBinding extends FragmentVideosFolderBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // @formatter:off
        sViewsWithIds.put(R.id.no_video_found, 1);
        sViewsWithIds.put(R.id.rv_videos_folder, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
        // @formatter:on
    }

    public FrVideosFolderBinding(View root) {
        // Four slots: the root at 0 plus the three mapped ids at 1 to 3.
        this(root, ViewDataBinding.j(root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private FrVideosFolderBinding(View root, Object[] bindings) {
        // Slot 1 may be empty in the inflated layout. In that case the empty state is null and
        // bindDescriptionVariant is not called.
        super(null, root,
                bindings[1] != null ? EmptyStateBinding.bindDescriptionVariant((View) bindings[1]) : null, (ProgressBar) bindings[3], (IndexFastScrollRecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
                // A mask of 1 keeps f() true until d() resets it.
                dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void d() {
        synchronized(this) {
            // There is no expression to evaluate; clearing the mask is the whole pass.
            this.dirtyFlags = 0;
        }
    }

}
