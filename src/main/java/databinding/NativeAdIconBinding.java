/*
 * Binding for a native ad layout with an icon. Six ad view ids map to slots 1 to 6, with the icon
 * in slot 1, and the root layout sits in slot 0. Only the root reaches the base class, and none of
 * the ad views is stored. There are no data variables, so the flag methods only track the single
 * pass that h() in the constructor starts.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class NativeAdIconBinding extends NativeAdBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon takes slot 1, which moves the media, attribution, headline, button and body one
        // slot later than in the layout without an icon.
        sViewsWithIds.put(R.id.ad_icon, 1);
        sViewsWithIds.put(R.id.ad_media, 2);
        sViewsWithIds.put(R.id.tv_ad_attribution, 3);
        sViewsWithIds.put(R.id.ad_headline, 4);
        sViewsWithIds.put(R.id.ad_call_to_action, 5);
        sViewsWithIds.put(R.id.ad_body, 6);
    }

    /**
     * Starts at -1; the constructor's h() then narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public NativeAdIconBinding( View root) {
        // Asks for 7 slots: the root plus the six mapped ids.
        this(root, androidx.databinding.ViewDataBinding.j(root, 7, null, sViewsWithIds));
    }

    private NativeAdIconBinding(View root, Object[] bindings) {
        // The ad views are only type-checked by the layout; none is kept.
        super(null, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
