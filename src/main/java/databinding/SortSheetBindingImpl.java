/*
 * Concrete binding for a sort options sheet with no bound variables. Fifteen ids take slots 1 to
 * 15 around the root in slot 0, and the constructor casts them into LbsSortOptionsBinding's
 * fields. d(), f() and h() only clear, test and set dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class SortSheetBindingImpl extends LbsSortOptionsBinding {

    /**
     * Seven sort-field ids (bs_sort_title to bs_sort_size, slots 5 to 11) and two order ids (slots
     * 13 and 14) sit among the cancel button, dividers, scroll view and confirm button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_sort_by, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.divider_1, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.bs_sort_title, 5);
        sViewsWithIds.put(R.id.bs_sort_artist, 6);
        sViewsWithIds.put(R.id.bs_sort_album, 7);
        sViewsWithIds.put(R.id.bs_sort_year, 8);
        sViewsWithIds.put(R.id.bs_sort_date_added, 9);
        sViewsWithIds.put(R.id.bs_sort_duration, 10);
        sViewsWithIds.put(R.id.bs_sort_size, 11);
        sViewsWithIds.put(R.id.divider_2, 12);
        sViewsWithIds.put(R.id.bs_sort_ascending, 13);
        sViewsWithIds.put(R.id.bs_sort_descending, 14);
        sViewsWithIds.put(R.id.btn_confirm, 15);
    }

    public SortSheetBindingImpl(View root) {
        this(root, ViewDataBinding.j(root, 16, null, sViewsWithIds));
    }

    // Receives the views already looked up from the layout.
    private SortSheetBindingImpl(View root, Object[] bindings) {
        // Arguments are not in slot order: slot 7 (bs_sort_album) comes first and slot 5
        // (bs_sort_title) eighth, and btn_cancel in slot 2 is cast to ImageView. Each cast must
        // match its position in the parent constructor, or a ClassCastException or a wrong view
        // follows. scroll_view in slot 4 is not passed on.
        super(null, root
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (View) bindings[12]
            , (TextView) bindings[1]
            );
        this.rootContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
