/*
 * Wires the ad-loading layout's views into its binding. A static table assigns each view id a
 * slot, and the constructor casts the filled slots into the base class's fields. It rejects an
 * included loading layout that lacks either required child, then stores this binding on the root.
 * After that it tracks a single dirty bit: h sets it, d clears it and f reports it; no variables
 * are bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class AdLoadingBindingImpl extends AdLoadingBinding {

    /**
     * Pairs each view id with a slot index that the constructor reads back: g_views at 8 becomes
     * the Group argument and pb_loading at 2 the ProgressBar. Slot 0 is not listed and is read as
     * the ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.l_ad_loading, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.tv_app_name, 4);
        sViewsWithIds.put(R.id.tv_app_desc, 5);
        sViewsWithIds.put(R.id.av_loading, 6);
        sViewsWithIds.put(R.id.tv_loading, 7);
        sViewsWithIds.put(R.id.g_views, 8);
    }

    public AdLoadingBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 9, null, sViewsWithIds));
    }
    private AdLoadingBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // the included ad loading layout must contain its progress bar and text
        Object loadingLayout = bindings[1];
        // Only the first missing child is reported. If the progress bar is absent, the text view
        // is never checked, and the thrown message names the progress bar's resource.
        if (loadingLayout != null) {
            View loadingView = (View) loadingLayout;
            int missingId = 0;
            if ((ProgressBar) com.bumptech.glide.d_2.y(R.id.progressBar, loadingView) == null) {
                missingId = R.id.progressBar;
            } else if ((TextView) com.bumptech.glide.d_2.y(R.id.textView3, loadingView) == null) {
                missingId = R.id.textView3;
            }
            if (missingId != 0) {
                String resourceName = loadingView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets getTag with that key on the root return
        // it.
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

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
