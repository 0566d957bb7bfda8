/*
 * Binds the sleep-timer sheet by slot: five ids map to slots 1 to 5. NumberPickerDialogBinding
 * receives the root, both pickers, the title and the divider view, and the confirm button is set
 * after the super call. Only a dirty flag is kept: h sets it to 1 and calls m, d clears it, f
 * tests it, and k always returns false.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

/**
 * Binding of the sleep-timer sheet (lbs_timer): hour and minute pickers and a confirm button. The
 * layout has no variables, so a pass only clears the flag.
 */
public final class LbsTimerBinding extends NumberPickerDialogBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.np_hour, 2);
        sViewsWithIds.put(R.id.np_minute, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public LbsTimerBinding(View root) {
        // 6 is one more than the highest slot, 5.
        this(root, ViewDataBinding.j(root, 6, null, sViewsWithIds));
    }

    private LbsTimerBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (NumberPicker) bindings[2], (NumberPicker) bindings[3],
                (TextView) bindings[1], (View) bindings[4]);
        // tvConfirm is a base field that the base constructor does not take, so it is assigned
        // here after super.
        tvConfirm = (TextView) bindings[5];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0L;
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
