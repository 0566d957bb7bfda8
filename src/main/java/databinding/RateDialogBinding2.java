/*
 * Binds the views of a rating dialog with no bound values. The constructor passes views from slots
 * 1 to 8 to RatingBindingBase and keeps slot 0 as dlgRoot. executeBindings only clears the dirty
 * bit, so all text and images come from the layout itself.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class RateDialogBinding2 extends RatingBindingBase {
  public static final SparseIntArray sViewsWithIds;

  // views
  public final FrameLayout dlgRoot;

  public long mDirtyFlags = -1L;

  public RateDialogBinding2(View root) {
    this(root, ViewDataBinding.j(root, 11, null, sViewsWithIds));
  }

  private RateDialogBinding2(View root, Object[] bindings) {
    // Slot 6, mapped from rb_exit, is the ScaleRatingBar. Slot 1, mapped from dlg_root, goes to
    // the base as a ConstraintLayout, while the FrameLayout dlgRoot is slot 0.
    super(null, root, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]
        , (ScaleRatingBar) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[8]
        , (TextView) bindings[7]);
      this.dlgRoot = (FrameLayout) bindings[0];
      this.dlgRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Bit 0x1 is the only flag. hasPendingBindings reports true from construction until the
        // first executeBindings clears it.
        mDirtyFlags = 1L;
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
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    return false;
  }



    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dlg_root, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_header_emoji, 3);
        sViewsWithIds.put(R.id.tv_dialog_title, 4);
        sViewsWithIds.put(R.id.tv_dialog_desc, 5);
        sViewsWithIds.put(R.id.rb_exit, 6);
        sViewsWithIds.put(R.id.tv_rate, 7);
        sViewsWithIds.put(R.id.tv_exit, 8);
        sViewsWithIds.put(R.id.tv_bad, 9);
        sViewsWithIds.put(R.id.tv_good, 10);
    }


}
