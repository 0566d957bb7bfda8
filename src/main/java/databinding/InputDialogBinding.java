/*
 * Pushes the action-text value into the dialog's input field. The only dirty state is the
 * full-refresh bit 0x2, which the constructor and setActionText both set through invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class InputDialogBinding extends InputDialogBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public InputDialogBinding(View root) {
    this(root, ViewDataBinding.j(root, 5, null, sViewsWithIds));
  }

  private InputDialogBinding(View root, Object[] bindings) {
    // Slot 1 becomes the input field, and slot 3, mapped from iv_close, becomes the close button.
    // The views from slots 0 and 1 are the ones whose tags are cleared.
    super(null, root, (ConstraintLayout) bindings[0], (EditText) bindings[1], (ImageView) bindings[3]
        , (TextView) bindings[2], (TextView) bindings[4]);
      this.rootLayout.setTag(null);
      this.inputField.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String actionText = null;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }


        // Read outside the lock: a setActionText call that lands after the snapshot sets the flag
        // again, so the newer text is written on the following rebind.
        actionText = this.mActionText;

    // Mask 3 covers bits 0x1 and 0x2. Since invalidateAll sets 0x2, every pass after it writes
    // actionText, null included.
    if ((dirtyFlags & 3L) != 0) {
    com.bumptech.glide.e_2.R(this.inputField, actionText);
    }
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    return false;
  }



    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_action, 4);
    }


}
