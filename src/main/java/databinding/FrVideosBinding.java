/*
 * Binds the videos pager screen. The constructor maps sixteen view slots and sends the three
 * TextViews under btn_videos_* ids, the permission prompt views, the no-access layout and the
 * ViewPager2 to MainPagerBaseBinding. No variables or observables are bound, so h() marks the
 * binding dirty, f() reports it, and d() only clears the mask.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class FrVideosBinding extends MainPagerBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // @formatter:off
        sViewsWithIds.put(R.id.btn_videos_all, 1);
        sViewsWithIds.put(R.id.btn_videos_folder, 2);
        sViewsWithIds.put(R.id.btn_videos_history, 3);
        sViewsWithIds.put(R.id.manage_permission_layout, 4);
        sViewsWithIds.put(R.id.des_txt, 5);
        sViewsWithIds.put(R.id.manage_permission_txt, 6);
        sViewsWithIds.put(R.id.vp_videos, 7);
        sViewsWithIds.put(R.id.noAccessAndroid14, 8);
        sViewsWithIds.put(R.id.dlg_root, 9);
        sViewsWithIds.put(R.id.iv_permission, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.button, 12);
        sViewsWithIds.put(R.id.tv_terms_of_conditions, 13);
        sViewsWithIds.put(R.id.tv_privacy_policy, 14);
        sViewsWithIds.put(R.id.view2, 15);
        // @formatter:on
    }

    public FrVideosBinding(View root) {
        // Sixteen slots, 0 to 15, with 15 being the highest mapped position.
        this(root, ViewDataBinding.j(root, 16, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private FrVideosBinding(View root, Object[] bindings) {
        // Slots 5, 9, 10 and 11 are mapped by id but not passed on. Slot 0, the root layout, only
        // has its tag cleared.
        super(null, root,
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[14], (ConstraintLayout) bindings[4], (TextView) bindings[6], (ConstraintLayout) bindings[8], (TextView) bindings[12], (TextView) bindings[13], (View) bindings[15], (ViewPager2) bindings[7]);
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
                // Any non-zero mask keeps f() true until the next d().
                dirtyFlags = 1L;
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
        // There is no expression to evaluate; d() only resets the mask to 0.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
