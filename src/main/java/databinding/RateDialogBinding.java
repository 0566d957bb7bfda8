/*
 * Binding for a rating dialog layout with no data variables. The constructor gathers nine slots,
 * eight from mapped ids plus the root in slot 0. It passes the root layout, header image, rating
 * bar and four text views to the base class, tags the root and runs h(). d() only clears the flag
 * that h() set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.ScaleRatingBar;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class RateDialogBinding extends RatingBarBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The bad and good labels take slots 7 and 8 but are not passed on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_header_emoji, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.tv_dialog_desc, 3);
        sViewsWithIds.put(R.id.rb_exit, 4);
        sViewsWithIds.put(R.id.tv_rate, 5);
        sViewsWithIds.put(R.id.tv_exit, 6);
        sViewsWithIds.put(R.id.tv_bad, 7);
        sViewsWithIds.put(R.id.tv_good, 8);
    }

    /**
     * Starts at -1; the constructor's h() then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public RateDialogBinding( View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 9, null, sViewsWithIds));
    }

    private RateDialogBinding(View root, Object[] bindings) {
        // Argument order must match the base constructor's parameter order; slots 7 and 8 are
        // not kept.
        super(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ScaleRatingBar) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[5]);
        // Only the root layout's tag is cleared; the other views' tags are left as they are.
        this.rootLayout.setTag(null);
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
