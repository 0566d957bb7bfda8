/*
 * Binds a five-slot dialog layout. Its root FrameLayout sits in slot 0, and the ConstraintLayout,
 * ImageView and SeekBar in slots 1 to 3 go to VolumeSeekBase. There are no bound values, so the
 * flag methods only track whether invalidateAll has run since the last executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class DlgVolumeBinding extends VolumeSeekBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.dlg_root, 1);
        viewIds.put(R.id.ic_volume, 2);
        viewIds.put(R.id.sb_volume, 3);
        viewIds.put(R.id.textView2, 4);
    }
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1L;
    /**
     * Kept here because the base class stores only the icon and the seek bar.
     */
    public final FrameLayout rootLayout;
    public DlgVolumeBinding(View rootView) {
        this(rootView, ViewDataBinding.j(rootView, 5, null, viewIds));
    }
    private DlgVolumeBinding(View rootView, Object[] bindings) {
        super(null, rootView, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (SeekBar) bindings[3]);
        // Cast to check its type and not stored.
        TextView textView2 = (TextView) bindings[4];
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean k(int index, int fieldId, Object o) {
        return false;
    }
}
