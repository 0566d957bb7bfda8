/*
 * Wires the video player screen's views from a twenty-two-slot array, passing null for two base
 * constructor slots, then tags the root and marks itself dirty. No values are written to views: d
 * only clears the flags. Change notices arrive through k, which routes local field 0 to a handler
 * that sets bit 0x1 when the whole observable changed. Any other local field or property id is
 * ignored.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class VideoPlayerBindingImpl extends VideoPlayerBinding {

    /**
     * Each of the 21 ids takes one of slots 1 to 21, and slot 0 is read as the root
     * ConstraintLayout, which matches the 22 passed in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline8, 1);
        sViewsWithIds.put(R.id.guideline9, 2);
        sViewsWithIds.put(R.id.playerView, 3);
        sViewsWithIds.put(R.id.guideline7, 4);
        sViewsWithIds.put(R.id.tb_video_player, 5);
        sViewsWithIds.put(R.id.tb_title, 6);
        sViewsWithIds.put(R.id.rl_lock, 7);
        sViewsWithIds.put(R.id.btn_unlock, 8);
        sViewsWithIds.put(R.id.cl_brightness, 9);
        sViewsWithIds.put(R.id.tv_brightness, 10);
        sViewsWithIds.put(R.id.sbw_brightness, 11);
        sViewsWithIds.put(R.id.sb_brightness, 12);
        sViewsWithIds.put(R.id.iv_brightness, 13);
        sViewsWithIds.put(R.id.cl_volume, 14);
        sViewsWithIds.put(R.id.tv_volume, 15);
        sViewsWithIds.put(R.id.sbw_volume, 16);
        sViewsWithIds.put(R.id.sb_volume, 17);
        sViewsWithIds.put(R.id.iv_volume, 18);
        sViewsWithIds.put(R.id.ll_fast_forward, 19);
        sViewsWithIds.put(R.id.ll_fast_rewind, 20);
        sViewsWithIds.put(R.id.tv_gesture_action, 21);
    }

    public VideoPlayerBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 22, null, sViewsWithIds));
    }
    private VideoPlayerBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , null
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[12]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , null
            );
        // rootLayout is the base field filled from slot 0; its tag is cleared before the binding
        // is stored on root.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    /**
     * Only clears the flags, so a bit set by onChangeBindBrightnessVolume leads to no view update
     * here.
     */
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

    /**
     * Sets 4 rather than OR-ing, so an earlier 0x1 from a change notice is overwritten, though f
     * still returns true.
     */
    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        // For example, k(0, 0, group) sets bit 0x1 and returns true, while k(0, 5, group) or k(1,
        // 0, x) returns false and leaves the flags alone. For local field 0, a variable that is
        // not a GroupedTextBaseBinding makes the cast throw ClassCastException.
        switch (localFieldId) {
            case 0 :
                return onChangeBindBrightnessVolume((GroupedTextBaseBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeBindBrightnessVolume(GroupedTextBaseBinding BindBrightnessVolume, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void bindChildren() {}

    public long mDirtyFlags = 0xffffffffffffffffL;
}
