/*
 * Binds a native ad layout that has no data expressions. The constructor only clears the tag of
 * the slot-0 ConstraintLayout, tags the root with this binding and calls invalidateAll, and
 * executeBindings just clears the dirty flags. hasPendingBindings therefore reports true from
 * construction until the first executeBindings pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class NativeAdBinding extends NativeAdBaseBinding  {

    /**
     * Slots 1 to 5 carry the ad's media, attribution, headline, call-to-action and body ids, but
     * the constructor hands none of them to super; slot 0 has no id here and is cast to
     * ConstraintLayout.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.ad_media, 1);
        VIEW_INDEXES.put(R.id.tv_ad_attribution, 2);
        VIEW_INDEXES.put(R.id.ad_headline, 3);
        VIEW_INDEXES.put(R.id.ad_call_to_action, 4);
        VIEW_INDEXES.put(R.id.ad_body, 5);
    }

    // Pending rebind flags; every bit is set until the first invalidateAll().
    public long mDirtyFlags = -1L;

    public NativeAdBinding(View root) {
        this(root, ViewDataBinding.j(root, 6, null, VIEW_INDEXES));
    }

    private NativeAdBinding(View root, Object[] bindings) {
        super(null, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            // No view is set here; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
