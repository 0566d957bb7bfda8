/*
 * Binds the rename dialog's five String variables to its views through mDirtyFlags: one bit per
 * variable, plus bit 0x20 for a full refresh set by h(). Each setter stores its value, sets its
 * bit under the lock and calls a and m. d() takes and clears the bits and updates only the views
 * whose own bit or 0x20 is set. The constructor also keeps the FrameLayout root from slot 0 in
 * rootFrame, which the base class has no field for.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class RenameDialogBinding extends RenameDialogBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dlg_root, 5);
        sViewsWithIds.put(R.id.iv_clear, 6);
    }

    public long mDirtyFlags = -1L;
    public final FrameLayout rootFrame;

    public RenameDialogBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.j(view, 7, null, sViewsWithIds));
    }

    private RenameDialogBinding(View view, Object[] bindings) {
        // Slot 3 becomes primaryButton, slot 4 secondaryButton, slot 5 dialogRoot (dlg_root), slot
        // 2 inputEditText, slot 6 clearIcon (iv_clear) and slot 1 titleLabel.
        super(null, view, (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[5],
                (EditText) bindings[2], (ImageView) bindings[6], (TextView) bindings[1]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.inputEditText.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String titleText = this.titleText;
        String secondaryLabel = this.secondaryLabel;
        String primaryLabel = this.primaryLabel;
        String inputHint = this.inputHint;
        String inputText = this.inputText;

        // Each mask pairs one variable bit with 0x20. For example, after setPrimaryLabel alone the
        // flags are 4, and 4 & 36 = 4 while 4 & 33, 4 & 34, 4 & 40 and 4 & 48 are all 0, so only
        // primaryButton is updated.
        long dirtyFlagsOr = dirtyFlags & 33L;
        long dirtyFlagsOr2 = dirtyFlags & 34L;
        long dirtyFlagsOr3 = dirtyFlags & 36L;
        long dirtyFlagsOr4 = dirtyFlags & 40L;
        long dirtyFlagsOr5 = dirtyFlags & 48L;

        if (dirtyFlagsOr3 != 0L) {
            com.bumptech.glide.e_2.R(this.primaryButton, primaryLabel);
        }
        if (dirtyFlagsOr2 != 0L) {
            com.bumptech.glide.e_2.R(this.secondaryButton, secondaryLabel);
        }
        // The hint goes straight to EditText.setHint, while the input text and the labels are
        // passed to e_2.R.
        if (dirtyFlagsOr4 != 0L) {
            this.inputEditText.setHint(inputHint);
        }
        if (dirtyFlagsOr5 != 0L) {
            com.bumptech.glide.e_2.R(this.inputEditText, inputText);
        }
        if (dirtyFlagsOr != 0L) {
            com.bumptech.glide.e_2.R(this.titleLabel, titleText);
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setInputText(String InputText) {
        this.inputText = InputText;
        synchronized(this) {
        mDirtyFlags |= 0x10L;
        }
        a(3);
        m();
    }
    @Override
    public final void setInputHint(String InputHint) {
        this.inputHint = InputHint;
        synchronized(this) {
        mDirtyFlags |= 0x8L;
        }
        a(12);
        m();
    }
    @Override
    public final void setPrimaryLabel(String PrimaryLabel) {
        this.primaryLabel = PrimaryLabel;
        synchronized(this) {
        mDirtyFlags |= 0x4L;
        }
        a(18);
        m();
    }
    @Override
    public final void setSecondaryLabel(String SecondaryLabel) {
        this.secondaryLabel = SecondaryLabel;
        synchronized(this) {
        mDirtyFlags |= 0x2L;
        }
        a(20);
        m();
    }

    //flag mapping
    //flag 0 (0x1L): titleText
    //flag 1 (0x2L): secondaryLabel
    //flag 2 (0x4L): primaryLabel
    //flag 3 (0x8L): inputHint
    //flag 4 (0x10L): inputText
    //flag 5 (0x20L): null
    //end
}
