/*
 * Binding for the sort bottom sheet, in which eleven ids map to slots 1 to 11 and the root layout
 * takes slot 0. The constructor hands the sort-field and sort-order options, the cancel and
 * confirm buttons, two dividers and the heading to the base class. No data variables are bound, so
 * the flag methods only track the single pass that h() starts in the constructor.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class SortSheetBinding extends SortSheetBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The cancel button in slot 2 is an ImageView and the dividers in slots 3 and 8 are plain
        // Views; every other mapped slot is a TextView.
        sViewsWithIds.put(R.id.tv_sort_by, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.divider_1, 3);
        sViewsWithIds.put(R.id.bs_sort_date_added, 4);
        sViewsWithIds.put(R.id.bs_sort_title, 5);
        sViewsWithIds.put(R.id.bs_sort_duration, 6);
        sViewsWithIds.put(R.id.bs_sort_size, 7);
        sViewsWithIds.put(R.id.divider_2, 8);
        sViewsWithIds.put(R.id.bs_sort_ascending, 9);
        sViewsWithIds.put(R.id.bs_sort_descending, 10);
        sViewsWithIds.put(R.id.btn_confirm, 11);
    }

    /**
     * Starts at -1; the constructor's h() then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public SortSheetBinding( View root) {
        // Requests 12 slots: the root plus the eleven mapped ids.
        this(root,
                androidx.databinding.ViewDataBinding.j(
                        root,
                        12,
                        null,
                        sViewsWithIds));
    }

    private SortSheetBinding(View root, Object[] bindings) {
        // The root layout sits at slot 0, not in the map, because it is the root view itself.
        // The base constructor takes these in alphabetical order, which differs from the slot
        // order. Reordering them would silently swap the fields.
        super(null, root, (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (ImageView) bindings[2], (TextView) bindings[11], (ConstraintLayout) bindings[0], (View) bindings[3], (View) bindings[8], (TextView) bindings[1]);
        // container is slot 0, the root layout, and its tag can only be cleared after super() has
        // assigned the field.
        this.container.setTag(null);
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
