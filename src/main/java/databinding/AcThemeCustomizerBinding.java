/*
 * Binds the theme-customizer layout, which has no variables and no observed fields. The
 * constructor reads four view slots and registers the binding on its root view. h() marks the
 * binding dirty, so f() reports pending work until d() clears the mask.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class AcThemeCustomizerBinding extends NativeAdBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1; the constructor's h() sets it to 1, and d() resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        // @formatter:off
        sViewsWithIds.put(R.id.tb_customization, 1);
        sViewsWithIds.put(R.id.vp_selector, 2);
        sViewsWithIds.put(R.id.tv_select, 3);
        // @formatter:on
    }

    public AcThemeCustomizerBinding(View root) {
        this(root, ViewDataBinding.j(root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private AcThemeCustomizerBinding(View root, Object[] bindings) {
        super(null, root);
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
                dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // No observables are registered, so every change report returns false.
        return false;
    }

    @Override
    public final void d() {
        // There is nothing to bind, so d() only clears the pending flag, which makes f() return
        // false until h() runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
