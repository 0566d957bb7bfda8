/*
 * Wires a selection screen's toolbar, fast-scroll list and two text views into
 * SelectionToolbarBaseBinding. Nothing is bound into them, so executeBindings only clears the
 * single dirty bit that invalidateAll sets.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public final class SelectionBinding extends SelectionToolbarBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public SelectionBinding(View root) {
    this(root, ViewDataBinding.j(root, 5, null, sViewsWithIds));
  }

  private SelectionBinding(View root, Object[] bindings) {
    // Slot numbers follow sViewsWithIds: tb_selection is 1 and becomes the toolbar, and
    // rv_selection is 2 and becomes the list. Slots 3 and 4 fill the two text views.
    super(null, root, (IndexFastScrollRecyclerView) bindings[2], (MaterialToolbar) bindings[1]
        , (TextView) bindings[3], (TextView) bindings[4]);
      ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // This is set in the constructor through invalidateAll, so hasPendingBindings is true
        // until the first pass.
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
        sViewsWithIds.put(R.id.tb_selection, 1);
        sViewsWithIds.put(R.id.rv_selection, 2);
        sViewsWithIds.put(R.id.tv_add_to_playlist, 3);
        sViewsWithIds.put(R.id.tv_delete, 4);
    }


}
