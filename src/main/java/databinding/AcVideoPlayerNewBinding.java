/*
 * Binds the video player layout together with one included child layout, which is cast as a
 * GroupedTextBaseBinding into slot 1 of a 22-slot array. The constructor records this binding as
 * the child's container. invalidateAll, hasPendingBindings and executeBindings each forward to the
 * child as well, so the parent counts as pending while either one has work, and running the parent
 * also runs the child. Child changes arrive through k at index 0 and set bit 0x1, while
 * invalidateAll sets 0x4.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class AcVideoPlayerNewBinding extends VideoPlayerBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        String[] layoutNames = {"l_gesture_instructions"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.l_gesture_instructions};
        // The include table is sized to the same 22 slots passed to j. setIncludes at position 0
        // places l_gesture_instructions in slot 1, which the constructor casts to
        // GroupedTextBaseBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(0, layoutNames, indexes, layoutIds);
        // Ids take slots 2 through 21. Slot 0 is the root and slot 1 is reserved for the include.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.constraintLayout4, 2);
        viewIds.put(R.id.playerView, 3);
        viewIds.put(R.id.tb_video_player, 4);
        viewIds.put(R.id.tb_title, 5);
        viewIds.put(R.id.rl_lock, 6);
        viewIds.put(R.id.btn_unlock, 7);
        viewIds.put(R.id.cl_brightness, 8);
        viewIds.put(R.id.tv_brightness, 9);
        viewIds.put(R.id.sbw_brightness, 10);
        viewIds.put(R.id.sb_brightness, 11);
        viewIds.put(R.id.iv_brightness, 12);
        viewIds.put(R.id.cl_volume, 13);
        viewIds.put(R.id.tv_volume, 14);
        viewIds.put(R.id.sbw_volume, 15);
        viewIds.put(R.id.sb_volume, 16);
        viewIds.put(R.id.iv_volume, 17);
        viewIds.put(R.id.ll_fast_forward, 18);
        viewIds.put(R.id.ll_fast_rewind, 19);
        viewIds.put(R.id.vp_bottom_ad_layout, 20);
        viewIds.put(R.id.tv_gesture_action, 21);
    }
    public long dirtyFlags = -1L;
    public AcVideoPlayerNewBinding(View rootView) {
        this(rootView, ViewDataBinding.j(rootView, 22, includedLayouts, viewIds));
    }
    private AcVideoPlayerNewBinding(View rootView, Object[] bindings) {
        super(null, rootView, (ImageView) bindings[7], (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[13], (ImageView) bindings[17],
                (GroupedTextBaseBinding) bindings[1], (LinearLayout) bindings[18], (LinearLayout) bindings[19],
                (PlayerView) bindings[3], (RelativeLayout) bindings[6], (VerticalSeekBar) bindings[11],
                (VerticalSeekBar) bindings[16], (TextView) bindings[5], (Toolbar) bindings[4],
                (TextView) bindings[9], (TextView) bindings[21], (TextView) bindings[14],
                (FrameLayout) bindings[20]);
        // These three slots are cast only to check their types, and the references are not kept in
        // any field.
        ImageView brightnessIcon = (ImageView) bindings[12];
        VerticalSeekBarWrapper brightnessSeekBarWrapper = (VerticalSeekBarWrapper) bindings[10];
        VerticalSeekBarWrapper volumeSeekBarWrapper = (VerticalSeekBarWrapper) bindings[15];
        rootLayout.setTag(null);
        // The null check skips linking when slot 1 held nothing.
        ViewDataBinding gestureInstructions = this.gestureInstructions;
        if (gestureInstructions != null) {
            gestureInstructions.mContainingBinding = this;
        }
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void bindChildren() {
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Run the included layout's pending bindings, or reschedule if it is already executing
        ViewDataBinding gestureInstructions = this.gestureInstructions;
        // If the child is already executing, running it again here would re-enter it, so a rebind
        // is requested instead.
        if (gestureInstructions.mIsExecutingPendingBindings) {
            gestureInstructions.requestRebind();
        } else if (gestureInstructions.hasPendingBindings()) {
            // The flag is raised around the call so that a nested pass sees the child as busy and
            // takes the requestRebind branch above.
            gestureInstructions.mIsExecutingPendingBindings = true;
            gestureInstructions.executeBindings();
            gestureInstructions.mIsExecutingPendingBindings = false;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the child has any. For example, parent
        // flags of 0 with a dirty child give true.
        if (gestureInstructions.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so afterwards both are pending and the next
        // executeBindings runs the child.
        gestureInstructions.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean k(int index, int fieldId, Object o) {
        // Only index 0, the included child, is observed. Any other index returns false without
        // touching the flags.
        switch (index) {
            case 0:
                return onChangeGestureInstructions((GroupedTextBaseBinding) o, fieldId);
        }
        return false;
    }
    private boolean onChangeGestureInstructions(GroupedTextBaseBinding gestureInstructions, int fieldId) {
        // Field id 0 ORs in 0x1, so flags of 0x0 become 0x1 and hasPendingBindings becomes true.
        // Other field ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
