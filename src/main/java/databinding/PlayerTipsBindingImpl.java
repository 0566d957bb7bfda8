/*
 * Builds the player tips binding from a thirteen-slot array. The static table gives each view id
 * its slot, and the constructor passes slots 1, 5, 9, 11 and 4 to the base fields and clears the
 * tag on slot 0. The binding then stores itself on root and marks itself dirty. d only clears the
 * flag, since no variable is bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class PlayerTipsBindingImpl extends PlayerTipsBinding {

    /**
     * Twelve ids use slots 1 to 12; slot 0 is left for the root ConstraintLayout that the
     * constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.center_guideline, 1);
        sViewsWithIds.put(R.id.btn_skip, 2);
        sViewsWithIds.put(R.id.btn_continue, 3);
        sViewsWithIds.put(R.id.tv_player_tips, 4);
        sViewsWithIds.put(R.id.cl_instruction_1, 5);
        sViewsWithIds.put(R.id.tv_brightness, 6);
        sViewsWithIds.put(R.id.tv_seek, 7);
        sViewsWithIds.put(R.id.tv_volume, 8);
        sViewsWithIds.put(R.id.cl_instruction_2, 9);
        sViewsWithIds.put(R.id.tv_rewind, 10);
        sViewsWithIds.put(R.id.tv_full_screen, 11);
        sViewsWithIds.put(R.id.tv_forward, 12);
    }

    public PlayerTipsBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 13, null, sViewsWithIds));
    }
    private PlayerTipsBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * Overwrites the all-ones initial flags with 1, so f stays true until the next d.
     */
    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        m();
    }

    /**
     * Returns false for any field id; nothing here is observed.
     */
    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
