/*
 * Binds the sleep-timer dialog layout. Ten slots are gathered, nine of them go to the base
 * binding, and the FrameLayout in slot 0 is kept as dialogRoot. No variables are bound, so d()
 * only clears the dirty mask, and f() is false after each pass until h() sets bit 1 again.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class SleepTimerDialogBinding extends SleepTimerBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Slot 0, the layout's outer FrameLayout, and the only view in this class whose tag is
     * cleared.
     */
    public final FrameLayout dialogRoot;

    static {
        sViewsWithIds.put(R.id.dlg_root, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_timer_off, 3);
        sViewsWithIds.put(R.id.tv_timer_15, 4);
        sViewsWithIds.put(R.id.tv_timer_30, 5);
        sViewsWithIds.put(R.id.tv_timer_45, 6);
        sViewsWithIds.put(R.id.tv_timer_60, 7);
        sViewsWithIds.put(R.id.tv_timer_custom, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
    }

    public SleepTimerDialogBinding(View view) {
        // Ten slots: 0 is the root and 1 to 9 are looked up through the ids in sViewsWithIds.
        this(view, ViewDataBinding.j(view, 10, null, sViewsWithIds));
    }

    private SleepTimerDialogBinding(View view, Object[] bindings) {
        // Slot 1 is the dlg_root ConstraintLayout and slot 9 the cancel text; the base receives
        // them along with the timer option texts in slots 3 to 8.
        super(null, view, (TextView) bindings[9], (ConstraintLayout) bindings[1], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[3]);
        TextView titleText = (TextView) bindings[2];
        dialogRoot = (FrameLayout) bindings[0];
        dialogRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized (this) {
            // Clearing the mask is all a rebind does here, and f() returns false afterwards.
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
            // Assigns 1 so that f() reports a pending rebind until the next d() pass.
            dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
