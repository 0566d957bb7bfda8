/*
 * Binds a layout of seven id'd views plus a root, which sits in slot 0 of an eight-slot array, and
 * casts them into the base class fields. Nothing is bound, so executeBindings only clears the flag
 * that invalidateAll sets and hasPendingBindings reads, and k reports no observed field changes.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class AcLanguageBinding extends ProgressListBaseBinding {
    /**
     * Slot numbers must match the indexes the private constructor casts. For example, btn_continue
     * is put at 4, and bindings[4] is cast to TextView.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar_language, 1);
        viewIds.put(R.id.fl_top_ad_layout, 2);
        viewIds.put(R.id.rv_language, 3);
        viewIds.put(R.id.btn_continue, 4);
        viewIds.put(R.id.c_ad_loading, 5);
        viewIds.put(R.id.textView3, 6);
        viewIds.put(R.id.progressBar, 7);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then overwrites it with 0x1, so a
     * new binding reports pending work until executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;
    public AcLanguageBinding(View rootView) {
        // 8 is one more than the highest slot in viewIds, which leaves slot 0 for the root view.
        this(rootView, ViewDataBinding.j(rootView, 8, null, viewIds));
    }
    private AcLanguageBinding(View rootView, Object[] bindings) {
        super(null, rootView, (TextView) bindings[4], (ConstraintLayout) bindings[5], (FrameLayout) bindings[2],
                (ProgressBar) bindings[7], (RecyclerView) bindings[3], (TextView) bindings[6],
                (Toolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets code holding only the root view get this
        // object back.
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
        // Called after the synchronized block, so the rebind is requested without holding this
        // binding's lock.
        requestRebind();
    }
    @Override
    public final boolean k(int index, int fieldId, Object o) {
        return false;
    }

    // Views under the id names the Kotlin callers read.
    public android.widget.TextView getBtnContinue() {
        // Searches the view tree on every call instead of caching the view, and returns null if no
        // view under the root has this id.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_continue);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getCAdLoading() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.c_ad_loading);
    }
}
