/*
 * Binds the screen described by RecyclerScreenBaseBinding. The public constructor gathers fourteen
 * slots and passes them through checkRequired. That method rejects an included layout that lacks
 * any of six child ids and hands each present row view to ViewHelper.reset. The private
 * constructor then gives eight slots to the base. No variables are bound, so d() only clears the
 * dirty mask.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class RecyclerScreenBinding extends RecyclerScreenBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1; h() replaces it with 1, and d() sets it to 0 without passing anything to any
     * view.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.row_1, 2);
        sViewsWithIds.put(R.id.row_2, 3);
        sViewsWithIds.put(R.id.row_3, 4);
        sViewsWithIds.put(R.id.row_4, 5);
        sViewsWithIds.put(R.id.include, 6);
        sViewsWithIds.put(R.id.tb_customization, 7);
        sViewsWithIds.put(R.id.fl_top_ad_layout, 8);
        sViewsWithIds.put(R.id.view9, 9);
        sViewsWithIds.put(R.id.view8, 10);
        sViewsWithIds.put(R.id.view14, 11);
        sViewsWithIds.put(R.id.tv_select, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }

    public RecyclerScreenBinding(View view) {
        // checkRequired runs as an argument to this(...), so a missing child throws before the
        // base constructor runs.
        this(view, checkRequired(ViewDataBinding.j(view, 14, null, sViewsWithIds)));
    }

    // Verifies the required children of the included layout and binds the four row layouts.
    private static Object[] checkRequired(Object[] bindings) {
        // Slot 6 is R.id.include; when it is null the whole check is skipped and only the rows
        // below are processed.
        Object include = bindings[6];
        checkInclude: {
            if (include != null) {
                View includeView = (View) include;
                // missingId always holds the id being checked: each call that returns non-null
                // advances it to the next id, so the exception names the first one that fails.
                // Example: if view10 and view11 pass but view12 does not, missingId ends as
                // view12.
                int missingId = R.id.view10;
                if (com.bumptech.glide.d_2.y(R.id.view10, includeView) != null) {
                    missingId = R.id.view11;
                    if (com.bumptech.glide.d_2.y(R.id.view11, includeView) != null) {
                        missingId = R.id.view12;
                        if (com.bumptech.glide.d_2.y(R.id.view12, includeView) != null) {
                            missingId = R.id.view13;
                            if (com.bumptech.glide.d_2.y(R.id.view13, includeView) != null) {
                                missingId = R.id.view15;
                                if (com.bumptech.glide.d_2.y(R.id.view15, includeView) != null) {
                                    missingId = R.id.view16;
                                    if (com.bumptech.glide.d_2.y(R.id.view16, includeView) != null) {
                                        ConstraintLayout includeRoot = (ConstraintLayout) includeView;
                                        break checkInclude;
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the id's full resource name for the message, so the
                // failure identifies the exact child.
                String resourceName = includeView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Slots 2 to 5 are the four rows; each one present is passed to ViewHelper.reset, and a
        // null row is skipped without error.
        Object row1 = bindings[2];
        if (row1 != null) {
            ViewHelper.reset((View) row1);
        }
        Object row2 = bindings[3];
        if (row2 != null) {
            ViewHelper.reset((View) row2);
        }
        Object row3 = bindings[4];
        if (row3 != null) {
            ViewHelper.reset((View) row3);
        }
        Object row4 = bindings[5];
        if (row4 != null) {
            ViewHelper.reset((View) row4);
        }
        return bindings;
    }

    private RecyclerScreenBinding(View view, Object[] bindings) {
        // Slot 1 is the base root and slot 0 the outer layout; both have their tags cleared.
        super(null, view, (FrameLayout) bindings[8], (RecyclerView) bindings[13], (Toolbar) bindings[7],
                (ConstraintLayout) bindings[1], (TextView) bindings[12], (View) bindings[11], (View) bindings[10],
                (View) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 1 so that f() reports one pending pass until d() clears it.
        h();
    }

    @Override
    public final void d() {
        synchronized (this) {
            // With no variables to apply, clearing the mask is all a rebind does, and f() stays
            // false until h() runs again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
