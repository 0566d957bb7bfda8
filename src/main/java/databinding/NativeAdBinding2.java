/*
 * Binding for a native ad layout with no data variables. It maps five ad view ids to slots 1 to 5,
 * but passes only the root to the base class and keeps none of the ad views. The dirty-flag cycle
 * is minimal: h() sets bit 1, d() clears the flags, and f() reports whether any are left.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class NativeAdBinding2 extends NativeAdBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout and has no entry here; the constructor casts it by index.
        sViewsWithIds.put(R.id.ad_media, 1);
        sViewsWithIds.put(R.id.tv_ad_attribution, 2);
        sViewsWithIds.put(R.id.ad_headline, 3);
        sViewsWithIds.put(R.id.ad_call_to_action, 4);
        sViewsWithIds.put(R.id.ad_body, 5);
    }

    /**
     * Starts at -1, then the constructor's h() sets it to 1.
     */
    public long dirtyFlags = -1L;

    public NativeAdBinding2( View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 6, null, sViewsWithIds));
    }

    private NativeAdBinding2(View root, Object[] bindings) {
        // The ad views are only type-checked by the layout; none is kept.
        super(null, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must come after the root is tagged; it leaves one dirty bit set for the first pass.
        this.h();

    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int variableId, int fieldId, Object variable) {
        return false;
    }
}
