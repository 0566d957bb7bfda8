/*
 * Binds the permission dialog layout. The constructor maps nine view slots, hands the action
 * button, layout, close icon, policy and terms texts and divider to PermissionDialogBinding, and
 * keeps the root FrameLayout itself. With no variables or observables, h() only marks the binding
 * dirty and d() clears the flag. inflate() creates an instance through DataBindingUtil.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class DlgPermissionBinding extends PermissionDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // @formatter:off
        sViewsWithIds.put(R.id.dlg_root, 1);
        sViewsWithIds.put(R.id.iv_permission, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.tv_terms_of_conditions, 5);
        sViewsWithIds.put(R.id.tv_privacy_policy, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        // @formatter:on
    }

    /**
     * Slot 0 is the only view outside the id map; it is kept here because the base constructor has
     * no parameter for it.
     */
    public final FrameLayout rootFrame;

    public DlgPermissionBinding(View root) {
        // Nine slots cover the root at 0 plus the mapped positions 1 to 8.
        this(root, ViewDataBinding.j(root, 9, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private DlgPermissionBinding(View root, Object[] bindings) {
        super(null, root,
                (TextView) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[8], (TextView) bindings[6], (TextView) bindings[5], (View) bindings[7]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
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
                // Sets bit 0x10; any non-zero value keeps f() true until d() runs.
                dirtyFlags = 0x10L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public final void d() {
        // There is no expression to evaluate; clearing the mask is all d() does.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /** Inflates dlg_permission through the data-binding mapper (BaseMediaActivity's permission dialog). */
    public static DlgPermissionBinding inflate(android.view.LayoutInflater inflater) {
        // Passes a null parent and false for attaching, so the caller must add the returned root
        // to the dialog itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dlg_permission, null, false);
    }
}
